/*
 * Handles clicks on a popup menu tied to a formula display view. Most handled items take the
 * view's current expression, or the view itself, through an exporter and then copy the text to the
 * app clipboard, share it as text or as an image, or open it in the programming screen; the paste
 * item only sends a broadcast. Export failures end in a short toast showing the exception message
 * instead of propagating.
 */
package app.editor;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import app.clipboard.ExpressionClipboardManager;
import app.export.Converter;
import app.export.ImageExporter;
import app.export.IncompleteExpressionException;
import app.export.MathMlExporter;
import app.export.PlainTextExporter;
import app.export.PrettyExporter;
import app.formula.convert.FormulaConverter;
import app.model.ExpressionList;

import com.soltavik.common.utils.ShareUtils;
import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.programming.ProgrammingActivity;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

import java.io.ObjectInputStream;
import java.io.Writer;
import java.math.BigInteger;

/**
 * Editor menu
 */
public class EditorMenuHandler implements PopupMenu.OnMenuItemClickListener {
    protected Writer writer;
    protected ObjectInputStream inputStream;
    /**
     * The view whose expression is exported and whose Context is used for toasts, sharing, the
     * clipboard and broadcasts.
     */
    private final FormulaDisplayView host;

    public EditorMenuHandler(FormulaDisplayView host) {
        this.host = host;
    }

    private void openInProgramEditor(ExpressionList expr) {
        // Any exception from rendering or launching is caught, so a failure shows its message in a
        // toast instead of escaping the click handler.
        try {
            ProgrammingActivity.launch(FormulaConverter.render(expr), host.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(host.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * isShareFeature picks the destination: true hands the converted text to the share sheet;
     * false stores both the expression and its text in the clipboard manager and confirms with a
     * toast.
     */
    private void copyOrShare(Converter<ExpressionList, String> e, ExpressionList formula, boolean isShareFeature) {
        try {
            String text = e.convert(formula);
            if (isShareFeature) {
                ShareUtils.shareText(host.getContext(), text);
            } else {
                ExpressionClipboardManager.getInstance().store(host.getContext(), formula, text);
                ToastUtils.showToast(host.getContext(), R.string.copied, Toast.LENGTH_SHORT);
            }
        } catch (IncompleteExpressionException exception) {
            exception.printStackTrace();
            ToastUtils.showToast(host.getContext(), exception.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Convert image and share
     */
    private void shareAsImage(ImageExporter exporter, FormulaDisplayView formulaDisplayView) {
        try {
            // The exporter returns a Uri for the PNG; FLAG_GRANT_READ_URI_PERMISSION lets
            // whichever app the user picks read it.
            Uri imageUri = exporter.convert(formulaDisplayView);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            formulaDisplayView.getContext().startActivity(Intent.createChooser(intent, formulaDisplayView.getContext().getString(R.string.message_share_image)));
        } catch (IncompleteExpressionException e) {
            e.printStackTrace();
            ToastUtils.showToast(formulaDisplayView.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private void sendPasteBroadcast() {
        Intent intent = new Intent();
        // Sends a broadcast with this custom action; whatever receiver listens for it performs the
        // paste, and this class does nothing further.
        intent.setAction("casio.calculator.keyboards.ACTION_PASTE");
        host.getContext().sendBroadcast(intent);
    }

    protected UnsupportedOperationException defaultError() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each listed id returns true to mark the click consumed; any other id falls through to
        // false, so the click counts as unhandled.
        switch (item.getItemId()) {
            case R.id.action_export_latex:
                copyOrShare(new MathMlExporter(), host.getExpression(), false);
                return true;
            case R.id.action_export_mathml:
                copyOrShare(new PrettyExporter(), host.getExpression(), false);
                return true;
            // Same plain-text conversion as the export item below, but sent to the share sheet
            // instead of the clipboard.
            case R.id.action_share: //text
                copyOrShare(new PlainTextExporter(), host.getExpression(), true);
                return true;
            case R.id.action_export_plain_text:
                copyOrShare(new PlainTextExporter(), host.getExpression(), false);
                return true;
            case R.id.action_export_to_image:
                shareAsImage(new ImageExporter(), host);
                return true;
            case R.id.action_open_in_program_editor:
                openInProgramEditor(host.getExpression());
                return true;
            case R.id.action_paste:
                sendPasteBroadcast();
                return true;
        }
        return false;
    }

    public BigInteger getBigNumber() {
        return null;
    }
}
