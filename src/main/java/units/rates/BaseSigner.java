/*
 * Abstract package-private holder of a key generator, a cloneable, a count, and a CodeSigner
 * shared by all instances.
 */
package units.rates;

import java.security.CodeSigner;
import java.security.KeyPairGeneratorSpi;

abstract class BaseSigner {

	protected KeyPairGeneratorSpi keyGenerator;

	public Cloneable cloneable;
	
	protected Integer count;

	static CodeSigner signer;
	
}
