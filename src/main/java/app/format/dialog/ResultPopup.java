/*
 * Shows a popup that lists a calculation result in several formats, computed off the main thread.
 * The constructor builds the views, then starts a ResultLoadTask. The task shows the progress bar
 * and lets SubtermCollector derive the list of results in the background. When it finishes, it
 * hides the bar and fills the list through ResultAdapter, whose rows each show a format name and
 * the terms built with a NumberFormatter. Dismissing the popup cancels the task, so a late result
 * does not reach the list.
 */
package app.format.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.math.result.SubtermCollector;
import app.model.ExpressionList;
import app.settings.NumberFormatter;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

import java.io.FileInputStream;
import java.io.FileReader;
import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

public class ResultPopup extends PopupWindow {

    public ByteOrder byteOrder;
    protected InvalidMarkException invalidMarkException;
    protected RoundingMode roundingMode;

    private TextView titleView;
    private RecyclerView resultList;
    private ProgressBar progressBar;

    private ResultLoadTask loadTask;
    private Math math;

    private Context context;
    private CalculationResult result;

    /**
     * The steps must run in this order: initViews creates the views the next lines use, and
     * loading starts only after the list has its decoration and layout manager.
     */
    public ResultPopup(Context context, CalculationResult result) {
        super(context);

        this.context = context;
        this.result = result;

        // The popup sizes to its content; being focusable and outside-touchable lets a tap outside
        // it or the back key dismiss it.
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        initViews(context);

        titleView.setText(R.string.title_result_format);

        resultList.setHasFixedSize(false);
        resultList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));

        loadResults();
    }

    private void initViews(Context context) {
        // Inflated with no parent, as a popup window has none; this view becomes the whole popup
        // content.
        View view = LayoutInflater.from(context).inflate(R.layout.c_hxaudbrmwfayuyvoyqwuuowsojlmynvecyrubaxsyqmtrzbquwx, null);
        setContentView(view);

        titleView = (TextView) view.findViewById(R.id.txt_title);
        resultList = (RecyclerView) view.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    }

    private void loadResults() {
        // Kept in a field so dismiss can cancel it.
        loadTask = new ResultLoadTask(getContext(), result, resultList, progressBar);
        loadTask.execute();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Closes the window first, then cancels a running load with interruption, so the finished task
     * does not touch the list.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    private static class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {
        protected FileReader fileReader;
        private SecurityException securityException;
        private final ArrayList<CalculationResult> results;
        private final Context context;
        private final NumberFormatter settings;

        ResultAdapter(Context context, ArrayList<CalculationResult> results) {
            this.results = results;
            this.context = context;
            // Each adapter builds its own NumberFormatter from the context and passes it to every
            // row it binds.
            this.settings = new NumberFormatter(context);
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wsduhvymrugbcvgyhpekufnibitbnvshiqdqvtgkymnkmfnbgkpkg, parent, false);
            return new ResultViewHolder(view);
        }

        public void onBindViewHolder(ResultViewHolder holder, int position) {
            CalculationResult result = results.get(position);
            holder.bind(result, context, settings);
        }

    }

    private static class ResultViewHolder extends RecyclerView.ViewHolder {
        protected ClassLoader classLoader;
        private TextView nameView;
        private FormulaDisplayView outputView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            outputView = (FormulaDisplayView) itemView.findViewById(R.id.display_output);
        }

        protected UnsupportedOperationException getUnsupportedOperationException() {
            return null;
        }

        public IllegalStateException getIllegalStateException() {
            return null;
        }

        /**
         * Shows the format's display name and the terms the result builds with the given
         * formatter.
         */
        public void bind(CalculationResult result, Context context, NumberFormatter settings) {
            nameView.setText(result.getFormatName(context));

            ExpressionList output = result.buildTerms(settings);
            outputView.setExpression(output);
        }

        public IncompatibleClassChangeError getIncompatibleClassChangeError() {
            return null;
        }
    }

    private static class ResultLoadTask extends AsyncTask<Void, Void, ArrayList<CalculationResult>> {

        public Byte byteValue;
        private FileInputStream fileInputStream;
        private OutOfMemoryError outOfMemoryError;
        /**
         * Context and views are held weakly so a pending task does not keep a closed popup alive;
         * each use checks for null and skips that step once they are collected.
         */
        private final WeakReference<Context> contextRef;
        private final CalculationResult result;
        private final WeakReference<RecyclerView> listRef;
        private final WeakReference<ProgressBar> progressRef;
        private final SubtermCollector calculator;
        private final EvaluateConfig config;

        ResultLoadTask(Context context, CalculationResult result, RecyclerView list, ProgressBar progress) {
            super();
            this.contextRef = new WeakReference<>(context);
            this.result = result;
            this.listRef = new WeakReference<>(list);
            this.progressRef = new WeakReference<>(progress);

            NumberFormatter.getInstance(context);
            this.calculator = new SubtermCollector();
            // The config is read from the context here, on the calling thread, so doInBackground
            // works without the context.
            this.config = EvaluateConfig.fromContext(context);
        }

        @Override
        protected ArrayList<CalculationResult> doInBackground(Void... params) {
            try {
                return calculator.collectSubterms(result, config);
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(ArrayList<CalculationResult> result) {
            super.onPostExecute(result);
            // A cancelled task leaves the views untouched, because dismiss has already closed the
            // popup.
            if (isCancelled()) {
                return;
            }
            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.GONE);
            }
            // An adapter is attached only when results exist and both the context and the list are
            // still reachable.
            if (result != null && this.contextRef.get() != null && this.listRef.get() != null) {
                ResultAdapter adapter = new ResultAdapter(this.contextRef.get(), result);
                this.listRef.get().setAdapter(adapter);
            }
        }
    }

}
