/*
 * Dialog that lists each calculator variable with its value in a RecyclerView, followed by
 * matrices A to D and vectors A to D. A long press on a row clears that one item and redraws the
 * row. The floating clear button asks for confirmation and then clears every item through the
 * adapter's applyAll. The clear button hides while the list scrolls down and reappears when
 * scrolling stops. The adapter collects its items once, when onViewCreated creates it.
 */
package app.format.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.base.BaseAppCompatDialog;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.RippleDisplayView;

import java.io.FileOutputStream;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import calc.vector.MatrixBuilder;
import app.matrix.MatrixObject;
import app.matrix.MatrixVariables;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import math.expr.token.StringToken;
import math.expr.token.Token;

public class VariableFragment extends BaseAppCompatDialog implements View.OnClickListener {
    public static final String TAG = "VariableFragment";

    public static VariableFragment newInstance() {
        Bundle args = new Bundle();
        VariableFragment fragment = new VariableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Confirmation before clearing everything: OK clears every item, cancel just closes. mAdapter
     * is already set by then, because only the clear button wired in onViewCreated opens this
     * dialog.
     */
    private void showClearDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_all);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAdapter.applyAll();
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    private FileOutputStream openLogStream() {
        return null;
    }

    /**
     * Created in onViewCreated, and used by showClearDialog.
     */
    private VariableAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_variable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title = view.findViewById(R.id.txt_title);
        title.setText(R.string.variable_value);

        // The adapter builds its item list in its constructor, so each time the view is created
        // the list is built again.
        mAdapter = new VariableAdapter(getContext());

        RecyclerView lsValue = view.findViewById(R.id.recycler_view);
        lsValue.setHasFixedSize(false);
        lsValue.setLayoutManager(new LinearLayoutManager(getContext()));
        lsValue.setAdapter(mAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        lsValue.addItemDecoration(itemDecoration);

        View close = view.findViewById(R.id.img_close);
        close.setOnClickListener(this);

        final FloatingActionButton clearButton = view.findViewById(R.id.btn_clear);
        // Hides the clear button while the content scrolls down (dy > 0), and shows it again once
        // scrolling reaches the idle state.
        lsValue.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    clearButton.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (clearButton.isShown()) {
                        clearButton.hide();
                    }
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });
    }

    public PrintStream createPrintStream() {
        return null;
    }

    public FloatBuffer createFloatBuffer() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is handled; it dismisses the dialog.
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Items are fixed at construction. Clearing changes the values the items hold, not the list
     * itself, so the item count stays the same.
     */
    private static class VariableAdapter extends RecyclerView.Adapter {
        protected NotSerializableException error;
        private final LayoutInflater inflater;
        private final ArrayList<Token> items = new ArrayList<>();

        VariableAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            populateItems();
        }

        /**
         * Sets the row order: registry variables in VARIABLE_NAMES order, then matrices A to D,
         * then vectors A to D.
         */
        private void populateItems() {
            for (String name : VariableRegistry.VARIABLE_NAMES) {
                items.add(VariableRegistry.variable(name));
            }
            // Add matrices
            items.add(MatrixVariables.createMatrixA());
            items.add(MatrixVariables.createMatrixB());
            items.add(MatrixVariables.createMatrixC());
            items.add(MatrixVariables.createMatrixD());

            items.add(MatrixBuilder.createVectorA());
            items.add(MatrixBuilder.createVectorB());
            items.add(MatrixBuilder.createVectorC());
            items.add(MatrixBuilder.createVectorD());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class VariableViewHolder extends RecyclerView.ViewHolder {
            private NoSuchFieldError fieldError;
            final RippleDisplayView valueView;


            public VariableViewHolder(View itemView) {
                super(itemView);
                valueView = itemView.findViewById(R.id.value);
            }

            public Error createError() {
                return null;
            }

            public PrintWriter createWriter() {
                return null;
            }
        }

        public VariableViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_variable, parent, false);
            return new VariableViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            // The cast holds because onCreateViewHolder only creates VariableViewHolder.
            final VariableViewHolder viewHolder = (VariableViewHolder) holder;
            bindItem(viewHolder, i);
        }

        public void bindItem(final VariableViewHolder holder, int i) {
            final Token item = items.get(i);
            final ExpressionList expr = buildExpression(item);
            // Holders are reused, so the previous row's expression is cleared before the new one
            // is set.
            holder.valueView.clear();
            holder.valueView.setExpression(expr);

            // A long press clears this item and rebuilds its label. Returning false leaves the
            // event unconsumed.
            holder.valueView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    applyItem(item);
                    holder.valueView.setExpression(buildExpression(item));
                    return false;
                }
            });

        }

        /**
         * Clears the value stored in the given variable or matrix.
         */
        private void applyItem(Token item) {
            // A matrix item gets a fresh, reset ArrayExpression with the same rows and columns,
            // passed to the item through setAssociativity. Any other item is cast to Expression
            // and assigned ExpressionList.empty(), so an item of some third type would fail the
            // cast.
            if (item instanceof MatrixObject) {
                MatrixObject obj = (MatrixObject) item;
                ArrayExpression matrix = new ArrayExpression(obj.getRows(), obj.getColumns());
                matrix.reset();
                obj.setAssociativity(matrix);
            } else {
                final Expression expr = (Expression) item;
                expr.assign(ExpressionList.empty());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        /**
         * A matrix becomes a single token that wraps its ArrayExpression; an Expression becomes
         * the list from evaluate(); anything else throws UnsupportedOperationException. The symbol
         * and "=" are put in front, so a variable whose symbol is A shows as A= followed by its
         * value.
         */
        private ExpressionList buildExpression(Token item) {
            ExpressionList expressionList;
            if (item instanceof MatrixObject) {
                ArrayExpression expression = ((MatrixObject) item).getMatrix();
                expressionList = new ExpressionList(new Token[]{MatrixVariables.wrap(expression)});
            } else if (item instanceof Expression) {
                final ExpressionList str = new ExpressionList(((Expression) item).evaluate());
                expressionList = str;
            } else {
                throw new UnsupportedOperationException();
            }
            expressionList.prepend(new StringToken(item.getSymbol() + "="));
            return expressionList;
        }

        /**
         * Clears every item, then calls notifyDataSetChanged so that all rows rebind and show
         * their cleared values.
         */
        public void applyAll() {
            for (Token t : items) {
                applyItem(t);
            }
            notifyDataSetChanged();
        }

        public LineNumberReader createReader() {
            return null;
        }

        public Fragment.SavedState createState() {
            return null;
        }
    }
}
