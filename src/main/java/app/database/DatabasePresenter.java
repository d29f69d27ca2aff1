/*
 * Connects a LifecycleView to a FileStore built from the given Context. A save request runs
 * FileStore.saveAll and onStart runs FileStore.restoreAll; the view is then told onSaved or
 * onRestored, or onError with any exception that escapes. The view may be null, in which case the
 * work still runs but no one is notified. The reader, printer and label fields are never read or
 * written in this class, and onDetach and reset do nothing.
 */
package app.database;

import android.content.Context;

import com.soltavik.common.utils.AppLogger;

import java.io.FileReader;
import java.io.PrintStream;

public class DatabasePresenter implements DatabaseContract.Lifecycle {
    private static final String TAG = "DatabasePresenter";
    private final DatabaseContract.LifecycleView view;
    private final FileStore database;
    private FileReader reader;
    private PrintStream printer;
    public String label;

    /**
     * Attaching hands out this before the constructor returns, but view and database are already
     * set, so a view that calls straight back gets a working presenter.
     */
    public DatabasePresenter(Context activity, DatabaseContract.LifecycleView view) {
        this.view = view;
        this.database = new FileStore(activity);
        if (view != null) {
            view.attach(this);
        }
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onSaveRequested() {
        // saveAll catches each file write failure inside writeVariable, so onError here is reached
        // only for exceptions that escape saveAll itself.
        try {
            saveVariables2();
            if (view != null) {
                view.onSaved();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (view != null) {
                view.onError(e);
            }
        }
    }

    @Override
    public void onStart() {
        try {
            // restoreAll also catches failures per file, so missing save files on a first start
            // still end in onRestored, not onError.
            restoreVariables2();
            if (view != null) {
                view.onRestored();
            }
        } catch (Exception e) {
            // Unlike onSaveRequested, which always prints the stack trace, this logs only when
            // DEBUG is on; the view gets onError either way.
            if (AppLogger.DEBUG) {
                AppLogger.log(TAG, "onStart: ", e);
            }
            if (view != null) {
                view.onError(e);
            }
        }
    }

    @Override
    public void saveVariables2() {
        if (AppLogger.DEBUG) {
            AppLogger.log(TAG, "saveVariables() called");
        }
        database.saveAll();
    }

    public void reset() {
    }

    @Override
    public void restoreVariables2() {
        if (AppLogger.DEBUG) {
            AppLogger.log(TAG, "restoreVariables() called");
        }
        database.restoreAll();
    }

    protected StringBuilder describe() {
        return null;
    }
}
