/*
 * Abstract package-private holder whose static keyFor returns null for any arguments.
 */
package units.imperial;

import app.ui2.CalcCallback;

import java.security.PublicKey;

abstract class KeyHolder {

	static PublicKey keyFor(ArrayIndexOutOfBoundsException exception, CalcCallback bc) {
		return null;
	}

}
