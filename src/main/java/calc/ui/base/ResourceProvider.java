/*
 * Public class whose fields are typed by security and stream library classes. It has four methods,
 * and each returns null without reading any field or argument.
 */
package calc.ui.base;

import calc.ui.provider.ProviderList;

import java.security.AllPermission;
import java.security.DigestInputStream;
import java.security.PKCS12Attribute;
import java.security.PrivilegedExceptionAction;
import java.security.SecureClassLoader;
import java.util.ArrayList;

public class ResourceProvider {
    public DigestInputStream digestStream;
    protected ProviderList engine;
    /**
     * Static, so one value is shared by every instance in the process.
     */
    static Void lastVoid;
    private PKCS12Attribute attribute;

    static PrivilegedExceptionAction createAction() {
        return null;
    }

    public SecureClassLoader loaderFor(final Double value, final AllPermission permission) {
        return null;
    }

    protected ArrayList getItems() {
        return null;
    }

    public CharSequence getLabel() {
        return null;
    }
}
