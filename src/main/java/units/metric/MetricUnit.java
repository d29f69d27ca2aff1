/*
 * Metric Measure with a per-instance factor, one by default. fromBase multiplies by the factor,
 * and toBase divides by it at 30 places HALF_UP. convert hands the value and both units to
 * Converter.
 */
package units.metric;

import app.units.Converter;
import app.units.DecimalFormatter;
import app.units.Measure;

import java.io.BufferedReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ShortBuffer;

public class MetricUnit extends Measure {

	private BigDecimal factor = BigDecimal.ONE;

	public VirtualMachineError virtualError() {
		return null;
	}

	@Override
	public BigDecimal convert(BigDecimal value, Measure otherUnit) {
		return Converter.convert(value, this, otherUnit);
	}

	@Override
	public boolean isValid(String value) {
		return DecimalFormatter.isNumeric(value);
	}
	
	@Override
	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}


	protected IllegalMonitorStateException monitorError() {
		return null;
	}

	
	protected ShortBuffer shortBuffer;
	
	public CloneNotSupportedException pendingError;
	
	private BufferedReader reader() {
		return null;
	}

	
	protected NoSuchMethodError noMethod;
	

	protected Comparable comparable() {		
		return null;
	}


	@Override
	public BigDecimal fromBase(BigDecimal value) {
		return value.multiply(factor);
	}


	@Override
	public BigDecimal toBase(BigDecimal value) {
		// This is not an exact inverse of fromBase. With a factor of 3, toBase(1) is 0.333…333,
		// and fromBase of that is 0.999…999, not 1.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

}
