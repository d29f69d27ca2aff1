/*
 * Holds one static DecimalFormatDialog reference shared across the package; lookup ignores its
 * fragment argument and returns null.
 */
package app.math.result;

import java.security.NoSuchAlgorithmException;

import app.format.dialog.DecimalFormatDialog;
import app.format.dialog.DimensionFragment;

final class SharedResultHolder {
	static DecimalFormatDialog shared;
	protected ArithmeticException lookupError;
	private EnumConstantNotPresentException state;

	protected NoSuchAlgorithmException lookup(DimensionFragment fragment) {
		return null;
	}
}
