/*
 * Final package-private class whose two instance methods each return null for any arguments.
 */
package units.convert.scale;

import java.security.AccessControlException;
import java.security.SecureRandomSpi;

final class RandomHelper {
	public Float floatFor(SecureRandomSpi spi) {
		return null;
	}

	strictfp AccessControlException accessError(Exception error, ClassNotFoundException missingClass,
			InterruptedException interruption) {
		return null;
	}
}
