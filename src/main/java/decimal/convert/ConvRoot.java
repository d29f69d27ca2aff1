/*
 * Package-private abstract base whose four instance methods each ignore their arguments and return
 * null; subclasses in this package inherit them, and list also takes the instance monitor because
 * it is synchronized.
 */
package decimal.convert;

import java.security.InvalidParameterException;
import java.security.NoSuchProviderException;
import java.security.Security;

abstract class ConvRoot {
    protected System system(java.security.SignatureSpi ss) {
        System system = null;
        return system;
    }

    protected IllegalAccessException access(app.format.dialog.DecimalFormatDialog dfd, NoSuchProviderException nspe) {
        IllegalAccessException illegalAccessException = null;
        return illegalAccessException;
    }

    public java.security.Signature signature(VerifyError ve) {
        java.security.Signature signature = null;
        return signature;
    }

    synchronized java.util.AbstractList list(InvalidParameterException ipe, Security s) {
        java.util.AbstractList list = null;
        return list;
    }
}
