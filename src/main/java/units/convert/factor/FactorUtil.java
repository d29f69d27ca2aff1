package units.convert.factor;

import java.math.BigDecimal;

public class FactorUtil {
	public Iterable items;
	protected Integer count;
	private ClassNotFoundException missingClass;
	private ClassCircularityError circularityError;

	private InstantiationError instantiationError() {
		return null;
	}

	// converts through the base unit; any zero result comes back as BigDecimal.ZERO
	public static BigDecimal convertBetween(BigDecimal value, BaseConverter fromUnit, BaseConverter toUnit) {
		if (fromUnit != toUnit) {
			value = toUnit.fromBase6(fromUnit.toBase6(value));
		}
		return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
	}
}
