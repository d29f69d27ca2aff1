package app.format.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.w;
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

import org.e.c.e.c_2;
import org.e.c.e.i;
import org.e.c.l.y;

public class MathJaxFragment extends BaseAppCompatDialog {

    public static final String TAG = "MathJaxFragment";

    private ExpressionsResult roots;

    public static MathJaxFragment newInstance(ExpressionsResult roots) {
        MathJaxFragment fragment = new MathJaxFragment();
        fragment.roots = roots;
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ThemeHelper.createInflater(
                v(),
                R.style.ThemeBaseLight
        ).inflate(this.getLayoutId(), container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        if (roots == null) {
            a();
            return;
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(v()));
        recyclerView.setAdapter(new RootsAdapter(v(), roots));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.a(new w(v(), LinearLayoutManager.VERTICAL));

        TextView txtNumRoot = (TextView) view.findViewById(R.id.txt_num_root);
        txtNumRoot.setText(
                b(R.string.size_of_root) + roots.getExpressions().size()
        );

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a();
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

    private static class RootsAdapter extends RecyclerView.a_2 {

        private final ArrayList<y> items;
        private final LayoutInflater inflater;
        private final i writerOptions;

        RootsAdapter(Context context, ExpressionsResult roots) {
            items = roots.getExpressions();
            inflater = LayoutInflater.from(context);
            writerOptions = new i(c_2.a(), true);
        }

        private CharSequence getCharSequence() {
            return null;
        }

        public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_root, parent, false);
            return new RootViewHolder(view);
        }

        // Untyped bind entry point of the adapter; forwards to the typed variant
        @Override
        public void a(RecyclerView.v holder, int position) {
            onBindViewHolder((RootViewHolder) holder, position);
        }

        public void onBindViewHolder(final RootViewHolder holder, int position) {
            y root = items.get(position);

            StringWriter output = new StringWriter();
            try {
                writerOptions.a(root, output);
            } catch (Exception e) {
                e.printStackTrace();
                output.write(e.getMessage());
            }

            holder.mathView.setText("$$" + output.toString() + "$$");
            holder.seekBar.setMax(100);
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int maxProgress = seekBar.getMax();
                    int horizontalScrollOffsetMax = holder.mathView.computeHorizontalScrollRange();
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
        public int a() {
            return items.size();
        }

        // Untyped create entry point of the adapter; forwards to the typed variant
        @Override
        public RecyclerView.v b(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        protected FileOutputStream getFileOutputStream() {
            return null;
        }

        static class RootViewHolder extends RecyclerView.v {

            public String text;
            final MathDisplayView mathView;
            final SeekBar seekBar;

            public RootViewHolder(View itemView) {
                super(itemView);
                c(false);

                mathView = (MathDisplayView) itemView.findViewById(R.id.math_view);
                seekBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
            }

        }
    }
}
