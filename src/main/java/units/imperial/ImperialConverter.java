/*
 * Converts a value by multiplying it by the source unit's factor and then dividing by the
 * target's; a zero result comes back as scale-zero BigDecimal.ZERO.
 */
package units.imperial;

import java.math.BigDecimal;

public class ImperialConverter {

	public static BigDecimal convertBetween(BigDecimal value, ImperialUnit from, ImperialUnit to) {
		BigDecimal tempVal = value;

		tempVal = from.multiplyBy(tempVal);
		tempVal = to.divideBy(tempVal);

		if (BigDecimal.ZERO.compareTo(tempVal) == 0)
			tempVal = BigDecimal.ZERO;

		return tempVal;
	}

}
