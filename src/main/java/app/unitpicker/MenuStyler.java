/*
 * Tints every icon of a menu with the theme's colorControlNormal, read once from the context, or
 * with a fixed opaque grey when the theme does not define it.
 */
package app.unitpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Gives the icons of an options menu the colour of the controls of the screen's theme.
 */
public final class MenuStyler {
    private MenuStyler() {
    }

    public static void style(Context context, Menu menu) {
        // A null context or menu leaves everything unchanged.
        if (context == null || menu == null) return;
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorControlNormal});
        int color = attributes.getColor(0, 0xFF757575);
        // The TypedArray is recycled as soon as the colour has been read.
        attributes.recycle();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this item its own drawable state, so the tint does not reach other
                // users of the same icon.
                icon = icon.mutate();
                // SRC_IN keeps the icon's shape and alpha and replaces its colour.
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                item.setIcon(icon);
            }
        }
    }
}
