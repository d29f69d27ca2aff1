/*
 * Shows a dialog listing the expressions of an ExpressionsResult, with their count above the list.
 * newInstance hands the result over in a plain field. onViewCreated passes it to RootsAdapter,
 * which converts each IExpr to TeX with one shared TeXUtilities and wraps it in display-math
 * delimiters for a MathDisplayView. A seek bar under each entry scrolls its formula horizontally.
 */
package app.format.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core2.ThemeHelper;
import app.dialog.base.BaseAppCompatDialog;
import app.math.result.ExpressionsResult;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.MathDisplayView;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.TeXUtilities;
import org.matheclipse.core.interfaces.IExpr;

public class MathJaxFragment extends BaseAppCompatDialog {

    public static final String TAG = "MathJaxFragment";

    /**
     * Set only by newInstance and not saved in arguments or instance state, so it is null after
     * the system re-creates the fragment.
     */
    private ExpressionsResult roots;

    public static MathJaxFragment newInstance(ExpressionsResult roots) {
        MathJaxFragment fragment = new MathJaxFragment();
        fragment.roots = roots;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through an inflater that ThemeHelper builds for R.style.ThemeBaseLight, so this
        // dialog's views are styled by that theme.
        return ThemeHelper.createInflater(
                getContext(),
                R.style.ThemeBaseLight
        ).inflate(this.getLayoutId(), container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A re-created fragment has no result, so it closes itself instead of building the list.
        if (roots == null) {
            dismiss();
            return;
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RootsAdapter(getContext(), roots));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        TextView txtNumRoot = (TextView) view.findViewById(R.id.txt_num_root);
        // The label is followed directly by the count, for example the label then 3 for three
        // expressions; this concatenation is why SetTextI18n is suppressed.
        txtNumRoot.setText(
                getString(R.string.size_of_root) + roots.getExpressions().size()
        );

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_roots;
    }

    public BufferedInputStream getBufferedInputStream() {
        return null;
    }

    public BigInteger getBigInteger() {
        return null;
    }

    private static class RootsAdapter extends RecyclerView.Adapter<RootsAdapter.RootViewHolder> {

        /**
         * Holds the list returned by getExpressions; getItemCount and binding read it by position.
         */
        private final ArrayList<IExpr> items;
        private final LayoutInflater inflater;
        private final TeXUtilities writerOptions;

        RootsAdapter(Context context, ExpressionsResult roots) {
            items = roots.getExpressions();
            inflater = LayoutInflater.from(context);
            // Created once with EvalEngine.get() and reused for every row's TeX conversion.
            writerOptions = new TeXUtilities(EvalEngine.get(), true);
        }

        private CharSequence getCharSequence() {
            return null;
        }

        public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_root, parent, false);
            return new RootViewHolder(view);
        }


        public void onBindViewHolder(final RootViewHolder holder, int position) {
            IExpr root = items.get(position);

            // Collects the TeX text. If conversion throws, the exception message is written
            // instead, so the row shows the error text rather than failing the bind.
            StringWriter output = new StringWriter();
            try {
                writerOptions.toTeX(root, output);
            } catch (Exception e) {
                e.printStackTrace();
                output.write(e.getMessage());
            }

            // $$ on both sides is the TeX display-math delimiter, so each expression is set as a
            // standalone formula.
            holder.mathView.setText("$$" + output.toString() + "$$");
            // The bar runs from 0 to 100 and is read as a fraction of the formula's horizontal
            // scroll range.
            holder.seekBar.setMax(100);
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int maxProgress = seekBar.getMax();
                    int horizontalScrollOffsetMax = holder.mathView.computeHorizontalScrollRange();
                    // The offset is range * progress / max, multiplied first to keep integer
                    // precision: a range of 800 at progress 25 scrolls to 200. The vertical scroll
                    // position is kept.
                    holder.mathView.scrollTo(horizontalScrollOffsetMax * progress / maxProgress, holder.mathView.getScrollY());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        protected FileOutputStream getFileOutputStream() {
            return null;
        }

        static class RootViewHolder extends RecyclerView.ViewHolder {

            public String text;
            final MathDisplayView mathView;
            final SeekBar seekBar;

            public RootViewHolder(View itemView) {
                super(itemView);
                setIsRecyclable(false);

                mathView = (MathDisplayView) itemView.findViewById(R.id.math_view);
                seekBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
            }

        }
    }
}
