/*
 * Fixed catalogue of themes, each pairing an Android style resource id with the label shown to
 * users; ThemeHelper loads them in declaration order. The order decides which themes are free:
 * after the default is moved to the front, only the first FREE_THEME_COUNT entries are open to
 * non-premium users, so reordering or inserting constants changes that set.
 */
package app.core2;

import com.tool.calculator.casio.fx991.es.plus.R;

public enum ThemeStyle implements ThemeOption {
	/**
	 * Labels are also the saved preference value and the preview cache file name, so renaming one
	 * makes an existing saved choice fall back to index 0 and leaves its old preview file unused.
	 */
	ThemeSolidBlack(R.style.ThemeSolidBlack, "Black"),
	ThemeSolidWhite(R.style.ThemeSolidWhite, "White"),
	ThemeShadesOfGrey(R.style.ThemeShadesOfGrey, "Shade of grey"),
	ThemeAmoled(R.style.ThemeAmoled, "Amoled"),
	ThemeAnalog(R.style.ThemeAnalog, "Analog"),
	ThemeBlackWithBlue(R.style.ThemeBlackWithBlue, "Black Blue"),
	ThemeBlackWithGold(R.style.ThemeBlackWithGold, "Black Gold"),
	ThemeBlackWithGray(R.style.ThemeBlackWithGray, "Black Gray"),
	ThemeBluishBlackWithWhite(R.style.ThemeBluishBlackWithWhite, "Bluish Black White"),
	ThemeBluishGrayWithGreen(R.style.ThemeBluishGrayWithGreen, "Bluish Black Green"),
	ThemeLightGray(R.style.ThemeLightGray, "Light Gray"),
	ThemeNeonBlue(R.style.ThemeNeonBlue, "Neon Blue"),
	ThemeNeonGreen(R.style.ThemeNeonGreen, "Neon Green"),
	ThemeNeonOrange(R.style.ThemeNeonOrange, "Neon Orange"),
	ThemeOrange(R.style.ThemeOrange, "Orange"),
	ThemePinkRed(R.style.ThemePinkRed, "Pink Red"),
	ThemeTronBlue(R.style.ThemeTronBlue, "Tron Blue"),
	ThemeTurquoiseWithWhite(R.style.ThemeTurquoiseWithWhite, "Turquoise White"),
	ThemeWhiteWithBlue(R.style.ThemeWhiteWithBlue, "White Blue"),
	ThemeColorful(R.style.ThemeColorful, "Colorful"),

	ThemeGradientGreen(R.style.ThemeGradientGreen, "Gradient Green"),
	ThemeGradientRed(R.style.ThemeGradientRed, "Gradient Red"),
	ThemeGradientPurple(R.style.ThemeGradientPurple, "Gradient Purple"),
	ThemeGradientMagenta(R.style.ThemeGradientMagenta, "Gradient Magenta"),
	ThemeGradientBlue(R.style.ThemeGradientBlue, "Gradient Blue"),
	ThemeGradientGreenBlack(R.style.ThemeGradientGreenBlack, "Gradient GreenBlack"),
	ThemeTavern(R.style.ThemeTavern, "Tavern"),
	ThemeBusiness(R.style.ThemeBusiness, "Business"),
	ThemeOffice(R.style.ThemeOffice, "Office"),
	ThemeRetro(R.style.ThemeRetro, "Retro"),
	ThemeModern(R.style.ThemeModern, "Modern");


	/**
	 * The first argument is stored as the style id and the second as the label, whatever the
	 * parameter names say.
	 */
	ThemeStyle(int themeShadesOfGrey, String shade_of_grey) {
		this.styleId = themeShadesOfGrey;
		this.label = shade_of_grey;
	}

	private final int styleId;
	private final String label;

	@Override
	public String getLabel() {
		return label;
	}

	public int getStyleId() {
		return styleId;
	}
}
