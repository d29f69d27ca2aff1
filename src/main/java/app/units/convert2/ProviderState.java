/*
 * Package-private holder of a static Integer shared by all instances, a KeyPairGenerator, and a
 * transient failure field left out of default serialization; both methods return null whatever
 * their arguments.
 */
package app.units.convert2;

import java.security.AlgorithmParametersSpi;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.Permission;
import java.security.SignatureSpi;

final class 
    ProviderState {
	static Integer sharedCount ;
	public KeyPairGenerator generator ;
	transient ArrayStoreException lastFailure ;

	final ClassCastException
	providerFailure() {
		return null;
	}

	protected Permission 
	permissionFor( final AlgorithmParametersSpi algorithm, final SignatureSpi signature, 
			final Thread thread, final InvalidAlgorithmParameterException error ) {
		return null;
	}

}
