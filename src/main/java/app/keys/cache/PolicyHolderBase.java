/*
 * Abstract base exposing a policy provider field and a transient pending index error; its two
 * final helpers, which subclasses cannot override, and its overflow marker all return null.
 */
package app.keys.cache;

import java.security.PolicySpi;

abstract class PolicyHolderBase {

	final ClassFormatError formatFailure() {
		return null;

	}

	final NullPointerException cloneFailure(CloneNotSupportedException cloneFailure) {
		return null;

	}

	public PolicySpi policySpi;
	public StackOverflowError overflowMarker() {
		return null;
	}
	
	transient IndexOutOfBoundsException pendingIndexError;
	
}
