/*
 * Sends clicks from on-screen views and from menu items through one switch keyed by id. The
 * matching action runs against the owning calculator activity: toggling sound, sharing, rating,
 * upgrading, sending feedback, or opening the graph or chemistry screens. View clicks pass the
 * view so the sound icon can be updated; menu clicks pass null. Share, rate, upgrade and graph log
 * an analytics event before acting.
 */
package com.tool.calculator.casio.fx991.es.plus.main;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.settings.NumberFormatter;
import app.utils.UiHelper;

import com.soltavik.common.utils.RateUtils;
import com.soltavik.common.utils.ShareUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.chemistry.ChemistryActivity;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphActivity;
import com.tool.calculator.casio.fx991.es.plus.premium.PremiumActivity;

class MainMenuClickHandler implements MenuItem.OnMenuItemClickListener,
        View.OnClickListener {

    /**
     * Supplies the context, analytics and startActivity calls for every action.
     */
    private ScienceCalculatorActivity activity;

    MainMenuClickHandler(ScienceCalculatorActivity activity) {
        this.activity = activity;
    }

    /**
     * Flips the play-sound preference. A non-null view must be an ImageView, because it is cast to
     * one to swap the icon. Turning sound on also plays the configured sound asset once as
     * confirmation.
     */
    private void toggleSound(View view) {
        NumberFormatter formatter = NumberFormatter.getInstance(activity);
        if (formatter.isSoundEnabled()) {
            formatter.setBoolean(activity.getString(R.string.key_play_sound), false);
            if (view != null)
                ((ImageView) view).setImageResource(R.drawable.lcwtrombqryijgnvsolliyxasyhrsjveroqmqebllywwpupojojsd);
        } else {
            formatter.setBoolean(activity.getString(R.string.key_play_sound), true);
            if (view != null)
                ((ImageView) view).setImageResource(R.drawable._ikktruwelhmfepdrhehpqajnowayntxzuyfgjicdgflwufyscfmu);
            //indicate sound is on
            MediaPlayer mediaPlayer = new MediaPlayer();
            // Releasing on completion frees the player after normal playback. The catch below
            // frees it when setup fails.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            try {
                // An asset descriptor can point into a larger file, so the offset and length
                // select just this asset's bytes. Try-with-resources closes the descriptor once
                // the data source is set.
                try (AssetFileDescriptor fileDescriptor = activity.getAssets().openFd(formatter.getSoundAssetName())) {
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                            fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                }
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                // A missing or unplayable asset is only logged. The preference has already been
                // switched on.
                e.printStackTrace();
                mediaPlayer.release();
            }
        }
    }

    /**
     * Returns whether the id matched. Menu clicks hand this back to the framework; view clicks
     * ignore it. Paired action_ and btn_ ids share one case, so a menu entry and its button behave
     * the same.
     */
    private boolean handleMenuAction(View view, int id) {
        boolean handled = true;
        switch (id) {
            case R.id.btn_sound:
                toggleSound(view);
                break;
            case R.id.action_share:
            case R.id.btn_share:
                activity.getAnalytics().logEvent("action_share", new Bundle());
                ShareUtils.shareApp(activity, "com.tool.calculator.casio.fx991.es.plus");
                break;
            case R.id.action_rate:
            case R.id.btn_rate:
                activity.getAnalytics().logEvent("click_rate", new Bundle());
                RateUtils.rateApp(activity, "com.tool.calculator.casio.fx991.es.plus");
                break;
            case R.id.action_upgrade:
            case R.id.btn_upgrade: {
                activity.getAnalytics().logEvent("btn_upgrade", new Bundle());
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                break;
            }
            // This id has no statements of its own and falls through to the feedback case.
            case R.id.action_report_bug:

            case R.id.btn_feedback:
                UiHelper.sendFeedbackEmail(activity);
                break;

            case R.id.action_graph:
                openGraph();
                break;


            case R.id.action_chemistry_atomic:
                openAtomicChemistry();
                break;

            case R.id.action_chemistry_equations:
                openChemistryEquations();
                break;
            default:
                handled = false;
        }
        return handled;
    }

    private void openGraph() {
        Bundle bundle = new Bundle();
        activity.getAnalytics().logEvent("open_graph", bundle);
        Intent intent = new Intent(activity, GraphActivity.class);
        // Tells the graph screen which document to open, "Graph1.xml". All three screens opened
        // here use request code 0, so the code alone does not show which one returned a result.
        intent.putExtra("casio.graph.v2.ytivitcAhparG_MdZfxHlmsQgRzNMbPtGbALFRezo_Qj.KEY_DOCUMENT_FILE", "Graph1.xml");
        activity.startActivityForResult(intent, 0);
    }


    /**
     * open atomic chemistry
     */
    public void openAtomicChemistry() {
        Intent intent = new Intent(activity, ChemistryActivity.class);
        intent.putExtra("type", "atomic");
        activity.startActivityForResult(intent, 0);
    }

    /**
     * open chemistry equations
     */
    public void openChemistryEquations() {
        Intent intent = new Intent(activity, ChemistryActivity.class);
        intent.putExtra("type", "equations");
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View view) {
        handleMenuAction(view, view.getId());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Passing null means a sound toggle from the menu changes the setting but leaves any icon
        // as it is.
        return handleMenuAction(null, item.getItemId());
    }
}
