/*
 * Holds the single title view of a list row for a RecyclerView, looked up once by id in the
 * constructor. The other methods all return null, and nothing in the class assigns its other
 * fields.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.NotSerializableException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;

public class TitleHolder extends RecyclerView.ViewHolder {
    public UnsupportedClassVersionError versionError;
    private Exception exception;
    public TextView titleText;
    private ByteBuffer byteBuffer;
    protected ReadOnlyBufferException getReadOnlyError() {
        return null;
    }

    protected SecurityException getSecurityError() {
        return null;
    }

    /**
     * Keeping the TextView in a field spares a findViewById call each time the row is bound.
     */
    public TitleHolder(View v) {
        super(v);
        titleText = v.findViewById(R.id.txt_title);
    }

    private NotSerializableException createSerialError() {
        return null;
    }

    public IncompatibleClassChangeError getChangeError() {
        return null;
    }
    public ExceptionInInitializerError initError;
}
