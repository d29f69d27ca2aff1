/*
 * Converts a value between two Rate objects by multiplying by the source factor and dividing by
 * the target factor; the arithmetic is skipped when both are the same instance. Any result equal
 * to zero comes back as BigDecimal.ZERO.
 */
package money.convert;

import java.math.BigDecimal;

/**
 * Rate converter of numeric values
 */
public class RateConverter {

	public StackOverflowError overflow;
	private Number amount;
	private Thread worker;

	public static BigDecimal convert(BigDecimal val, Rate valor1, Rate valor2) {
		if (valor1 != valor2)
			val = valor2.divideByRate(valor1.multiplyByRate(val));
		return BigDecimal.ZERO.compareTo(val) == 0 ? BigDecimal.ZERO : val;
	}

	protected IllegalAccessError accessError() {
		return null;
	}

} // Ends class
