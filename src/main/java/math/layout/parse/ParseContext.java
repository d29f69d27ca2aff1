package math.layout.parse;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.EnumMap;

/**
 * What the layout elements share while an expression is laid out: text size, paints, grouping
 * rules and the metrics derived from a font size.
 */
public class ParseContext {
	private final EnumMap<Setting, Float> settings = new EnumMap<>(Setting.class);
	private final Paints paints = new Paints();
	private GroupingRules rules = new GroupingRules();

	public ParseContext(float textSize) {
		settings.put(Setting.TEXT_SIZE , textSize);
		settings.put(Setting.STROKE_RATIO , 0.06f);
		settings.put(Setting.DENSITY , 1f);
	}

	public float getSetting(Setting setting) {
		Float value = settings.get(setting);
		return value == null ? 0 : value;
	}

	public void setSetting(Setting setting , float value) {
		settings.put(setting , value);
	}

	public GroupingRules getRules() {
		return rules;
	}

	public void setRules(GroupingRules rules) {
		this.rules = rules;
	}

	public Paints getPaints() {
		return paints;
	}

	/** Font size of a script level: 0 is the base size; fractions use 1, sub- and superscripts 3. */
	public int getFontSize(int scriptLevel) {
		float size = getSetting(Setting.TEXT_SIZE) * getSetting(Setting.DENSITY);
		if (scriptLevel >= 3) size *= 0.65f;
		else if (scriptLevel == 2) size *= 0.75f;
		else if (scriptLevel == 1) size *= 0.9f;
		return Math.max(1 , Math.round(size));
	}

	/** A metric in pixels for the given font size. */
	public int getMetric(Metric metric , int fontSize) {
		switch (metric) {
			case HOR_TEXT_PADDING:
				return Math.round(fontSize * 0.15f);
			case HOR_SYMBOL_PADDING:
				return Math.round(fontSize * 0.05f);
			case VERT_TERM_PADDING:
				return Math.max(1 , Math.round(fontSize * 0.1f));
			case SMALL_SYMBOL_SIZE:
				return Math.round(fontSize * 0.5f);
			case MATRIX_COLUMN_PADDING:
				return Math.round(fontSize * 0.3f);
			default:
				return 0;
		}
	}

	public float getStrokeWidth(int fontSize) {
		return Math.max(1f , fontSize * getSetting(Setting.STROKE_RATIO));
	}

	public enum Setting {
		/** TEXT_SIZE in scaled pixels, DENSITY the pixels of one. */
		TEXT_SIZE, STROKE_RATIO, DENSITY
	}

	public enum Metric {
		HOR_TEXT_PADDING, HOR_SYMBOL_PADDING, VERT_TERM_PADDING, SMALL_SYMBOL_SIZE, MATRIX_COLUMN_PADDING
	}

	public enum PaintStyle {
		NORMAL, TEXT, CURSOR
	}

	/** One paint per style, in the colour the display sets. */
	public static class Paints {
		private final EnumMap<PaintStyle, Paint> paints = new EnumMap<>(PaintStyle.class);
		private int color = 0xFF000000;
		private Typeface typeface;

		public Paint getPaint(PaintStyle style) {
			Paint paint = paints.get(style);
			if (paint == null) {
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setStyle(style == PaintStyle.TEXT ? Paint.Style.FILL : Paint.Style.STROKE);
				paints.put(style , paint);
			}
			paint.setColor(color);
			if (typeface != null) paint.setTypeface(typeface);
			return paint;
		}

		public void setColor(int color) {
			this.color = color;
		}

		public void setTypeface(Typeface typeface) {
			this.typeface = typeface;
		}
	}
}
