/*
 * Provides shared Robolectric helpers for the screen tests. find collects matching views in a
 * depth-first walk, and the other helpers build on it to locate text, read math displays, and
 * drive popup menus, dialogs and the navigation drawer. clickMenuPath and tapInLatestDialog
 * assert, with a message naming the row sought, while textView returns null and leaves the check
 * to the caller. openFromDrawer and startInMode idle the main looper after their taps.
 */
package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.internal.NavigationMenuItemView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;
import math.layout.view.BaseBox;
import math.layout.view.LayoutElement;
import math.layout.view.SymbolNode;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Small helpers to walk a view tree. */
public final class ViewTrees {
    private ViewTrees() {}

    /**
     * Results come in pre-order, a parent before its children and children in index order, so
     * get(0) is the first match in that order. The root itself is tested too.
     */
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
        // contentEquals compares characters only, so a spanned or styled text still matches. The
        // first match in find's order wins, and null means none.
        List<View> l = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        return l.isEmpty() ? null : (TextView) l.get(0);
    }

    /** Texts of the views a user could see: shown and with a non-empty on-screen rectangle. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        // getGlobalVisibleRect returns false when no part of the view is on screen, which drops
        // views clipped away or laid out with zero size; empty texts are skipped as well.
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
        // Only TEXT symbols are appended, and other symbol kinds add nothing. Any BaseBox is still
        // walked, so text nested in containers is read in child order.
        if (e instanceof SymbolNode && ((SymbolNode) e).getKind() == SymbolNode.SymbolKind.TEXT) {
            sb.append(((SymbolNode) e).getText());
        }
        if (e instanceof BaseBox) {
            for (int i = 0; i < ((BaseBox) e).getChildCount(); i++) symbols(((BaseBox) e).getChildAt(i), sb);
        }
    }

    /** In the menu that popped up last, taps the rows of the given titles, down through submenus. */
    public static void clickMenuPath(String... path) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("the menu opens", popup);
        Menu menu = popup.getMenu();
        MenuItem item = null;
        // Each title is looked up in the current menu, and a row with a submenu moves the search
        // into that submenu. Only the last row is handed to the popup's listener, as if tapped;
        // for the path Variable then Mean_x, only Mean_x is clicked.
        for (String title : path) {
            item = null;
            for (int i = 0; i < menu.size() && item == null; i++) {
                if (title.equals(menu.getItem(i).getTitle().toString())) item = menu.getItem(i);
            }
            assertNotNull("menu row " + title, item);
            if (item.hasSubMenu()) menu = item.getSubMenu();
        }
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
    }

    /** Starts the main screen and picks the mode of that title from the MODE key's list. */
    public static ScienceCalculatorActivity startInMode(String mode) {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // MODE opens a dialog listing the modes, where the wanted mode is then tapped by its
        // title.
        assertTrue(main.findViewById(R.id.container_keyboard).findViewById(R.id.btn_modes).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        tapInLatestDialog(mode);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Opens the main screen's drawer, taps the item and returns the intent it starts (null if none). */
    public static Intent openFromDrawer(Activity main, int itemId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer menu is a RecyclerView that binds only rows near its scroll position. Each
        // pass scrolls to the next position, remeasures at its current size and lays it out again
        // so the new rows exist, stopping once a row for itemId is bound. If none is ever bound,
        // get(0) below throws.
        RecyclerView menu = (RecyclerView) find(main.findViewById(R.id.nav_view), v -> v instanceof RecyclerView).get(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; rows.isEmpty() && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            menu.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(menu.getHeight(), View.MeasureSpec.EXACTLY));
            menu.layout(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getBottom());
            rows = find(menu, v -> v instanceof NavigationMenuItemView
                    && ((NavigationMenuItemView) v).getItemData().getItemId() == itemId);
        }
        assertTrue(rows.get(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** In the dialog shown last, taps the row that shows the text, scrolling its list to the row. */
    public static void tapInLatestDialog(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View row = textView(root, text);
        // The text is first searched in the whole dialog. Only if it is absent is the first
        // RecyclerView stepped through its positions, idling each time so the rows get bound.
        List<View> lists = find(root, v -> v instanceof RecyclerView);
        RecyclerView list = lists.isEmpty() ? null : (RecyclerView) lists.get(0);
        for (int i = 0; row == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            row = textView(list, text);
        }
        assertNotNull("the dialog shows " + text, row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }
}
