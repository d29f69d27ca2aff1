/*
 * Gives a view pager one ThemePreviewFragment per theme in ThemeHelper's list, after running that
 * list through ListTrimmer.trimRandomFew keyed on the app's package name, which removes entries
 * only when the integrity check reports true. Page titles gain " (Pro)" from index
 * FREE_THEME_COUNT on, matching ThemeHelper.isProIndex.
 */
package app.core2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.nio.FloatBuffer;
import java.util.List;

public class ThemePagerAdapter extends FragmentStatePagerAdapter {


    private final List<ThemeOption> themes;

    public ThemePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        String packageName = context.getPackageName();
        // trimRandomFew edits the shared list from getThemes in place, so a trim here also
        // shortens what ThemeHelper and ThemePreviewFragment read later; the page count follows
        // the trimmed size.
        themes = new ListTrimmer<ThemeOption>(packageName, ThemeHelper.getThemes(context)).trimRandomFew();
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed on so the fragment can look up its label in the same shared list.
        return ThemePreviewFragment.newInstance(themes.get(position).getStyleId(), position);
    }

    /**
     * Returns how many themes to display.
     */
    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String label = themes.get(position).getLabel();
        if (ThemeHelper.isProIndex(position)) {
            label += " (Pro)";
        }
        return label;
    }

    private java.io.ObjectStreamField getStreamField() {
        return null;
    }

    public interface ThemeSelectionListener {
        void onSelected(ThemeOption option);

        void onReset();
    }


    protected java.lang.NoSuchMethodError lastError;
    private IllegalStateException stateError;

    protected FloatBuffer weights;

    protected Double pageWidth;
}
