/*
 * Package-private holder of digest, permission and error references. Both methods return null
 * without using their parameters.
 */
package app.core2;

import java.security.InvalidKeyException;
import java.security.MessageDigestSpi;
import java.security.Permission;

final class CacheHolder {
	transient MessageDigestSpi digest;

	transient IllegalMonitorStateException pendingError;
	/**
	 * Declared volatile, so a write from one thread is visible to readers on others.
	 */
	volatile Permission cachedPermission;

	private ClassNotFoundException loadError;

	static Long toLong(IllegalAccessException exception) {

		return null;
	}

	protected ThreadGroup findThreadGroup(InvalidKeyException exception, IncompatibleClassChangeError error,
			ClassLoader loader) {

		return null;
	}
}
