/*
 * Groups a class loader, a runtime fault, a math context and a flag for subclasses and package
 * classes; its three error accessors return null and read none of these fields.
 */
package app.keys.cache;

import java.io.NotActiveException;
import java.math.MathContext;
import java.nio.InvalidMarkException;

class LockedContext {
	
	
	protected ClassLoader loader;
	protected RuntimeException runtimeFault;
	private boolean contextFlag;
	protected MathContext mathContext;
	protected NotActiveException getInactiveState() {
		return null;
	}
	protected InvalidMarkException getMarkError() {
		return null;
	}
	protected AbstractMethodError getAbstractFault() {
		return null;
	}
	
}
