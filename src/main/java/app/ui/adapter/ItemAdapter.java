/*
 * RecyclerView adapter for two kinds of rows chosen by each Item's viewType. Plain items show a
 * numbered title, an optional summary, an image fetched from Firebase Storage and kept under the
 * app's files directory, and an action button that hands the item's Intent to the registered
 * listener. Calculation items show a parsed formula and evaluate it symbolically on an AsyncTask,
 * writing the result into the output display if that view still exists. Both holder types opt out
 * of recycling, so each async image or result lands in views no other position reuses.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.formula.convert.FormulaConverter;
import app.engine.eval.SymbolicEvaluator;
import math.config.AngleUnit;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.config.OutputFormat;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.codec.ByteCodec;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Picasso;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Decoded once when the class loads and given to FirebaseStorage.getInstance as the storage
     * bucket for every image load.
     */
    public static final String lookupKey = ByteCodec.decodeKey("CRBbQ0wNAhIFDEMQCAAVCxFPDRMeEBEDF0AADgE=");

    /**
     * The click handler reads this field at click time, so a listener set after binding, or set
     * back to null, takes effect without rebinding.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(Intent intent);
    }

    /**
     * get and show image from firebase
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView summaryView;
        final View actionButton;
        final ImageView imageView;

        TextViewHolder(View itemView) {
            super(itemView);

            // Without recycling, a pending download can't draw into a row that has moved on to
            // another item.
            setIsRecyclable(false);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            summaryView = (TextView) itemView.findViewById(R.id.txt_summary);
            actionButton = itemView.findViewById(R.id.btn_action);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
        }

        /**
         * Prefers the local copy under filesDir/images/premium_features; otherwise downloads the
         * same storage path into that file and shows it on completion. An item with no image name
         * is left with an empty image view.
         */
        private void loadImage(Item item) {
            //reset image view
            imageView.setImageDrawable(null);


            if (item.getImageName() != null) {
                final String s = item.getImageName();

                StorageReference databaseReference = FirebaseStorage.getInstance(lookupKey).getReference();

                StorageReference referenceFromUrl = databaseReference
                        .child("images")
                        .child("premium_features")

                        .child(s);

                // The local path mirrors the storage path, e.g. image name a.png maps to
                // images/premium_features/a.png in both places.
                final File file = new File(imageView.getContext().getFilesDir(), "images/premium_features/" + s);

                if (file.exists()) {
                    //if file exists load it from disk
                    try {
                        Picasso.with(imageView.getContext()).load(file).into(imageView);
                        return;
                    } catch (Exception e) {
                        // A failure while loading the local copy falls through to downloading it
                        // again over the same file.
                        e.printStackTrace();
                    }
                }

                // getFile writes into this path, so its parent directory must exist first.
                file.getParentFile().mkdirs();

                referenceFromUrl.getFile(file)
                        .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                                // onComplete runs on success and on failure alike, so the file
                                // check decides whether anything is shown.
                                if (file.exists()) {
                                    try {
                                        Picasso.with(imageView.getContext()).load(file).into(imageView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // Removing the file keeps a later bind from treating a leftover
                                // file as a cached image.
                                file.delete();
                            }
                        });
            }
        }

        @SuppressLint("SetTextI18n")
        void bindItem(int index, Item item) {
            // Shows the 1-based position, e.g. position 0 displays "1. " followed by the title.
            this.titleView.setText((index + 1) + ". " + item.title);

            // A null summary hides its view entirely, so the row collapses instead of showing a
            // blank line.
            if (item.getSummary() != null) {
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(item.getSummary());
            } else {
                summaryView.setVisibility(View.GONE);
            }

            loadImage(item);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final FormulaDisplayView inputDisplay;
        final FormulaDisplayView outputDisplay;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Keeps a late SolveTask result from landing in a row that now shows another position.
            setIsRecyclable(false);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            inputDisplay = (FormulaDisplayView) itemView.findViewById(R.id.display_input);
            outputDisplay = (FormulaDisplayView) itemView.findViewById(R.id.display_output);
        }

        @SuppressLint("SetTextI18n")
        void bindItem(int position, CalculationItem item) {
            this.titleView.setText((position + 1) + ". " + item.title);
            // The parsed label fills the input display, and that same parsed list is what
            // SolveTask evaluates.
            ExpressionList expressionList = FormulaConverter.parse(item.label);
            this.inputDisplay.setExpression(expressionList);
            // Each bind starts a fresh evaluation; execute() runs AsyncTasks one after another on
            // a shared serial executor.
            new SolveTask(outputDisplay, item.calculation, expressionList).execute();
        }
    }

    /**
     * Holds the display weakly so a pending evaluation does not keep a discarded row's view alive.
     */
    private static class SolveTask extends AsyncTask<Void, Void, CalculationResult> {
        private final WeakReference<FormulaDisplayView> viewRef;
        private final SymbolicEvaluator calculation;
        private final ExpressionList expression;

        SolveTask(FormulaDisplayView display, SymbolicEvaluator calculation, ExpressionList expressionList) {
            this.viewRef = new WeakReference<FormulaDisplayView>(display);
            this.calculation = calculation;
            this.expression = expressionList;
        }

        @Override
        protected CalculationResult doInBackground(Void... voids) {
            // Each run builds its own config: symbolic evaluation, radians, complex output and
            // complex mode on.
            EvaluateConfig config = EvaluateConfig.createDefault();
            config.setCalculateType(CalculateType.SYMBOLIC);
            config.setAngleUnit(AngleUnit.RADIAN);
            config.setComplexOutput(OutputFormat.COMPLEX);
            config.setComplexMode(true);
            try {
                return this.calculation.evaluate(expression, config);
            } catch (Exception e) {
                // Any failure turns into a null result, which onPostExecute ignores, leaving the
                // output display unchanged.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(CalculationResult result) {
            super.onPostExecute(result);
            if (result == null)
                return;
            if (this.viewRef.get() != null) {
                // onPostExecute runs on the main thread, so the view can be updated here directly.
                viewRef.get().setExpression(result.getDisplayTerms());
            }
        }
    }

    private final LayoutInflater inflater;
    private ArrayList<Item> items;
    private ItemClickListener listener;

    public ItemAdapter(Context context, ArrayList<Item> items) {
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied; changes to it show only after the matching
        // notify call.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class made in onCreateViewHolder; a CalculationItem position
        // always gets an ItemViewHolder, because its viewType is TYPE_ACTION.
        if (holder instanceof TextViewHolder) {
            final Item item = this.items.get(position);
            ((TextViewHolder) holder).bindItem(position, item);

            // The button appears only for items with an Intent; a click with no listener set does
            // nothing.
            if (item.getIntent() != null) {
                ((TextViewHolder) holder).actionButton.setVisibility(View.VISIBLE);
                ((TextViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            Intent intent = item.getIntent();
                            listener.onItemClick(intent);
                        }
                    }
                });
            } else {
                ((TextViewHolder) holder).actionButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindItem(position, (CalculationItem) items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from Item.viewType, which is TYPE_ITEM unless
        // CalculationItem or a caller changes it.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the two constants makes row creation throw.
        switch (viewType) {
            case Item.TYPE_ITEM:
                View contactView = inflater.inflate(R.layout.fylrkkevwfbnhjw_pjfmzrntrh_fdihhjittyfjcyenp_ydlhzvf_, parent, false);
                return new TextViewHolder(contactView);
            case Item.TYPE_ACTION:
                contactView = inflater.inflate(R.layout.omvuyylcrqwtcvy_kslnaqoikuxqddr_ivyf_qrcblqzuvcsdrxas, parent, false);
                return new ItemViewHolder(contactView);
            default:
                throw new RuntimeException("Type unexpected " + viewType);
        }
    }

    public static class Item {
        static final int TYPE_ITEM = 1;
        static final int TYPE_ACTION = 2;

        /**
         * Public and mutable, so a subclass or caller picks the row layout by setting it before
         * the adapter binds.
         */
        public int viewType = Item.TYPE_ITEM;
        public final String title;
        public final Intent intent;

        /**
         * A null summary hides the summary view when the row is bound.
         */
        private String summary;
        /**
         * File name under images/premium_features, both in storage and on disk; null skips image
         * loading.
         */
        public String imageName;

        public Item(String title) {
            // Chains down to the three-argument constructor with a null summary and, here, a null
            // intent.
            this(title, null);
        }

        public Item(String title, Intent intent) {
            this(title, null, intent);
        }

        public Item(String title, String summary, Intent intent) {
            this.title = title;
            this.intent = intent;
            this.summary = summary;
        }

        /**
         * The only constructor that sets imageName; the others leave it null until setImageName is
         * called.
         */
        public Item(String title, String summary, Intent intent, String image) {
            this.title = title;
            this.intent = intent;
            this.summary = summary;
            this.imageName = image;
        }

        public String getSummary() {
            return summary;
        }

        public void setImageName(String s) {
            imageName = s;
        }

        public Intent getIntent() {
            return intent;
        }

        public String getImageName() {
            return imageName;
        }
    }

    /**
     * Row that shows a formula and its evaluated result.
     */
    public static class CalculationItem extends Item {
        public final SymbolicEvaluator calculation;
        public final String label;

        /**
         * The first argument becomes the title, the second the evaluator and the third the formula
         * text, whatever the parameter names say.
         */
        public CalculationItem(String fibonaci_sequence, SymbolicEvaluator fibonacciSequence, String label) {
            super(fibonaci_sequence);
            this.calculation = fibonacciSequence;
            this.label = label;
            // Switches to the action layout, so onCreateViewHolder builds an ItemViewHolder for
            // this row.
            viewType = TYPE_ACTION;
        }
    }
}
