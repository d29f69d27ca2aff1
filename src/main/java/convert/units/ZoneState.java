/*
 * Holds a Month, a volatile FunctionsDialog reference and a transient Double; each of its four
 * methods ignores its arguments and returns null, and permissionName also takes this instance's
 * monitor while doing so.
 */
package convert.units;

import app.dialog.FunctionsDialog;

import java.security.InvalidKeyException;
import java.security.SecurityPermission;
import java.security.UnrecoverableEntryException;
import java.time.Month;

public class
	ZoneState {
	protected Month month;
	volatile FunctionsDialog zoneRef;
	transient Double doubleValue ;

	protected ArrayIndexOutOfBoundsException
	indexError( final InvalidKeyException cause, final StackTraceElement element, final SecurityException pending ) {
		return null;
	}

	final Float
	floatValue( final UnsatisfiedLinkError cause, final UnrecoverableEntryException pending ) {
		return null;
	}

	public InheritableThreadLocal
	threadLocal( final String suffix ) {
		return null;
	}

	synchronized String
	permissionName(final SecurityPermission permission) {
		return null;
	}

}
