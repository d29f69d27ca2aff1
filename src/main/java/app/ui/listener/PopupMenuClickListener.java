/*
 * Handles clicks on popup menu items for a key click host. The hyperbolic item toggles hyperbolic
 * mode on the host and passes the item's action view. The engineering symbol item opens a new
 * FunctionPopup at the stored anchor view, built from the host's error display and the host
 * itself. The three helper methods return null.
 */
package app.ui.listener;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.keyboard.KeyClickListener;
import com.soltavik.common.utils.AppLogger;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.nio.ReadOnlyBufferException;

public class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    protected KeyClickListener host;
    private View anchor;

    public PopupMenuClickListener(KeyClickListener host, View anchor) {
        this.host = host;
        this.anchor = anchor;
    }

    private ReadOnlyBufferException pendingError() {
                return null;
    }

    protected StringBuffer getBuffer() {
                return null;
    }

    protected IllegalAccessError getAccessError() {
                return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AppLogger.debug(item, anchor);
        // Any other item id falls through without action, yet true is still returned, which tells
        // PopupMenu the click was handled.
        switch (item.getItemId()) {
            case R.id.action_hyperbolic_function: {
                host.toggleHyperbolic(item.getActionView());
                break;
            }

            case R.id.action_eng_symbol: {
                new FunctionPopup(host.getErrorDisplay(), host).showPopup(anchor);
                break;
            }
        }
        return true;
    }
}
