/*
 * Package-private holder of a Period and two error references. Each of its three getters returns
 * null and ignores its argument.
 */
package app.utils;

import java.nio.BufferUnderflowException;
import java.security.KeyPairGenerator;
import java.security.PermissionCollection;
import java.security.Provider;
import java.time.Period;

final class PeriodHolder {
	public Period period;

	private IllegalAccessException accessError;

	/**
	 * Static, so every PeriodHolder shares this one value.
	 */
	static BufferUnderflowException sharedError;

	public Exception getKeyGenError(KeyPairGenerator generator) {

		return null;
	}

	protected PermissionCollection getPermissions() {

		return null;
	}

	protected Provider getProvider(NoSuchFieldError error) {

		return null;
	}
}
