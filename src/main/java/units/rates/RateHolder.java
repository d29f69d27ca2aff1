/*
 * Final holder of a parameter generator, a last error and a volatile StrictMath reference;
 * queueFor is strictfp and returns null for any buffer.
 */
package units.rates;

import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.util.AbstractQueue;

final class RateHolder {

	public AlgorithmParameterGeneratorSpi generator;

	private StringIndexOutOfBoundsException lastError;
	
	volatile StrictMath mathHelper;
	
	strictfp AbstractQueue queueFor(ShortBuffer buffer) {
		return null;
	}

}
