/*
 * Renders the formula inside a FormulaDisplayView to a PNG and returns a content Uri for it.
 * convert() reads three theme attributes and stacks the matching drawables as layers. It raises
 * the margin to the largest padding any layer asks for, draws the layers over a bitmap sized to
 * the formula plus margins, then draws the formula offset by those margins. ImageExporter2 writes
 * the image to images/tmp.png under the app files directory, so each export overwrites the
 * previous one. Any failure reaches the caller as IncompleteExpressionException.
 */
package app.export;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import math.layout.view.FormulaView;

public class ImageExporter implements Converter<FormulaDisplayView, Uri> {
    protected Exception cause;
    protected ClassNotFoundException notFound;
    private BufferedOutputStream stream;
    protected IllegalThreadStateException threadError;

    public ImageExporter() {
    }

    @Override
    public Uri convert(FormulaDisplayView requester) {
        try {
            // Starts at zero on every side; mergePadding only ever raises a side.
            Rect paddingNeed = new Rect(0, 0, 0, 0);
            FormulaView formulaView = requester.getFormulaView();
            // A missing formula view is reported as empty input before any theme resource is read.
            if (formulaView == null)
                throw new IncompleteExpressionException("Empty input");
            Context context = requester.getContext();
            //load resource
            TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{
                    R.attr.mainBackground, R.attr.screenBackground, R.attr.screenForeground
            });
            // Indexes follow the attribute array order; -1 is the default when the theme doesn't
            // resolve the attribute, and it skips that layer below.
            int backgroundId = a.getResourceId(0, -1);
            int screenBackgoundId = a.getResourceId(1, -1);
            int screenForegroundId = a.getResourceId(2, -1);
            ArrayList<Drawable> drawables = new ArrayList<>();
            //background
            if (backgroundId != -1) {
                // Layers are added as background, screen background, screen foreground, which is
                // also the draw order, so later layers paint over earlier ones.
                Drawable background = ContextCompat.getDrawable(context, backgroundId);
                if (background != null) {
                    drawables.add(background);
                    Rect padding = new Rect();
                    background.getPadding(padding);
                    // Padding is merged, not summed: (10,0,10,0) then (4,6,4,6) gives (10,6,10,6).
                    mergePadding(paddingNeed, padding);
                }
            }
            if (screenBackgoundId != -1) {
                Drawable screenBg = ContextCompat.getDrawable(context, screenBackgoundId);
                if (screenBg != null) {
                    drawables.add(screenBg);
                    Rect padding = new Rect();
                    screenBg.getPadding(padding);
                    mergePadding(paddingNeed, padding);
                }
            }
            //foreground
            if (screenForegroundId != -1) {
                Drawable background = ContextCompat.getDrawable(context, screenForegroundId);
                if (background != null) {
                    drawables.add(background);
                    Rect padding = new Rect();
                    background.getPadding(padding);
                    mergePadding(paddingNeed, padding);
                }
            }
            // Released once the three ids have been read; the TypedArray must not be touched after
            // this.
            a.recycle();
            // Example: side margins 10 and 10, content width 200 and view padding 8 and 8 give 236
            // px; height is built the same way.
            int exprWidth = paddingNeed.left + paddingNeed.right + formulaView.getContentWidth()
                    + requester.getPaddingLeft() + requester.getPaddingRight();
            int exprHeight = paddingNeed.top + paddingNeed.bottom + formulaView.getContentHeight()
                    + requester.getPaddingTop() + requester.getPaddingBottom();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // ARGB_8888 keeps an alpha channel. A width or height of zero makes createBitmap throw
            // IllegalArgumentException, which the handler below wraps.
            Bitmap bitmap = Bitmap.createBitmap(exprWidth, exprHeight, config);
            Canvas canvas = new Canvas(bitmap);
            for (Drawable drawable : drawables) {
                // Every layer is stretched over the whole bitmap, so the merged padding moves only
                // the formula, never the layers.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(canvas);
            }
            // save/restore keep the translation limited to the formula drawing.
            canvas.save();
            // Uses the same left and top margins counted into the bitmap size, so the right and
            // bottom margins stay as space after the content.
            canvas.translate(paddingNeed.left + requester.getPaddingLeft(),
                    paddingNeed.top + requester.getPaddingTop());
            formulaView.drawContent(canvas);
            canvas.restore();
            File outputDir = new File(context.getFilesDir(), "images");
            File outputFile = new File(outputDir, "tmp.png");
            ImageExporter2 imageExporter = new ImageExporter2();
            boolean b = imageExporter.write(outputFile, bitmap);
            // Pixel memory is freed whether or not the write succeeded.
            bitmap.recycle();
            if (!b)
                throw new IncompleteExpressionException("Can not write to file");
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider"; getUriForFile throws IllegalArgumentException for a file outside
            // its configured paths, and that is wrapped below.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", outputFile);
        } catch (IncompleteExpressionException e) {
            // Rethrown unchanged so the general handler doesn't wrap it again into "Incomplete
            // expression, cause: Incomplete expression, cause: Empty input".
            throw e;
        } catch (Exception e) {
            throw new IncompleteExpressionException(e.getMessage());
        }
    }

    protected FileNotFoundException createFileError() {
        return null;
    }

    protected LongBuffer newLongBuffer() {
        return null;
    }

    private CharConversionException newCharError() {
        return null;
    }

    protected ShortBuffer newShortBuffer() {
        return null;
    }

    /**
     * Keeps the larger value on each side and writes it into paddingNeed in place.
     */
    private void mergePadding(Rect paddingNeed, Rect padding) {
        paddingNeed.left = Math.max(paddingNeed.left, padding.left);
        paddingNeed.right = Math.max(paddingNeed.right, padding.right);
        paddingNeed.top = Math.max(paddingNeed.top, padding.top);
        paddingNeed.bottom = Math.max(paddingNeed.bottom, padding.bottom);
    }
}
