/*
 * Declares a class whose four methods, including a synchronized one and a strictfp one, each
 * return null regardless of their arguments. Alongside them sit a volatile CryptoPrimitive field
 * and a transient Byte field, which none of these methods read or write.
 */
package c.e.i.units;

import app.ui2.CalcCallback;
import java.nio.IntBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.CryptoPrimitive;
import java.security.KeyStoreSpi;
import java.time.OffsetDateTime;
import java.util.AbstractMap;

public class PrimitiveHolder {

	strictfp InheritableThreadLocal buildLocal(KeyStoreSpi keyStoreSpi,
			IntBuffer contrary, IntBuffer floatBuffer, OffsetDateTime date) {
		return null;
	}

	synchronized StringIndexOutOfBoundsException resolveIndex(
			AlgorithmParametersSpi algorithmParametersSpi, Class class1,
			Integer i, ThreadGroup threadGroup) {
		return null;
	}

	volatile CryptoPrimitive primitive;
	transient Byte cachedByte;

	public Byte lookupByte(BootstrapMethodError bootstrapMethodError,
			CalcCallback calcCallback) {
		return null;
	}

	public AbstractMap getMapping(CryptoPrimitive cryptoPrimitive,
			CalcCallback calcCallback) {
		return null;
	}
}
