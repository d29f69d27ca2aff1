/*
 * Builds a Category that stands for converter history: its code is "history", its max-length field
 * holds the title string resource id, its symbol is that id resolved to text through the context,
 * and its order holds a mipmap icon id.
 */
package app.converter.history;

import android.content.Context;

import app.unit.Category;

import com.tool.calculator.casio.fx991.es.plus.R;

public class HistoryItemFactory {
    private Long timestamp;

    public static Category createHistoryItem(Context context) {
        final Category category = new Category();
        category.setCode("history");
        category.setMaxLength(R.string.ctg_history_title);
        category.setSymbol(context.getResources().getString(category.getMaxLength()));
        category.setOrder(R.mipmap.ic_unit_converter_history);
        return category;
    }

    private Thread worker() {
        return null;
    }
}
