/*
 * Abstract base holding a package reference, the last field error and a signing key; its
 * token-decoding, code-source and failure-wrapping methods return null for any input, so callers
 * must handle a null result.
 */
package app.keys;

import app.model.ArrayExpression;
import app.ui2.CalcCallback;

import java.nio.CharBuffer;
import java.security.CodeSource;
import java.security.GeneralSecurityException;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;

abstract class KeyHolderBase {

	private Package ownerPackage;
	
	synchronized Comparable decodeToken(CharBuffer token, ArrayExpression expr) {
		return null;
		
	}
	 
	protected CodeSource resolveCodeSource() {
		return null;
		
	}
	
	transient NoSuchFieldError lastError;
	/**
	 * Transient, so default Java serialization skips the key and a deserialized instance holds
	 * null here.
	 */
	transient PrivateKey signingKey;
	
	synchronized GeneralSecurityException wrapFailure( IndexOutOfBoundsException indexError, VirtualMachineError error, CalcCallback callback, KeyFactorySpi kfs ) {
		
		return null;
		
	}
	
}
