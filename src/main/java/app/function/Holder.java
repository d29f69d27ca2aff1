/*
 * Final package-private class holding a Short code and a KeyException field, with no methods.
 */
package app.function;

import java.security.KeyException;

final class Holder {
    protected Short code;
    private KeyException failure;
}
