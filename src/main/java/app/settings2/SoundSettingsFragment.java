/*
 * Builds the sound settings screen and binds summaries to the vibration-strength, language and
 * sound-path preferences. The sound path is disabled when the device cannot play sounds. Changing
 * the strength vibrates the device at the new value as a preview, and choosing a sound plays that
 * asset. The reset entry opens a confirmation dialog. Confirming restores defaults through
 * NumberFormatter, then ends the hosting SettingsActivity with result 31201, the same value also
 * stored as an extra on its intent.
 */
package app.settings2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;

import app.settings.NumberFormatter;

import com.soltavik.common.preference.PreferenceUtils;
import com.soltavik.common.utils.DeviceUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.settings.SettingsActivity;

import java.io.BufferedInputStream;

public class SoundSettingsFragment extends BasePreferenceFragment {

    protected Throwable throwable;
    public IllegalStateException stateException;

    /**
     * The unboxed value is widened to a long and passed to Vibrator.vibrate as a duration in
     * milliseconds, so a stored "50" buzzes for 50 ms. A null service leaves the device still.
     */
    private void vibrate(Integer vibrateStrength) {
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(vibrateStrength);
        }
    }

    public static SoundSettingsFragment newInstance() {
        Bundle args = new Bundle();
        SoundSettingsFragment fragment = new SoundSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPreferences() {
        addPreferencesFromResource(R.xml.preference_sound);

        PreferenceUtils.bindSummary(findPreference((CharSequence) getString(R.string.key_vibrate_strength)));
        PreferenceUtils.bindSummary(findPreference((CharSequence) getString(R.string.key_pref_language)));
        PreferenceUtils.bindSummary(findPreference((CharSequence) getString(R.string.key_sound_path)));

        // This lookup is not null-checked, so preference_sound must declare this key.
        if (!DeviceUtils.canPlaySounds(getActivity())) {
            findPreference((CharSequence) getString(R.string.key_sound_path)).setEnabled(false);
        }

        findPreference((CharSequence) getString(R.string.key_vibrate_strength))
                .setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        try {
                            // A non-numeric value throws NumberFormatException, which is ignored.
                            // The summary still updates and the change is still accepted.
                            Integer vibrateStrength = Integer.valueOf(String.valueOf(newValue));
                            vibrate(vibrateStrength);
                        } catch (Exception ignored) {
                        }
                        PreferenceUtils.updateSummary(preference, newValue);
                        return true;
                    }
                });

        findPreference((CharSequence) getString(R.string.key_sound_path))
                .setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // The new value is treated as a path inside the app's assets.
                        if (newValue != null) playSound(newValue.toString());
                        PreferenceUtils.updateSummary(preference, newValue);
                        return true;
                    }
                });

        findPreference((CharSequence) getString(R.string.key_pref_reset)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showResetDialog();
                // Returning false leaves the click unconsumed, so default click handling still
                // runs after the dialog is shown.
                return false;
            }
        });
    }

    private Error getError() {
        return null;
    }

    // show reset dialog
    private void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.desc_pref_reset)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog is closed before the defaults are reset and the activity
                        // finishes.
                        dialog.cancel();
                        // get context
                        Context context = getContext();
                        NumberFormatter.resetDefaults(context, true);
                        // get SettingsActivity
                        SettingsActivity afr = (SettingsActivity) getActivity();
                        afr.setResult(31201);
                        afr.getIntent().putExtra(
                                Intent.EXTRA_RETURN_RESULT,
                                31201);
                        // finish
                        afr.finish();
                    }
                })
                .setNegativeButton(R.string.button_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });
        builder.create().show();
    }

    private void playSound(String path) {
        MediaPlayer mp = new MediaPlayer();
        // After playback completes, the player releases itself. On any error in the block below,
        // it is released at once instead, so each player is released on either path.
        mp.setOnCompletionListener(MediaPlayer::release);
        try {
            // MediaPlayer lets the descriptor be closed once setDataSource returns, so the
            // try-with-resources closes it before prepare. A missing asset makes openFd throw,
            // which reaches the outer catch.
            try (AssetFileDescriptor descriptor = getContext().getAssets().openFd(path)) {
                mp.setDataSource(descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(), descriptor.getLength());
            }
            mp.setVolume(1.0f, 1.0f);
            // prepare is synchronous and blocks the calling thread until the player is ready.
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
            mp.release();
        }
    }

    public BufferedInputStream getInputStream() {
        return null;
    }
    
    @Override
    public Context getContext() {
        // Only delegates to the superclass; the override adds no behaviour.
        return super.getContext();
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Delegates unchanged to the superclass dialog handling.
        super.onDisplayPreferenceDialog(preference);
    }
}
