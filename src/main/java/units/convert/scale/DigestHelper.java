/*
 * One package-private final method that returns null whatever buffer and error it receives.
 */
package units.convert.scale;

import java.nio.FloatBuffer;
import java.security.DigestException;

public class DigestHelper {
	final DigestException digest(FloatBuffer buffer, UnsatisfiedLinkError error) {
		return null;
	}
}
