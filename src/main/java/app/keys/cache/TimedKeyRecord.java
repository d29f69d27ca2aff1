/*
 * Holds a clock, an expiry time, a volatile cached flag and a math helper; its private nonce and
 * entry builders return null for any arguments.
 */
package app.keys.cache;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.AbstractCollection;

public class TimedKeyRecord {
	
	private UnsupportedClassVersionError createNonce(ZoneId zone, SecureRandom random, PrivateKey privateKey, ZonedDateTime startDate) {
		return null;
		
	}
	
	private AbstractCollection buildEntries() {
		return null;
		
	}
	
	protected Clock clock;
	/**
	 * Volatile, so a write from one thread is seen by later reads in other threads without
	 * locking.
	 */
	volatile Byte cachedFlag;
	protected StrictMath mathHelper;
	protected OffsetDateTime expiresAt;

}
