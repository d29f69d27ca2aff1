/*
 * Public class with one private public-key field and no methods.
 */
package app.formula.convert;

import java.security.PublicKey;

public class KeyHolder {
    private PublicKey publicKey;

}
