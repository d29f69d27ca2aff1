/*
 * Lists function names in a RecyclerView. A tap sends the function, wrapped as a result, through
 * the eval callback and closes the dialog. A long press opens that function's help page. The
 * layout's ViewFlipper shows the help page on child 1, and the back button returns to child 0. The
 * adapter keeps only names that have a help asset at help/functions/<name>.xml, so other names
 * never appear. Each help page is XML text turned into a LinearLayout by the document parser.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import app.dialog.base.BaseWrapDialog;
import app.document.view.XmlDocumentParserImpl;
import app.math.result.SimpleResult;
import app.task.EvalTask;
import app.engine.token.function.SymbolFactory;
import math.expr.token.Token;
import app.model.ExpressionList;

import com.soltavik.common.utils.StreamUtils;
import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Show list of functions
 */
public class FunctionsDialog extends BaseWrapDialog {
    /**
     * Receives the chosen function as a SimpleResult. May be null, in which case a tap only closes
     * the dialog.
     */
    private EvalTask.Callback listener;
    /**
     * Sorted in place in onViewCreated, so the list the caller passed is reordered too.
     */
    private List<String> functionNames;
    private ViewFlipper viewFlipper;
    private ViewGroup scrollView;
    private View backButton;
    private RecyclerView recyclerView;

    /**
     * Both values live only in fields, not in fragment arguments. A recreated instance has null
     * names and dismisses itself in onViewCreated.
     */
    public static FunctionsDialog newInstance(List<String> functionNames, EvalTask.Callback callback) {
        FunctionsDialog dialog = new FunctionsDialog();
        dialog.functionNames = functionNames;
        dialog.listener = callback;
        return dialog;
    }

    /**
     * Show document by file name
     *
     * @param fileName - file name
     */
    private void showDocument(String fileName) {
        // Checked before flipping, so a missing page only shows a toast and the current child
        // stays on screen.
        if (!assetExists(getContext(), fileName)) {
            ToastUtils.showToast(getContext(), R.string.message_not_found_document, Toast.LENGTH_LONG);
            return;
        }
        viewFlipper.setDisplayedChild(1);
        Context context = getContext();
        try {
            InputStream open = context.getAssets().open(fileName);
            // The whole asset is read into a string because parse2 takes XML text.
            String xml = StreamUtils.streamToString(open);

            XmlDocumentParserImpl parser = new XmlDocumentParserImpl(context);
            LinearLayout parse = parser.parse2(xml);

            scrollView.removeAllViews();
            // -1 is MATCH_PARENT for width and height. The old page's views were removed just
            // before, so pages never stack.
            scrollView.addView(parse, new ViewGroup.LayoutParams(-1, -1));
            // Returns to the top so a new page does not open at the previous page's scroll offset.
            scrollView.scrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Check file is exist
     *
     * @param fileName - file name to check
     * @return true if asset exist
     */
    private static boolean assetExists(Context context, String fileName) {
        // Opening and at once closing the stream is the existence test; AssetManager.open throws
        // IOException for a missing asset.
        try {
            context.getAssets().open(fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Names exist only when the dialog was built through newInstance; without them there is
        // nothing to list.
        if (functionNames == null) {
            dismiss();
            return;
        }
        // Uses natural String order, so uppercase sorts before lowercase. For example, "Sin" (S =
        // 83) comes before "abs" (a = 97).
        Collections.sort(functionNames, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter drops names without a help asset, so its item count can be smaller than
        // functionNames.size().
        final FunctionAdapter adapter = new FunctionAdapter(getContext(), functionNames);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new FunctionAdapter.FunctionListener() {
            @Override
            public void onFunctionClick(String functionName) {
                if (listener != null) {
                    // The result holds a single function token made from the name.
                    Token[] tokens = {SymbolFactory.createFunction(functionName)};
                    SimpleResult result = new SimpleResult(new ExpressionList(tokens));
                    listener.onResult(result);
                }
                dismiss();
            }

            @Override
            public void onFunctionLongClick(String filePath) {
                // The adapter passes the asset path, such as help/functions/sin.xml, not the bare
                // name.
                showDocument(filePath);
            }
        });

        ((TextView) view.findViewById(R.id.txt_title)).setText(R.string.title_dialog_functions);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        scrollView = (ViewGroup) view.findViewById(R.id.scroll_view);

        backButton = view.findViewById(R.id.btn_back);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper);
        // Only flips back. The page views stay in scrollView until the next showDocument replaces
        // them.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.setDisplayedChild(0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_functions;
    }

    /**
     * Shows the filtered copy of the names made in the constructor. It reports taps and long
     * presses through FunctionListener.
     */
    public static class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder> {
        /**
         * A name maps to its help asset as PREFIX + name + ".xml".
         */
        private static final String PREFIX = "help/functions/";
        protected CharArrayWriter writerStub;
        public InstantiationError instantiationStub;
        public CharBuffer bufferStub;
        private final Context context;
        private final LayoutInflater inflater;
        private final List<String> functions;
        /**
         * Set after construction by setListener. The row handlers read this field at click time,
         * so a later set still takes effect.
         */
        private FunctionListener listener;

        FunctionAdapter(Context context, List<String> functions) {
            this.context = context;
            // context must be assigned before this call, because filterAvailable uses it to open
            // assets.
            this.functions = filterAvailable(functions);
            inflater = LayoutInflater.from(this.context);

        }

        /**
         * Builds a new list in input order and leaves the argument untouched. Each name costs one
         * asset open.
         */
        private List<String> filterAvailable(List<String> functions) {
            List<String> avail = new ArrayList<>();
            for (String name : functions) {
                String assetName = PREFIX + name + ".xml";
                if (assetExists(context, assetName)) { //if asset not exists, do not show
                    avail.add(name);
                }
            }
            return avail;
        }

        private Double createDoubleStub() {
            return null;
        }

        @Override
        public FunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_function, parent, false);
            return new FunctionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FunctionViewHolder holder, int position) {
            bindFunction(holder, position);
        }

        public void setListener(FunctionListener listener) {
            this.listener = listener;
        }

        /**
         * Spaces out the camel-case name and wires the clicks. The row is enabled only when its
         * help asset exists.
         */
        public void bindFunction(FunctionViewHolder holder, int position) {
            final String name = functions.get(position);
            final String filePath = PREFIX + name + ".xml";

            StringBuilder displayName = new StringBuilder();
            char c;
            for (int i = 0; i < name.length(); i++) {
                c = name.charAt(i);
                // A space goes before an uppercase letter that is followed by a lowercase one,
                // except at index 0. "logBase" becomes "log Base", and "ABCd" becomes "AB Cd".
                if (Character.isUpperCase(c) && i + 1 < name.length() && Character.isLowerCase(name.charAt(i + 1)) && i != 0) {
                    displayName.append(" ");         //add space between camel case
                }
                displayName.append(name.charAt(i));
            }

            holder.nameView.setText(displayName);

            // Repeats the filterAvailable test on every bind. A row whose asset is gone is
            // disabled and its name shown pressed.
            if (!assetExists(context, filePath)) {
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.nameView.setPressed(true);
            } else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.nameView.setPressed(false);

                // The handlers go on nameView, not itemView, so only the text area responds.
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFunctionClick(name);
                        }
                    }
                });
                holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onFunctionLongClick(filePath);
                        }
                        // Returning true consumes the long press, so the plain click handler does
                        // not also fire.
                        return true;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return functions.size();
        }

        protected Byte createByteStub() {
            return null;
        }

        public NoClassDefFoundError createErrorStub() {
            return null;
        }

        static class FunctionViewHolder extends RecyclerView.ViewHolder {
            public AssertionError assertionStub;
            private RoundingMode roundingStub;
            /**
             * Looked up once per holder, so binding does not search the row's views again.
             */
            final TextView nameView;

            public FunctionViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.txt_name);
            }

            private IndexOutOfBoundsException createIndexStub() {
                return null;
            }

            protected Comparable createComparableStub() {
                return null;
            }
        }

        /**
         * Both methods take a String id: the click passes the function name, and the long click
         * passes the asset path.
         */
        public interface FunctionListener {
            void onFunctionClick(String id);

            void onFunctionLongClick(String id);
        }
    }
}
