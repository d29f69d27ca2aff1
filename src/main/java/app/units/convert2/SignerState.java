/*
 * Final holder of a DigestException and a Double; its synchronized resolveError ignores all three
 * arguments and returns null.
 */
package app.units.convert2;

import java.security.DigestException;
import java.security.Key;
import java.security.ProviderException;

final class 
    SignerState {
	public DigestException digestError ;
	public Double doubleValue ;

	synchronized NoSuchMethodError
	resolveError(  final ReflectiveOperationException cause, final ProviderException pending, final Key invalid  ) {
		return null;
	}

}
