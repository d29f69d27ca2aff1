/*
 * Shows a calculator expression and its result, mirroring both in expressionCache and resultCache
 * so they outlive view recreation and process death. onViewCreated binds the output views, sizes
 * text and loads the expression: from a JSON string in the fragment arguments if present, else
 * from the saved Bundle, else from file storage. onExpressionUpdated and animateDisplay keep the
 * caches current; onSaveInstanceState writes them to the Bundle and onDestroy to files, always
 * under the keys from updateOutputType and updateAngleMode. With list display enabled and
 * supported, createNewDisplayView2 appends a list item and rebinds input and output to its views.
 */
package app.fragment.display;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.DeviceUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.ListDisplayView;
import com.tool.calculator.casio.fx991.es.plus.view.display.DisplayOutputView;

import app.display.BaseDisplayFragment;
import app.keyboard.KeyClickListener;
import app.model.ExpressionList;
import app.model.core.json.JsonBuilder;
import app.database.FileStore;
import app.serial.BundleStore;
import app.serial.Deserializer;
import app.view.Scrollable;
import app.editor.EditorView;

import java.util.List;

public class ComputeDisplayFragment extends BaseDisplayFragment {
    public static final String TAG = "ComputeDisplayFragment";


    protected ListDisplayView listDisplayView;
    protected DisplayOutputView displayOutput;
    /**
     * Input cache; being final, the restore paths fill it with setAll or setAllFromList instead of
     * replacing it.
     */
    protected final ExpressionList expressionCache = new ExpressionList();
    /**
     * Result cache, updated by animateDisplay and saved alongside expressionCache.
     */
    protected final ExpressionList resultCache = new ExpressionList();

    /**
     * Only an argument pair whose type is "JSON" is parsed; on success the input view gets the
     * list with its cursor after the last element (three items give index 3). loaded becomes true
     * even if the input view is null, so stored state is then not restored; an
     * IllegalArgumentException from parsing leaves loaded false and falls through.
     */
    private void loadExpressionFromArgs(Bundle savedInstanceState) {
        Bundle args = getArguments();
        boolean loaded = false;
        if (args != null) {
            String json = args.getString("EXTRA_EXPRESSION_TYPE");
            String expr = args.getString("EXTRA_EXPRESSION_STRING");
            if (json != null && expr != null && json.equals("JSON")) {
                try {
                    ExpressionList expressions;

                    expressions = new Deserializer().parse(new JsonBuilder(expr).toValueMap());
                    if (getInputView() != null) {
                        getInputView().setExpression(expressions);
                        getInputView().setCursorIndex(expressions.size());
                    }
                    loaded = true;

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        // Fallback order: a saved Bundle from recreation wins over file storage, which is read
        // only on a fresh start.
        if (!loaded) {
            if (savedInstanceState != null)
                restoreState(savedInstanceState);
            else restoreFromLocal();
        }
    }

    
    /**
     * Does nothing when restore is disabled in settings. Both lists are loaded before any view is
     * touched, so if the second load throws, expressionCache already holds the first list but no
     * view is updated; every exception is swallowed and logged only in debug builds.
     */
    private void restoreFromLocal() {
        if (AppLogger.DEBUG) {
            AppLogger.debug(TAG, (Object) "restoreFromLocal() called");
        }
        if (!settings.isRestoreDisabled()) {
            try {
                FileStore fileStorage = new FileStore(getContext());


                ExpressionList expressionList = fileStorage.load(updateOutputType(), ExpressionList.class);
                expressionCache.setAll(expressionList);

                expressionList = fileStorage.load(updateAngleMode(), ExpressionList.class);
                resultCache.setAll(expressionList);
                if (getDisplayOutput() != null) getDisplayOutput().setExpression(resultCache);
                if (getInputView() != null) getInputView().setExpression(expressionCache);
                // Also pushes the input into the controller's display and refreshes its input
                // listener when one exists.
                if (calcController != null) {
                    calcController.getDisplay().setExpressions(expressionCache);
                    KeyClickListener resultPanel = calcController.getDisplay().getInputListener();
                    if (resultPanel != null) {
                        resultPanel.refresh();
                    }
                }
            } catch (Exception e) {
                if (AppLogger.DEBUG) AppLogger.error(TAG, "restoreFromLocal: " + e.getMessage());
            }

        }
    }

    /**
     * Empty arguments carry no JSON expression, so loading falls back to saved or stored state.
     */
    public static ComputeDisplayFragment newInstance() {

        Bundle args = new Bundle();

        ComputeDisplayFragment fragment = new ComputeDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * restore expression from saved state
     */
    private void restoreState(Bundle savedInstanceState) {
        if (AppLogger.DEBUG)
            AppLogger.debug(TAG, (Object) ("onRestoreState() called with: savedInstanceState = [" + savedInstanceState + "]"));
        // A key missing from the Bundle leaves that cache unchanged; read errors are printed and
        // the views are still set from whatever the caches hold.
        try {
            BundleStore bundleStorage = new BundleStore(getContext());
            List list;
            if (savedInstanceState.containsKey(updateOutputType())) {
                list = bundleStorage.readFromBundle(savedInstanceState, updateOutputType(), List.class, true);
                expressionCache.setAllFromList(list);
            }
            if (savedInstanceState.containsKey(updateAngleMode())) {
                list = bundleStorage.readFromBundle(savedInstanceState, updateAngleMode(), List.class, true);
                resultCache.setAllFromList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getInputView().setExpression(expressionCache);
        getDisplayOutput().setExpression(resultCache);
    }


    /**
     * Persists both caches to files under the same keys restoreFromLocal reads, before the
     * superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        if (AppLogger.DEBUG) AppLogger.debug(TAG, (Object) "onDestroy() called");
        FileStore fileStorage = new FileStore(getContext());
        fileStorage.writeVariable(updateOutputType(), expressionCache);
        fileStorage.writeVariable(updateAngleMode(), resultCache);

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compute_display, container, false);
        return view;
    }

    @Override
    public void refreshDisplayView() {
        // Runs only with list display enabled on a supported device and an existing list view; the
        // list is reset, then a new item is added.
        if (settings.isListDisplayEnabled() && DeviceUtils.isSupported(getContext())) {
            if (listDisplayView != null) {
                listDisplayView.reset();
                createNewDisplayView2();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        displayOutput = (DisplayOutputView) view.findViewById(R.id.display_output);
        listDisplayView = (ListDisplayView) view.findViewById(R.id.list_display_view);

        setupDisplayOutput(displayOutput);
        // Runs after both views are bound, since updateTextSize skips views that are still null.
        updateTextSize();//initial resize
        loadExpressionFromArgs(savedInstanceState);
    }

    @Override
    public void onExpressionUpdated(ExpressionList expressions) {
        super.onExpressionUpdated(expressions);
        // Stores a new ExpressionList built from the update rather than the caller's instance.
        expressionCache.setAll(new ExpressionList(expressions));
    }

    /**
     * setup display output view
     *
     * @param displayOutput - the display output view
     */
    protected void setupDisplayOutput(DisplayOutputView displayOutput) {
        // The output is read-only: its cursor is hidden and disabled, and taps go to the inherited
        // displayClickListener.
        displayOutput.getCursor().setVisible(false);
        displayOutput.setCursorEnable(false);

        displayOutput.setOnClickListener(displayClickListener);
    }

    /**
     * Key for expressionCache in both the Bundle and file storage; an override moves both stores
     * at once.
     */
    protected String updateOutputType() {
        return "math_display_expression.class";
    }

    /**
     * Key for resultCache, used the same way as updateOutputType.
     */
    protected String updateAngleMode() {
        return "math_display_result.class";
    }

    public DisplayOutputView getDisplayOutput() {
        return displayOutput;
    }

    @Override
    public void animateDisplay(ExpressionList result) {
        // Skips both the animation and the cache update when the fragment is not attached.
        if (!isAdded()) return;

        final DisplayOutputView display = getDisplayOutput();
        if (display != null) {
            // An empty result fades the output to alpha 0 and clears it once the fade ends; any
            // other result is set as the fade to alpha 1 starts, so it is visible while appearing.
            // Each branch first cancels a fade still running on the view.
            if (result.size() == 0) {
                display.animate().cancel();
                display.animate().alpha(0).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        display.setExpression(new ExpressionList());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
            } else {
                display.animate().cancel();
                display.animate().alpha(1f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        display.setExpression(result);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
            }
        }

        // Runs even when no output view exists, so a later save keeps the result; an empty result
        // stores an empty list.
        resultCache.setAll(new ExpressionList(result));
    }


    /**
     * Writes both caches so restoreState can read them back by the same keys after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleStore bundleStorage = new BundleStore(getContext());

        bundleStorage.writeToBundle(outState, updateOutputType(), expressionCache);
        bundleStorage.writeToBundle(outState, updateAngleMode(), resultCache);
    }

    @Override
    public void updateTextSize() {
        // Each view gets settings.getTextSize() only if it is bound.
        super.updateTextSize();
        if (listDisplayView != null) {
            listDisplayView.setTextSize(settings.getTextSize());
        }
        if (displayOutput != null) {
            displayOutput.setTextSize(settings.getTextSize());
        }
    }

    @Override
    public boolean createNewDisplayView2() {
        if (AppLogger.DEBUG) {
            AppLogger.debug(TAG, (Object) "createNewDisplayView() called");
        }
        // Returns false and changes nothing unless list display is enabled, the device is
        // supported and the list view exists.
        if (!settings.isListDisplayEnabled() || !DeviceUtils.isSupported(getContext()) || listDisplayView == null) {
            return false;
        }

        // The previous item's input loses its cursor and its output loses its click listener, so
        // taps reach only the newest output.
        if (inputView != null) {
            inputView.setCursorEnable(false);
        }

        if (displayOutput != null) displayOutput.setOnClickListener(null);

        View view = listDisplayView.addItemView();

        // inputView and displayOutput are rebound to the new item's views; later calls such as
        // updateTextSize act on these.
        inputView = (EditorView) view.findViewById(R.id.display_input);

        View scrollView = view.findViewById(R.id.display_input_scroll_view);
        // The scroll container is attached only when it implements Scrollable and the input view
        // was found.
        if (scrollView instanceof Scrollable && inputView != null) {
            inputView.setScrollView((Scrollable) scrollView);
        }

        displayOutput = (DisplayOutputView) view.findViewById(R.id.display_output);
        setupDisplayOutput(displayOutput);



        // scroll once the new display view has been laid out
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first layout pass, so the scroll runs once;
                // API 16 and later use removeOnGlobalLayoutListener, older versions
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= 16) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // The qualifier reaches the fragment's scrollView field, because the local
                // scrollView declared above shadows it inside this listener.
                if (ComputeDisplayFragment.this.scrollView != null) {
                     ComputeDisplayFragment.this.scrollView.scrollBy(130, 0);
                }
            }
        });
        return true;
    }
}
