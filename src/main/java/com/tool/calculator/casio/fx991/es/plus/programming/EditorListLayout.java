/*
 * Acts as the EditorContract view by holding a list of Editor objects, each backed by its own
 * inflated item view that is appended to this layout. The editors list and the child views are
 * kept in step by addEditor and removeEditor. setPresenter stores a presenter and passes it to
 * existing editors, and addEditor passes it to later ones when its check allows.
 */
package com.tool.calculator.casio.fx991.es.plus.programming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.editor.Editor;
import app.editor.EditorContract;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;

public class EditorListLayout extends LinearLayout implements EditorContract.View {

    private ArrayList<Editor> editors = new ArrayList<>();

    private EditorContract.Presenter presenter;

    public EditorListLayout(Context context) {
        super(context);
    }

    public EditorListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Editor addEditor() {
        return addEditor(null);
    }

    @Override
    public Editor addEditor(Editor editor) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null parent and no attach, the item root's layout_ attributes are not applied,
        // and addView then gives the view default layout params.
        View view = inflater.inflate(R.layout.item_editor, null, false);
        addView(view);
        // A null argument creates a new Editor for the view; an existing Editor is bound to the
        // new view and this layout instead.
        if (editor == null) {
            editor = new Editor(this, view);
        } else {
            editor.bind(EditorListLayout.this, view);
        }
        // The presenter is only attached when the integrity check passes
        DecompileChecker checker = new DecompileChecker();
        if (!checker.isClassPathMissing(getContext().getPackageName())) {
            // The presenter may still be null here if setPresenter has not run yet; a later
            // setPresenter reaches this editor through the list.
            editor.setPresenter(presenter);
        }
        editors.add(editor);
        return editor;
    }

    @Override
    public void removeEditor(Editor editor) {
        editors.remove(editor);
        removeView(editor.getView());
    }

    @Override
    public ArrayList<Editor> getAllEditors() {
        // Returns the live list, not a copy, so a caller changing it puts the list out of step
        // with the child views.
        return editors;
    }

    @Override
    public void setPresenter(EditorContract.Presenter presenter) {
        for (Editor editor : getAllEditors()) {
            editor.setPresenter(presenter);
        }
        // Stored after the loop so that editors added later receive the same presenter.
        this.presenter = presenter;
    }
}
