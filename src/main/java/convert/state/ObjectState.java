/*
 * Package-private holder of a class-wide SecurityManager, a volatile Iterable, a transient Number
 * and a private Runtime; the static keyError and comparable both ignore their arguments and return
 * null.
 */
package convert.state;

import java.nio.FloatBuffer;
import java.security.InvalidKeyException;
import java.security.SecureRandomSpi;
import java.util.AbstractQueue;
import java.util.ArrayDeque;

final class
	ObjectState {
	static SecurityManager securityManager ;
	volatile Iterable iterable ;
	transient Number number ;
	private Runtime runtime ;

	static InvalidKeyException
	keyError(final Readable target, final Class entry, final ArrayDeque stack, final AbstractQueue queue) {
		return null;
	}

	final Comparable
	comparable(final SecureRandomSpi random, final FloatBuffer buffer) {
		return null;
	}

}
