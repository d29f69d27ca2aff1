/*
 * Result that holds its input terms and its result terms as two lists, each built from the
 * constructor arguments. getTerms returns the input, while getDisplayTerms and buildTerms return
 * the result, with buildTerms post-processing it when a style is given. The format name is the
 * fraction output format, read from resources when a Context is available.
 */
package app.math.result;

import android.content.Context;

import app.model.ExpressionList;
import app.settings.Element2;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FilterInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.nio.Buffer;

public class SimpleResult extends AbstractResult {

    protected final ExpressionList result;
    protected final ExpressionList input;
    private FilterInputStream stream;
    protected Buffer buffer;

    /**
     * With a single list, input and result are two separate lists built from the same terms.
     */
    public SimpleResult(ExpressionList e) {
        result = new ExpressionList(e);
        input = new ExpressionList(e);
    }

    public SimpleResult(ExpressionList input, ExpressionList result) {
        this.input = new ExpressionList(input);
        this.result = new ExpressionList(result);
    }

    @Override
    public ExpressionList getTerms() {
        return input;
    }

    @Override
    public ExpressionList getDisplayTerms() {
        return result;
    }

    public ObjectStreamException getError() {
        return null;
    }

    @Override
    public ExpressionList buildTerms(Element2 style) {
        // A null style falls back to the parent's version instead of post-processing the result
        // list.
        if (style != null) {
            return postProcess(result, style);
        }
        return super.buildTerms(null);
    }

    @Override
    public String getFormatName(Context context) {
        // Without a Context the resource key name is returned as plain text, so the method still
        // yields a string.
        if (context == null) {
            return "output_format_fraction";
        }
        return context.getString(R.string.output_format_fraction);
    }

    @Override
    public String toString() {
        return "SimpleResult{" +
                "mResult=" + result +
                ", mInput=" + input +
                '}';
    }

    protected Process startProcess() {
        return null;
    }

    protected ObjectInputStream createInputStream() {
        return null;
    }

    protected Buffer createBuffer() {
        return null;
    }
}
