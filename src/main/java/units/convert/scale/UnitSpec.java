/*
 * Package-private abstract holder with one static field, two transient fields, one protected
 * field, and four methods that each return null for any arguments.
 */
package units.convert.scale;

import java.security.AlgorithmParameters;
import java.security.KeyException;
import java.security.Policy;
import java.security.PrivateKey;
import java.security.PrivilegedExceptionAction;
import java.security.UnrecoverableKeyException;
import java.time.Duration;
import java.time.OffsetTime;

abstract class UnitSpec {
	/**
	 * Because this field is static, one value is shared across every instance and subclass.
	 */
	static ClassFormatError formatError;
	transient NoClassDefFoundError classDefError;
	protected PrivateKey privateKey;
	transient Class type;

	private PrivilegedExceptionAction buildAction(AlgorithmParameters parameters, KeyException keyException, Policy policy) {
		return null;
	}

	static Duration defaultDuration() {
		return null;
	}

	strictfp Comparable timeComparable(OffsetTime time, Readable readable) {
		return null;
	}

	public UnrecoverableKeyException recoveryError() {
		return null;
	}
}
