/*
 * Base activity that owns one AdsManager, built by AdsManagerFactory in onCreate and driven
 * through the activity's create, resume, pause and destroy callbacks. It keeps a resumed flag that
 * the manager reads before showing ads. It also places a banner in the layout's ad container,
 * gated by premium status and a remote config switch, and sets up a toolbar whose home button acts
 * as back.
 */
package app.ads;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.soltavik.common.utils.DeviceUtils;

import java.io.CharArrayReader;

import app.ads.remote.AdsConfig;
import app.ads.remote.AdsConfigFactory;

@SuppressWarnings("unused")
public abstract class AdsActivity extends AppCompatActivity {
    public TypeNotPresentException typeError;
    public ArithmeticException mathError;
    protected AdsManager adsManager;
    protected Toolbar toolbar;
    protected System system;
    private CharArrayReader reader;
    /**
     * Starts true so that a query made between onCreate and the first onResume still reports the
     * activity as resumed.
     */
    private boolean resumed = true;

    /**
     * force skips both the premium check and the remote switch. For example, a premium user with
     * force false gets false here. With force true the call reaches addBannerAds2, which still
     * hides the container for that user and returns false.
     */
    protected boolean showBanner(boolean force) {
        if (DeviceUtils.isPremiumUser(this) && !force) return false;

        if (!force) {
            AdsConfig config = AdsConfigFactory.getInstance();
            // A missing config counts as disabled, so no banner is added.
            if (config == null || !config.isEnabled("casio_is_show_banner"))
                return false;
        }
        // Needs a view with id container_ad in the layout; if none exists, findViewById yields
        // null and addBannerAds2 returns false.
        return adsManager.addBannerAds2((ViewGroup) findViewById(R.id.container_ad));
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every other callback dereferences adsManager, so subclasses must call super.onCreate
        // before relying on it.
        adsManager = AdsManagerFactory.create(this);
        adsManager.onCreate();
    }

    @Override
    protected void onDestroy() {
        adsManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adsManager.onPause();
        // Cleared after the manager's onPause, so shouldShowAds refuses non-forced ads while
        // paused.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsManager.onResume();
        resumed = true;
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    protected void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The up arrow enabled here is handled by onOptionsItemSelected, which maps home to
            // onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
    public Toolbar getToolbar() {
        return toolbar;
    }

    protected boolean tryShowBanner() {
        return showBanner(false);
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }
}
