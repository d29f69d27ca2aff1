package app.formula;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * The formula screen's download-offline entry. The formulas and their pictures ship with the app,
 * so there is nothing to fetch: the dialog says so.
 */
public class DownloadDialog extends AlertDialog {
    public DownloadDialog(Context context) {
        super(context);
        setTitle(R.string.download_offline);
        setMessage(context.getString(R.string.formulas_available_offline));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }
}
