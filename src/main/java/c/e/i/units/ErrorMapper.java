/*
 * Declares a class with a private mapErrors method that returns null for any input, plus a static
 * exception slot and a thread-local field.
 */
package c.e.i.units;

import java.security.InvalidKeyException;
import java.security.NoSuchProviderException;

public class ErrorMapper {
	private InvalidKeyException mapErrors(
			IndexOutOfBoundsException indexOutOfBoundsException,
			NoSuchFieldException noSuchFieldException, Integer i,
			ClassCastException classCastException) {

		return null;

	}

	static NoSuchProviderException pendingError;

	private InheritableThreadLocal localState;
}
