/*
 * Turns a tapped stat popup item into an action on the stat view by comparing the item's title
 * text. A tap passes through up to three stages in order: switching the regression type, running
 * an editor or calculation command, then inserting a statistic token or function into the input.
 * Every path finishes by calling the inherited handler and returning its result, so the base
 * behaviour runs after any stat action.
 */
package calc.stat.menu;

import android.view.MenuItem;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.IOException;
import java.io.SequenceInputStream;

import app.stats.regression.RegressionType;
import app.ui.listener.PopupMenuClickListener;
import app.engine.token.function.Function;
import calc.stats.StatLabels;
import math.expr.token.Token;
import app.text.HtmlFormatter;

class StatMenuClickListener extends PopupMenuClickListener {
    /**
     * Receives every action; the same object is also passed to the superclass constructor.
     */
    private final StatView statView;

    StatMenuClickListener(StatView statView, View view) {
        super(statView, view);
        this.statView = statView;
    }

    private SequenceInputStream createStream() {
        return null;
    }

    protected IOException pendingError() {
        return null;
    }

    /**
     * For example, the title "Median" matches no type and no command, lands on the median branch,
     * inserts StatLabels.median() and then returns the base handler's result.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Labels are rendered from HTML before comparing, matching how the builder added them; the
        // loop stops at the first type whose text equals the title.
        for (RegressionType regressionType : RegressionType.values()) {
            if (HtmlFormatter.fromHtml(regressionType.getLabel()).toString().equals(menuItem.getTitle().toString())) {
                this.statView.applyMode(regressionType);
                break;
            }
        }
        // This is not an else of the type loop, so a type tap also runs through these checks. No
        // branch fires unless the title equals one of these resource strings.
        String charSequence = menuItem.getTitle().toString();
        if (this.statView.getController().getString(R.string.stat_insert_a_row, new Object[0]).equals(charSequence)) {
            this.statView.insertRow();
        } else if (this.statView.getController().getString(R.string.stat_delete_a_row, new Object[0]).equals(charSequence)) {
            this.statView.deleteRow();
        } else if (this.statView.getController().getString(R.string.stat_delete_all, new Object[0]).equals(charSequence)) {
            this.statView.deleteAll();
        } else if (this.statView.getController().getString(R.string.stat_1_variable_calc, new Object[0]).equals(charSequence)) {
            this.statView.calculateOneVar();
        } else if (this.statView.getController().getString(R.string.stat_2_variable_calc, new Object[0]).equals(charSequence)) {
            this.statView.calculateTwoVar();
        } else if (this.statView.getController().getString(R.string.stat_regression_calc, new Object[0]).equals(charSequence)) {
            this.statView.calculateRegression();
        } else if (charSequence.startsWith(this.host.getErrorDisplay().getString(R.string.graph_regression, new Object[0]))) {
            this.statView.showRegressionGraph();
        }
        // Re-read after the command chain; command titles such as insert row find no match below
        // and reach the final unknown-title branch.
        charSequence = menuItem.getTitle().toString();
        // The data item reapplies the current mode, which reopens the editor and reshapes the data
        // matrix without changing the type.
        if (this.statView.getController().getString(R.string.stat_data, new Object[0]).equals(charSequence)) {
            StatView specifics = this.statView;
            specifics.applyMode(specifics.getMode());
        } else {
            StatView specifics;
            Token[] tokenArr;
            if ("\u2211x²".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.sumX2()};
            } else if ("\u2211x".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.sumX()};
            } else if ("\u2211y²".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.sumY2()};
            } else if ("\u2211y".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.sumY()};
            } else if ("\u2211xy".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.sumXY()};
            } else if ("\u2211x³".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.sumX3()};
            } else if ("\u2211x²y".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.sumX2Y()};
            } else if ("\u2211x⁴".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.sumX4()};
            } else if ("n (Number of items)".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.numberOfItems()};
            } else if ("Mean_x (Mean of x)".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.meanX()};
            } else if ("\u03c3x (Population standard derivation)".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.populationStdX()};
            } else if ("sx (Sample standard derivation)".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.sampleStdX()};
            } else if ("Mean_y".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.meanY()};
            } else if ("\u03c3y (Population standard derivation)".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.populationStdY()};
            } else if ("sy (Sample standard derivation)".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.sampleStdY()};
            } else if ("min(x)".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.minX()};
            } else if ("max(x)".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.maxX()};
            } else if ("min(y)".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.minY()};
            } else if ("max(y)".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.maxY()};
            } else if ("Median".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.median()};
            } else if ("Q1".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.quantile1()};
            } else if ("Q3".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.quantile3()};
            } else if ("r Correlation".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.dCorrelation()};
            } else if ("A Coefficient".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.aCoefficient()};
            } else if ("B Coefficient".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.bCoefficient()};
            } else if ("C Coefficient".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.cCoefficient()};
            } else if ("x̂".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.estimateX()};
            } else if ("ŷ".equals(charSequence)) {
                specifics = this.statView;
                tokenArr = new Token[]{StatLabels.estimateY()};
            } else {
                // Distribution items insert a function rather than tokens, so they take a separate
                // path with early returns instead of reaching the shared insertTokens call.
                StatView statView;
                Function function;
                if ("Q".equals(charSequence)) {
                    statView = this.statView;
                    function = StatLabels.cdfNormalQ();
                } else if ("P".equals(charSequence)) {
                    statView = this.statView;
                    function = StatLabels.cdfNormalP();
                } else if ("R".equals(charSequence)) {
                    statView = this.statView;
                    function = StatLabels.cdfNormalR();
                } else if (!"⇨t".equals(charSequence)) {
                    return super.onMenuItemClick(menuItem);
                } else {
                    specifics = this.statView;
                    tokenArr = new Token[]{StatLabels.normalizeVariate()};
                    specifics.insertTokens(tokenArr);
                    return super.onMenuItemClick(menuItem);
                }
                statView.insertFunction(function);
                return super.onMenuItemClick(menuItem);
            }
            // Reached by every token branch above; exactly one token is inserted per tap.
            specifics.insertTokens(tokenArr);
        }
        return super.onMenuItemClick(menuItem);
    }
}
