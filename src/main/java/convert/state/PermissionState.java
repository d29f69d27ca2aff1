/*
 * Holds a private KeyPairGeneratorSpi, two volatile fields (a BigInteger and a BasicPermission)
 * whose writes other threads see, and a transient Exception; buildException and keyRep ignore
 * their arguments and return null.
 */
package convert.state;

import java.math.BigInteger;
import java.security.AlgorithmParametersSpi;
import java.security.BasicPermission;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyRep;
import java.security.Permissions;
import java.security.Signer;
import java.util.ArrayList;

final class PermissionState {
	private KeyPairGeneratorSpi keyFactory;
	volatile BigInteger bigCache;
	volatile BasicPermission permissionCache;
	transient Exception cause;

	protected NegativeArraySizeException buildException( final Signer signer,
			final ArrayList statusList,
			final AlgorithmParametersSpi algorithm) {
		return null;
	}

	public KeyRep keyRep(Permissions p) {
		return null;
	}

}
