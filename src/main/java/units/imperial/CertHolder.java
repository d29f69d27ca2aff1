/*
 * Abstract package-private holder of a certificate, a volatile byte buffer and a transient
 * builder; keyStoreError returns null.
 */
package units.imperial;

import java.nio.ByteBuffer;
import java.security.Certificate;
import java.security.KeyStoreException;

abstract class CertHolder {

	protected Certificate certificate;

	public KeyStoreException keyStoreError() {
		return null;
	}
	
	volatile ByteBuffer byteBuffer;

	transient StringBuilder builder;

}
