/*
 * Builds a list divider view from the current theme's divider drawable. The remaining members are
 * a public writer field, a pending value, and four getters that each return null.
 */
package app.render;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;

public class ViewFactory {
    public BufferedWriter writer;
    private Short pendingValue;

    public static View createDividerView(Context context, int index) {
        TypedValue value = new TypedValue();
        // The app's own divider attribute wins; the platform listDivider is resolved only when the
        // theme does not define it.
        if (!context.getTheme().resolveAttribute(R.attr.screenListViewDivider, value, true)) {
            context.getTheme().resolveAttribute(android.R.attr.listDivider, value, true);
        }
        // Loads whichever drawable resource the resolved attribute pointed to.
        Drawable drawable = context.getResources().getDrawable(value.resourceId);
        ImageView imageView = new ImageView(context);
        // CENTER_CROP scales the divider to fill the view's bounds, cropping any overflow, so it
        // spans whatever width the parent gives it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(new LayerDrawable(new Drawable[]{drawable}));
        return imageView;
    }

    public Process getProcess() {
        return null;
    }

    protected BufferedReader getReader() {
        return null;
    }

    public Byte getCode() {
        return null;
    }

    protected Character getSymbol() {
        return null;
    }
}
