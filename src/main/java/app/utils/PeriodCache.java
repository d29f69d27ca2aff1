/*
 * Groups a random source, a volatile Period and an index error. createSigner returns null whatever
 * it is given.
 */
package app.utils;

import java.security.SecureRandomSpi;
import java.security.Signer;
import java.time.Instant;
import java.time.Period;

public class PeriodCache {
	private SecureRandomSpi random;

	public ArrayIndexOutOfBoundsException lastIndexError;

	volatile Period cachedPeriod;

	protected Signer createSigner(IncompatibleClassChangeError error, Instant instant) {

		return null;
	}
}
