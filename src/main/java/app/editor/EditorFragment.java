/*
 * Builds the program editor screen in code. A scroll view wraps a vertical editor list whose first
 * editor gets the text passed to newInstance, and a presenter that runs programs is attached to
 * that list.
 */
package app.editor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tool.calculator.casio.fx991.es.plus.programming.EditorListLayout;

/**
 * The program editor: the list of editors, the first one holding the text it was opened with,
 * and the presenter that runs them.
 */
public class EditorFragment extends Fragment {
    private static final String ARG_TEXT = "text";

    /**
     * The text is kept in the arguments bundle, so it is there again when the fragment is
     * recreated; null leaves the first editor empty.
     */
    public static EditorFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        EditorFragment fragment = new EditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        // Stretches the list to the viewport's height when its content is shorter.
        scrollView.setFillViewport(true);
        EditorListLayout editors = new EditorListLayout(inflater.getContext());
        editors.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(editors, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Editor editor = editors.addEditor();
        String text = getArguments() != null ? getArguments().getString(ARG_TEXT) : null;
        if (text != null) {
            editor.setText(text);
        }
        // The presenter's constructor registers itself with the list through setPresenter, so no
        // reference needs keeping here.
        new EditorPresenter(editors);
        return scrollView;
    }
}
