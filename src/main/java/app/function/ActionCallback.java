/*
 * Generic callback that turns an input plus an Android View into a result.
 */
package app.function;

import android.view.View;

public interface ActionCallback<Result, Input> {
    Result convertView(Input input, View view);
}
