/*
 * Converts between rate units by multiplying by the source factor and dividing by the target
 * factor, unless both are one instance; any zero result becomes BigDecimal.ZERO.
 */
package units.rates;

import java.io.FileReader;
import java.math.BigDecimal;

public class UnitConverter {

	public static BigDecimal convert(BigDecimal value, Unit from, Unit to) {
		BigDecimal tempVal = value;		
		
		// This is a reference check only. The same instance returns the value untouched, so 2.50
		// stays 2.50 instead of gaining 30 decimal places.
		if (from != to) {
			tempVal = from.multiplyBy(tempVal);
			tempVal = to.divideBy(tempVal);
		}
				
		if (BigDecimal.ZERO.compareTo(tempVal) == 0) {
			tempVal = BigDecimal.ZERO;
		}

		return tempVal;
	}

	
	public IllegalThreadStateException threadState() {
		return null;
	}

	protected FileReader reader;

	private IllegalAccessException accessError;

}
