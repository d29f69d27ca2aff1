package com.tool.calculator.casio.fx991.es.plus;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Small helpers to walk a view tree. */
final class ViewTrees {
    private ViewTrees() {}

    static List<View> find(View root, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        walk(root, p, out);
        return out;
    }

    private static void walk(View v, Predicate<View> p, List<View> out) {
        if (p.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), p, out);
        }
    }

    static TextView textView(View root, String text) {
        List<View> l = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        return l.isEmpty() ? null : (TextView) l.get(0);
    }

    /** Texts of the views a user could see: shown and with a non-empty on-screen rectangle. */
    static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : find(root, v -> v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect()))) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        return out;
    }
}
