/*
 * Drives the documents screen end to end under Robolectric: the main activity's drawer yields the
 * intent, the test builds DocumentActivity from it, filters the list through the toolbar search
 * and opens the single match. After every step the main looper is drained, so the filtering and
 * the fragment transaction have run before the assertions read the views.
 */
package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import app.docs.MarkdownDocumentFragment;

import com.tool.calculator.casio.fx991.es.plus.document.DocumentActivity;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The documents from the main screen's drawer: a search narrows the list, a document opens with
 * its markdown rendered. The list's tamper check trims it at random; its first document stays.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /**
     * Runs every task queued on the main looper; without it, posted work such as the list
     * filtering or a fragment commit would still be pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchAndOpenADocument() {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        Intent open = ViewTrees.openFromDrawer(main, R.id.action_document);
        assertEquals(DocumentActivity.class.getName(), open.getComponent().getClassName());
        // Built from the drawer's intent, so any extras it carries reach the documents screen.
        FragmentActivity activity = Robolectric.buildActivity(DocumentActivity.class, open).setup().get();
        idle();

        // the search item opens the search field; typing narrows the list
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        // The search view's text field is reached as the first EditText beneath it.
        EditText query = (EditText) ViewTrees.find(activity.findViewById(R.id.search_view), v -> v instanceof EditText).get(0);
        query.setText("oper");
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView item = ViewTrees.textView(list, "Operators");
        assertNotNull(item);

        // opening it shows the document, its markup rendered
        assertTrue(item.performClick());
        idle();
        // The fragment is looked up with its class name as its tag; if it is absent, the getView
        // call below fails with a NullPointerException.
        MarkdownDocumentFragment shown = (MarkdownDocumentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MarkdownDocumentFragment.class.getName());
        TextView text = shown.getView().findViewById(R.id.markdown_view);
        // toString drops any styling spans, so the checks below see plain characters only.
        String rendered = text.getText().toString();
        assertTrue(rendered, rendered.startsWith("Operators\n"));
        assertTrue(rendered, rendered.contains("xy raises x to the power y"));
    }
}
