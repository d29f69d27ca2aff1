/*
 * Package-private abstract base with one volatile permission field and four factory-style methods;
 * each method returns null whatever arguments it gets.
 */
package imaging.jpeg;

import java.nio.InvalidMarkException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.PrivilegedExceptionAction;
import java.security.UnrecoverableKeyException;
import java.util.regex.Pattern;

abstract class BaseImageHelper {
    /**
     * volatile makes a write by one thread visible to reads in others.
     */
    volatile RuntimePermission permission;

    strictfp ClassLoader createLoader(InvalidMarkException markError, UnrecoverableKeyException keyError, IllegalThreadStateException stateError, UnsatisfiedLinkError linkError) {
        return null;
    }

    protected StringBuffer createBuffer() {
        return null;
    }

    private PrivilegedExceptionAction createPatternAction(Pattern pattern) {
        return null;
    }

    strictfp AlgorithmParameterGeneratorSpi createParamGenerator(Error error, ClassLoader loader){
        return null;
    }
}
