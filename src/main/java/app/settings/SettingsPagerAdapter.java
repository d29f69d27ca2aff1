/*
 * Supplies the nine pages of the settings screen to a ViewPager. getItem builds a fresh preference
 * fragment for a position, getPageTitle looks up the matching localized title, and getCount fixes
 * the page count at nine. Both switches must list positions in the same order so that each tab
 * title matches its fragment. The Context kept at construction is used only for string lookup.
 */
package app.settings;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;

import app.settings2.AboutFragment;
import app.settings2.CalculationPreferenceFragment;
import app.settings2.CurrencySettingsFragment;
import app.settings2.EditorSettingsFragment;
import app.settings2.FormatPreferenceFragment;
import app.settings2.GeneralPreferenceFragment;
import app.settings2.GraphPreferenceFragment;
import app.settings2.KeyboardSettingsFragment;
import app.settings2.SoundSettingsFragment;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.math.BigDecimal;

public class SettingsPagerAdapter extends FragmentPagerAdapter {
    protected Runnable refreshTask;
    private final Context context;
    private BigDecimal precision;

    private Short pageStyle;

    /**
     * Private, so instances come only from create, which passes the activity's support fragment
     * manager and the activity itself as the Context.
     */
    private SettingsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * Returned as the general PagerAdapter type. The activity supplies both the fragment manager
     * and the Context used for titles.
     */
    public static PagerAdapter create(AppCompatActivity activity) {
        return new SettingsPagerAdapter(activity.getSupportFragmentManager(), activity);
    }

    // fragment shown on the given page
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. FragmentPagerAdapter reuses fragments it has already
        // attached, so this is normally called only when no fragment exists yet for that position.
        switch (position) {
            case 0:
                return GeneralPreferenceFragment.newInstance();
            case 1:
                return KeyboardSettingsFragment.newInstance();
            case 2:
                return FormatPreferenceFragment.newInstance();
            case 3:
                return CalculationPreferenceFragment.newInstance();
            case 4:
                return SoundSettingsFragment.newInstance();
            case 5:
                return CurrencySettingsFragment.newInstance();
            case 6:
                return EditorSettingsFragment.newInstance();
            case 7:
                return GraphPreferenceFragment.newInstance();
            case 8:
                // The last page uses the About fragment's factory, which, like the others,
                // attaches an empty argument bundle.
                return AboutFragment.createComparableStub();
            default:
                // Positions beyond 8 fall back to the format page, although getCount keeps the
                // pager from asking for them.
                return FormatPreferenceFragment.newInstance();
        }
    }

    // number of pages
    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem and getPageTitle. For example, raising
        // it to 10 would make position 9 show a second format page under an empty title.
        return 9;
    }

    // title of the given page
    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = context.getString(R.string.display);
                break;

            case 1:
                title = context.getString(R.string.keyboard);
                break;

            case 2:
                title = context.getString(R.string.format);
                break;

            case 3:
                title = context.getString(R.string.calculation);
                break;

            case 4:
                title = context.getString(R.string.vibrate_and_sound);
                break;

            case 5:
                // Position 5 pairs the currency settings fragment with the unit converter title.
                title = context.getString(R.string.unit_converter);
                break;

            case 6:
                // Position 6 pairs the editor settings fragment with the programming title.
                title = context.getString(R.string.programming);
                break;

            case 7:
                title = context.getString(R.string.graph);
                break;

            case 8:
                title = context.getString(R.string.about);
                break;
            default:
                // Unknown positions get an empty title rather than null.
                title = "";
                break;
        }
        return title;
    }
}
