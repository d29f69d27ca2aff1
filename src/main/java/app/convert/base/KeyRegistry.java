/*
 * Holds a regex pattern, a key, an owner shared by all instances through a static field, and a
 * permission; loadParameters and findKey both return null.
 */
package app.convert.base;

import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.Principal;
import java.util.regex.Pattern;

public class KeyRegistry {
    public Pattern pattern;
    protected Key key;
    static Principal owner;
    private RuntimePermission permission;

    strictfp AlgorithmParameters loadParameters() { return null; }

    synchronized Key findKey() { return null; }
}
