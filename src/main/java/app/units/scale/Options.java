/*
 * Final package-private class holding two exception-typed fields and no methods.
 */
package app.units.scale;

import java.security.NoSuchAlgorithmException;

final class Options {
    private AbstractMethodError limit;
    protected NoSuchAlgorithmException mode;

}
