/*
 * Adapts the matrix input screen to vector mode. It inflates the vector menu and shows a Vector
 * label when nothing is entered. After a matrix result it preloads the vector answer, and on a
 * click it opens a popup of vector actions whose choices go to VectorMenuListener. Deleting is
 * refused with a not-supported message.
 */
package app.vector.ui;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.math.result.MatrixResult;
import app.math.result.SimpleResult;
import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import app.model.ExpressionList;
import app.scheduling.ui.MatrixFragment;
import com.tool.calculator.casio.fx991.es.plus.R;
import calc.vector.MatrixBuilder;
import math.expr.token.StringToken;

import java.io.BufferedOutputStream;
import java.io.FileWriter;
import java.io.ObjectStreamField;
import java.math.BigInteger;

/**
 * Fragment with support menu
 */
public class VectorFragment extends MatrixFragment {
    public Void voidValue;
    public FileWriter writer;
    public ObjectStreamField field;
    public BigInteger bigValue;

    public BufferedOutputStream createOutputStream() {
        return null;
    }

    @Override
    protected void inflateMenu(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.menu_vector, menu);
    }

    public UnsatisfiedLinkError createLinkError() {
        return null;
    }

    @Override
    protected CalcMode getDisplayType() {
        return BuiltinMode.VECTOR;
    }

    /**
     * init default vector
     */
    @Override
    protected void refreshPrompt() {
        super.refreshPrompt();
        // The Vector label appears only when the matrix view is not being edited and there are no
        // input tokens, so it never covers an edit or an entry.
        if (!getMatrixView().isEditing() && getInputTokens().isEmpty()) {
            getMatrixView().showResult(new SimpleResult(new ExpressionList(new StringToken("Vector"))));
        }
    }

    @Override
    protected void loadDefaultInput() {
        // Leaves input alone while editing, so an open vector editor is not overwritten.
        if (getMatrixView().isEditing()) {
            return;
        }
        // After a matrix-typed result, input is replaced by a single vector-answer token; other
        // results use the base class default.
        if (result instanceof MatrixResult) {
            input.clear();
            input.add(MatrixBuilder.createVectorAns());
            setInput(input);
        } else {
            super.loadDefaultInput();
        }
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchorView) {
        return new VectorMenuListener(this, anchorView);
    }

    @Override
    public boolean onViewClick(View view) {
        showVectorMenu(view);
        return false;
    }

    @Override
    public boolean onDeleteClick(View view) {
        showNotSupported();
        return false;
    }

    private void showVectorMenu(View view) {
        Context context = new ContextThemeWrapper
                (calculator.getActivity(), R.style.SmallPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(context, view);
        Menu menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(R.menu.menu_vector, menu);
        popupMenu.setOnMenuItemClickListener(new VectorMenuListener(this, view));
        // While editing, only the first two menu items stay visible and items from index 2 onward
        // are hidden. For example, a six-item menu keeps items 0 and 1.
        if (getMatrixView().isEditing()) {
            int len = menu.size();
            for (int i = 2; i < len; i++) {
                menu.getItem(i).setVisible(false);
            }
        }
        // Exceptions from show are printed and swallowed, so a failed popup does not end the click
        // handling with a crash.
        try {
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IllegalAccessException createAccessError() {
        return null;
    }
}
