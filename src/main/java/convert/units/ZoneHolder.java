/*
 * Holds a static OffsetTime shared across instances and a private PublicKey; keyStoreError returns
 * null.
 */
package convert.units;

import java.security.KeyStoreException;
import java.security.PublicKey;
import java.time.OffsetTime;

final class
	ZoneHolder {
		static OffsetTime zoneTime ;
		private PublicKey publicKey ;

		protected KeyStoreException
		keyStoreError() {
			return null ;
		}

}
