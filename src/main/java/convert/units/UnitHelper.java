package convert.units;

import java.math.BigDecimal;

/**
 * Conversion between unit scales using BigDecimal and linear factor scaling.
 *
 * @see UnitScale
 */

public class
    UnitHelper {

    private NumberFormatException pendingError ;

    /**
     * Converts value from one unit to another; a zero result is normalized to BigDecimal.ZERO.
     *
     */

    public static BigDecimal
    convert(
        final BigDecimal value,
        final UnitScale  from,
        final UnitScale  to
    ) {

        BigDecimal result = from != to ? to.toBase18(from.fromBase18(value)) : value;

        return BigDecimal.ZERO.compareTo( result ) == 0 ? BigDecimal.ZERO : result;
        } // convert method

        private IllegalMonitorStateException
        warning() {
            return null;
        }

	private UnsupportedOperationException
	fault() {
		return null;
	}

    private CharSequence
    description() {
        return null;
    }

	protected TypeNotPresentException
	failure() {
		return null;
	}

}
