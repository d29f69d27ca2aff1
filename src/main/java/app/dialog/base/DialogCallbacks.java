/*
 * Contract both dialog bases implement: supply a layout id, set up the created view, and show on
 * an activity.
 */
package app.dialog.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public interface DialogCallbacks {
    void showWithTag(FragmentActivity activity, View view);

    void onViewCreated(View view, Bundle savedInstanceState);

    int getLayoutId();
}
