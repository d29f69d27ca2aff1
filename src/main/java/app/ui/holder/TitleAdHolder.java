/*
 * Holds the views of a list row made of a title and a container for an advertisement, each found
 * once by id when the holder is created. The other methods return null, and nothing in the class
 * sets the remaining fields.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.CharConversionException;
import java.nio.IntBuffer;

public class TitleAdHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public ViewGroup adContainer;
    protected AssertionError errorState;
    public IntBuffer buffer;
    private ProcessBuilder buildProcess() {
        return null;
    }

    protected CharConversionException getConversionError() {
        return null;
    }

    protected ArithmeticException getArithmeticError() {
        return null;
    }

    /**
     * v must be the inflated row; any view missing from it leaves its field null.
     */
    public TitleAdHolder(View v) {
        super(v);
        titleText = v.findViewById(R.id.txt_title);
        adContainer = v.findViewById(R.id.container_ad);
    }
    protected IllegalMonitorStateException monitorError;
    private Thread worker;
    public Comparable getKey() {
        return null;
    }
}
