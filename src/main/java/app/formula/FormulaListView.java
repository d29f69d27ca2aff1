/*
 * Builds a scrolling, vertical list of views from a formula tree. setFormula clears the list and
 * either shows a single leaf or walks the children depth first, turning each inner node into a
 * bold heading followed by its own descendants, so any depth comes out flat. Rows get a favourite
 * checkbox only if setFavorites was called first. A click on a row with TeX ends the activity with
 * that TeX as its result.
 */
package app.formula;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.formula.menu.FormulaFavorites;
import app.model3.Formula;

import com.tool.calculator.casio.fx991.es.plus.R;

import io.github.kexanie.library.MathView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Lists the formulas of an item: sections as headings, each formula with its title, its TeX
 * rendered as math or its picture, and a favourite switch. Clicking a formula that has TeX sends it
 * to the calculator's input.
 */
public class FormulaListView extends ScrollView {
    /** Folder under assets that holds the formula pictures. */
    private static final String IMAGE_FOLDER = "formulas/";

    /**
     * Receives each checkbox toggle; this view does not change the favourites itself, so the
     * listener has to store the change.
     */
    public interface FavoriteChangeListener {
        void onFavoriteChanged(Formula formula, boolean isAdded);
    }

    private final LinearLayout container;
    /**
     * Read only while rows are built; when null, no row gets a checkbox.
     */
    private FormulaFavorites favorites;
    private FavoriteChangeListener listener;

    public FormulaListView(Context context) {
        super(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setFavorites(FormulaFavorites favorites, FavoriteChangeListener listener) {
        this.favorites = favorites;
        this.listener = listener;
    }

    /**
     * Each call replaces all rows, so calling it twice does not duplicate the list.
     */
    public void setFormula(Formula item) {
        container.removeAllViews();
        if (item.hasNoChildren()) {
            addFormula(item);
        } else {
            addChildren(item.getChildren());
        }
    }

    private void addChildren(List<Formula> children) {
        for (Formula child : children) {
            if (child.hasNoChildren()) {
                addFormula(child);
            } else {
                TextView heading = createText(child.resolveText(getContext()));
                heading.setTypeface(Typeface.DEFAULT_BOLD);
                container.addView(heading);
                addChildren(child.getChildren());
            }
        }
    }

    private TextView createText(String text) {
        TextView view = new TextView(getContext());
        // Converts 8 dp to pixels by the screen density: at density 2.0 the padding is 16 px on
        // the left, top and right, and none at the bottom.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, 0);
        view.setText(text);
        return view;
    }

    private void addFormula(final Formula formula) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(createText(formula.resolveText(getContext())));
        boolean hasContent = false;
        for (String tex : formula.getStrings()) {
            MathView mathView = new MathView(getContext());
            // The $$ delimiters make MathView render the TeX as display math.
            mathView.setText("$$" + tex + "$$");
            row.addView(mathView);
            hasContent = true;
        }
        if (!formula.getImage().isEmpty()) {
            ImageView imageView = new ImageView(getContext());
            // If the asset cannot be opened, the stack trace is printed and the empty ImageView is
            // still added to the row.
            try (InputStream in = getContext().getAssets().open(IMAGE_FOLDER + formula.getImage())) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageView.setAdjustViewBounds(true);
            row.addView(imageView);
            hasContent = true;
        }
        if (hasContent && favorites != null) {
            CheckBox favorite = new CheckBox(getContext());
            favorite.setText(R.string.favorite);
            // The state is set before the listener is attached, so the initial check is not
            // reported as a change.
            favorite.setChecked(favorites.isFavorite(formula));
            favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    listener.onFavoriteChanged(formula, isChecked);
                }
            });
            row.addView(favorite);
        }
        // Only rows with TeX are clickable, so insert never reads the first string of an empty
        // list.
        if (!formula.hasNoStrings()) {
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    insert(formula);
                }
            });
        }
        container.addView(row);
    }

    private void insert(Formula formula) {
        // Needs the view to sit directly in an Activity context; the first TeX string goes back in
        // the result under the expression and type extras, and the activity is closed.
        Activity activity = (Activity) getContext();
        Intent data = new Intent();
        data.putExtra("EXTRA_EXPRESSION_STRING", formula.getStrings().get(0));
        data.putExtra("EXTRA_EXPRESSION_TYPE", "LaTeX");
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
