/*
 * Builds and shows an upgrade prompt, hosted by a DialogFragment, for a feature that needs the
 * premium version. showPremiumDialog creates an AlertDialog from string resources and shows it
 * through ToastUtils.showDialog with the fragment's activity. The upgrade button opens the upgrade
 * screen, and the cancel button closes both the dialog and the hosting fragment.
 */
package app.premium;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.FloatBuffer;

import android.support.v4.app.DialogFragment;

/**
 * Show a premium dialog
 */
public class PremiumDialog{

	public FloatBuffer buffer;
	private IOException error;

	public static void showPremiumDialog(final DialogFragment activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.getContext());

		builder.setTitle(R.string.premium_version)
				.setMessage(R.string.feature_only_available_in_premium_version)
				.setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface di, int whichButton) {
                        // When the fragment is detached, getActivity returns null, and that fails
                        // this check. A detached fragment, or one whose activity is not a
                        // ProActivity, makes the upgrade button do nothing.
                        if (activity.getActivity() instanceof com.soltavik.common.purchase.ProActivity) {
                            ((com.soltavik.common.purchase.ProActivity) activity.getActivity()).openUpgradeScreen();
                        }
					}
				})
				.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
						activity.dismiss();
					}
				});
		AlertDialog dialog = builder.create();
		ToastUtils.showDialog(activity.getActivity(), dialog);
	}

	private NullPointerException noError() {
		return null;
	}

	protected RandomAccessFile getFile() {
		return null;
	}

	public StringBuilder getBuilder() {
		return null;
	}

	protected StringWriter getWriter() {
		return null;
	}
}
