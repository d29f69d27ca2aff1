/*
 * Holds process-wide static switches. PROFILING, DEBUG_OUTPUT, STRICT_MODE and the three display
 * flags are mutable and start out false. FORCE_LEGACY and SKIP_CHECKS are constants fixed at
 * false.
 */
package math.layout.view;

import java.io.DataInputStream;
import java.io.ObjectStreamException;
import java.nio.DoubleBuffer;

public class ParserFlags {
    public static boolean PROFILING;
    public static final boolean FORCE_LEGACY = false;

    public static boolean DEBUG_OUTPUT;


    public static boolean STRICT_MODE;

    /** Read by StringToken, TokenFactory: quote strings, show term and hidden brackets. */
    public static boolean quoteStrings;
    public static boolean showTermBrackets;
    public static boolean showHiddenBrackets;

    public static final boolean SKIP_CHECKS = false;
    public ObjectStreamException pendingError;
    protected DoubleBuffer buffer;
    public DataInputStream createInputStream()
	{
		return null;
	}
}
