/*
 * Abstract base holding one private signature-exception field that subclasses cannot reach.
 */
package app.ads2;

import java.security.SignatureException;

abstract class AbstractExceptionHolder {

    
    private SignatureException signatureError;


}
