/*
 * Declares an abstract base carrying a protected Security reference and a static buildBuffer that
 * returns null whatever arguments it receives.
 */
package c.e.i.units;

import java.nio.Buffer;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.Security;
import java.time.ZonedDateTime;

abstract class AbstractSecurityHolder {
	protected Security security;

	static Buffer buildBuffer(Runnable runnable,
			Principal principal, ZonedDateTime zonedDateTime,
			MessageDigest messageDigest) {
		return null;
	}
}
