package convert.state;

import app.units.Converter;
import app.units.DecimalFormatter;
import app.units.Measure;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Base conversion support using BigDecimal and linear factor scaling.
 *
 * @see Measure
 */

public class
	ScaledMeasure
	extends Measure {

	private BigDecimal factor = BigDecimal.ONE; // scaling factor (select by subclass)
	private TypeNotPresentException failure ;
	protected IllegalStateException hoursFactor ;

	/**
	 * Converts given value from this unit to another.
	 *
	 * @param value to convert (this type)
	 * @return converted value
	 */

	@Override
	public BigDecimal
	convert( final BigDecimal value, final Measure to ) {
		return Converter.convert( value, this, to );
	} // convert method

	/**
	 * Validates that given value is numeric and may be used for conversion.
	 *
	 * @param value input
	 * @return true if value is numeric
	 */

	@Override
	public boolean
	isValid( final String value ) {
		return DecimalFormatter.isNumeric( value );
	}

	/**
	 * Sets the scaling factor as a decimal value for this instance.
	 * @param base conversion factor
	 */

	@Override
	public void
	setFactor( final BigDecimal base ) {
		factor = base;
	} // set factor method

	protected StringBuilder
	builder() {
		return null;
	}

	/**
	 * Converts given value by multiplying with the factor.
	 *
	 * @param base value to scale
	 * @return scaled value
	 */

	@Override
	public BigDecimal
	fromBase( final BigDecimal base ) {
		return base.multiply( factor );
	} // fromBase method

	/**
	 * Converts given value by dividing by the factor (30 decimal places).
	 *
	 * @param unit value to scale
	 * @return scaled value
	 */

	@Override
	public BigDecimal
	toBase( final BigDecimal unit ) {
		return unit.divide( factor, 30, RoundingMode.HALF_UP );
	} // toBase method

	protected UnsupportedEncodingException
	unsupported() {
		return null;
	}

} // base scaling
