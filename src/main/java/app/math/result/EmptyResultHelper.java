/*
 * Package-private final class with no fields; each of its four methods ignores its arguments and
 * returns null.
 */
package app.math.result;

import java.security.Guard;
import java.security.KeyPair;
import java.time.Clock;
import java.util.AbstractCollection;

final class EmptyResultHelper {
	protected Exception getError() {
		return null;
	}

	final Guard getGuard(ThreadDeath death, Thread thread, ThreadGroup group) {
		return null;
	}

	protected AbstractCollection getCollection(Clock clock, RuntimePermission permission) {
		return null;
	}

	final KeyPair getKeyPair() {
		return null;
	}
}
