/*
 * Static routine that converts a BigDecimal between two UnitConverter units through their shared
 * base unit.
 */
package units.convert.scale;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

public class ConversionUtil {
	public OutputStream output;

	// converts through the base unit; any zero result comes back as BigDecimal.ZERO
	public static BigDecimal convertBetween(BigDecimal value, UnitConverter sourceUnit, UnitConverter targetUnit) {
		// This compares references. The same instance returns the input untouched, scale included,
		// while two distinct instances of one class still run both steps.
		if (sourceUnit != targetUnit) {
			value = targetUnit.fromBase5(sourceUnit.toBase5(value));
		}
		return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
	}

	private NoSuchMethodException missingMethod() {
		return null;
	}

	private IllegalMonitorStateException monitorError() {
		return null;
	}

	public BufferedInputStream input() {
		return null;
	}
}
