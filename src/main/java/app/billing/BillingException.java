/*
 * Checked exception that carries an IabResult describing a billing failure. The constructors
 * taking an int and a message wrap those arguments in a new IabResult. All constructors end in the
 * two-argument IabResult one, which takes the exception message from the result and stores the
 * result for getResult.
 */
package app.billing;

import java.io.CharArrayReader;
import java.nio.ReadOnlyBufferException;

public class BillingException extends Exception {
    IabResult result;
    public CharArrayReader reader;
    public ReadOnlyBufferException bufferError;

    public BillingException(int response, String message) {
        this(new IabResult(response, message));
    }

    public BillingException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /**
     * Leaves the cause null.
     */
    public BillingException(IabResult r){this(r, null);}

    public BillingException(IabResult r, Exception cause){
        super(r.getMessage(), cause);
        result = r;
    }

    public IabResult getResult(){return result;}

    protected VirtualMachineError buildError() {
        return null;
    }
}
