/*
 * Shows the About page. It inflates the about layout, sets the app icon and a version label tagged
 * Premium or Free, hides the upgrade section for premium users, and routes the credit and upgrade
 * buttons to onClick. Each button press first logs a Firebase Analytics event. The credit button
 * then opens a dialog that renders the about.html asset in a WebView, and the upgrade button calls
 * openPremiumActivity. The analytics instance is created in onCreate, which the fragment lifecycle
 * runs before any click can arrive.
 */
package app.settings2;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.base.BaseFragment;
import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.StreamUtils;
import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

public class AboutFragment extends BaseFragment implements View.OnClickListener {

    protected NegativeArraySizeException sizeError;
    private FirebaseAnalytics analytics;

    /**
     * Factory used by the settings pager. It attaches an empty argument bundle, so the fragment
     * has nothing to read from its arguments.
     */
    public static AboutFragment createComparableStub() {
        Bundle args = new Bundle();

        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public StackOverflowError getStackError() {
        return null;
    }

    private NoSuchFieldException getFieldError() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showCreditsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // getActivity must be non-null here, which holds because this method is reached only from
        // a button click while the view is attached.
        final AssetManager assets = getActivity().getAssets();
        try {
            final String content = StreamUtils.readStream(assets.open("about.html"));
            WebView webview = new WebView(getContext());

            WebSettings settings = webview.getSettings();
            settings.setJavaScriptEnabled(true);

            webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            builder.setView(webview);
            ToastUtils.showDialog(getActivity(), builder.create());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_credit).setOnClickListener(this);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(this);
        ImageView iconLauncher = view.findViewById(R.id.icon_launcher);
        iconLauncher.setImageResource(R.mipmap.ic_launcher);

        TextView txtVersion = view.findViewById(R.id.txt_version);
        // The label ends in " Premium" or " Free", depending on DeviceUtils.isPremium for this
        // context.
        txtVersion.setText("4.0.2-30-04-2019-16-release"
                + ((DeviceUtils.isPremium(getContext())) ? " Premium" : " Free"));

        // isPremium is queried a second time here. For premium users the whole upgrade container
        // is set to GONE, so it takes no space in the layout.
        if (DeviceUtils.isPremium(getContext())) {
            view.findViewById(R.id.container_upgrade).setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // A click from any view other than the two buttons matches no case and does nothing.
        switch (v.getId()) {
            case R.id.btn_credit:
                Bundle creditBundle = new Bundle();
                // The bundle is empty, so only the event name is recorded.
                analytics.logEvent("btn_credit", creditBundle);

                showCreditsDialog();
                break;

            case R.id.btn_upgrade:
                Bundle upgradeBundle = new Bundle();
                analytics.logEvent("btn_upgrade", upgradeBundle);

                openPremiumActivity();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before the click listeners set in onViewCreated can fire.
        // onClick would throw a NullPointerException if analytics were still null.
        analytics = FirebaseAnalytics.getInstance(getContext());
    }

    protected Math getMathHelper() {
        return null;
    }
}
