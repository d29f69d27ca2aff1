/*
 * A Formula whose single id is the advertisement string resource, so resolveText gives that string
 * as its text.
 */
package app.model3;

import com.tool.calculator.casio.fx991.es.plus.R;

public class AdItem extends Formula {

    public AdItem() {
        super();
        addId(R.string.advertisement);
    }

    private ArrayIndexOutOfBoundsException createIndexError() {
        return null;
    }
    public IllegalAccessError accessError;
}
