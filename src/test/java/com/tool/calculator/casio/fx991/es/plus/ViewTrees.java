package com.tool.calculator.casio.fx991.es.plus;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;
import math.layout.view.BaseBox;
import math.layout.view.LayoutElement;
import math.layout.view.SymbolNode;

/** Small helpers to walk a view tree. */
public final class ViewTrees {
    private ViewTrees() {}

    public static List<View> find(View root, Predicate<View> p) {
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

    public static TextView textView(View root, String text) {
        List<View> l = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        return l.isEmpty() ? null : (TextView) l.get(0);
    }

    /** Texts of the views a user could see: shown and with a non-empty on-screen rectangle. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : find(root, v -> v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect()))) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        return out;
    }

    /** The texts drawn by the shown math displays under root (their text symbols, left to right), one per display. */
    public static List<String> formulaTexts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : find(root, v -> v instanceof FormulaDisplayView && v.isShown())) {
            StringBuilder sb = new StringBuilder();
            symbols(((FormulaDisplayView) v).getFormulaView(), sb);
            out.add(sb.toString());
        }
        return out;
    }

    private static void symbols(LayoutElement e, StringBuilder sb) {
        if (e instanceof SymbolNode && ((SymbolNode) e).getKind() == SymbolNode.SymbolKind.TEXT) {
            sb.append(((SymbolNode) e).getText());
        }
        if (e instanceof BaseBox) {
            for (int i = 0; i < ((BaseBox) e).getChildCount(); i++) symbols(((BaseBox) e).getChildAt(i), sb);
        }
    }
}
