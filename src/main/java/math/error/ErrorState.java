/*
 * Holds one shared static policy reference and two volatile per-instance references, with no
 * methods.
 */
package math.error;

import java.security.DigestInputStream;
import java.security.Policy;

/**
 * Class holding stub/dummy fields.
 */
public class ErrorState {

    static Policy sharedPolicy;

    volatile DigestInputStream stream;

    volatile InterruptedException interruption;
}
