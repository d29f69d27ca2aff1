/*
 * Shows an ad view inside a dialog and asks whether to leave the app. Cancel only dismisses the
 * dialog, while exit dismisses it and finishes the host activity. The ad view is handed in through
 * of() before display and attached to the layout's ad container in onViewCreated. If no ad is
 * supplied, the dialog dismisses itself at once. If the host is not an AdsActivity, it dismisses
 * and finishes the activity without asking.
 */
package app.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads.AdsActivity;
import app.dialog.base.BaseWrapDialog;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FilterInputStream;
import java.io.StringWriter;

/**
 * Dialog show ad and ask if user want to close the app
 */
public class ExitAdDialog extends BaseWrapDialog {
    /**
     * Set only by of() and not kept in fragment arguments. A system-recreated instance therefore
     * has null here and dismisses itself.
     */
    private View adView;
    private FilterInputStream inputStub;

    private UnsupportedOperationException createUnsupportedStub() {
        return null;
    }

    public static ExitAdDialog of(View adView) {
        ExitAdDialog f = new ExitAdDialog();
        f.adView = adView;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adView == null) {  //no ad to show
            dismiss();   //will not show this dialog
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity instanceof AdsActivity) {
            ViewGroup adContainer = (ViewGroup) view.findViewById(R.id.container_ad);
            adContainer.removeAllViews();    //remove old view
            // MATCH_PARENT in both directions makes the ad fill the container.
            adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();//cancel, dont close the app
                }
            });
            view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The activity was captured when the view was created, so this finishes the
                    // same host that showed the dialog.
                    activity.finish();
                }
            });
        } else {
            //no ad container, close app
            dismiss();
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_exit;
    }

    public ExceptionInInitializerError createInitErrorStub() {
        return null;
    }

    public StringWriter createWriterStub() {
        return null;
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            // A View can have only one parent. Detaching it here lets a later dialog add the same
            // adView without addView throwing.
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
        }
        super.onDestroyView();
    }
}
