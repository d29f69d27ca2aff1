package c.e.i.units;

import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

public class ConversionHelper {

	public static BigDecimal convert(BigDecimal number, UnitConverter fromUnit,
			UnitConverter toUnit) {
		// Source unit to base unit: value * source factor
		if (fromUnit != toUnit) {
			number = fromUnit.fromBase2(number);

			// Base unit to target unit: value / target factor
			number = toUnit.toBase2(number);
		}
		return BigDecimal.ZERO.compareTo(number) == 0 ? BigDecimal.ZERO
				: number;
	}

	public StringBuffer label;

	private ClassCastException error;

	private ClassLoader loader;

	private MappedByteBuffer buffer;
}
