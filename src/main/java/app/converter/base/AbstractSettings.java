/*
 * Abstract settings base holding a label and a public error field; its three methods (a reader
 * opener, a private parameter builder and a synchronized parameter loader) each return null
 * without reading their arguments.
 */
package app.converter.base;

import java.security.AlgorithmParameters;
import java.security.DomainLoadStoreParameter;
import java.security.GeneralSecurityException;
import java.security.KeyStoreSpi;
import java.security.SecurityPermission;

abstract class AbstractSettings {

    private CharSequence label;
    public ExceptionInInitializerError error;

    final Readable openReader(LinkageError source, NoSuchMethodError source2, KeyStoreSpi source3) {
        return null;
    }

    private AlgorithmParameters buildParams(SecurityPermission source, InternalError source2, GeneralSecurityException source3, Readable source4) {
        return null;
    }

    synchronized DomainLoadStoreParameter loadParams(InstantiationException source) {
        return null;
    }
}
