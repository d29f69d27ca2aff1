/*
 * Holds a key-store reference beside two factory methods. Both methods return null whatever
 * arguments they receive, so any caller must handle a null result.
 */
package app.codec;

import java.security.AccessController;
import java.security.KeyException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.SignatureSpi;
import java.util.regex.Pattern;

public class KeyStoreHelper {
	protected KeyStoreSpi keyStore;

	/**
	 * Ignores all three arguments and yields null rather than an exception instance.
	 */
	protected ClassCastException castKeyError(KeyException exception, PrivateKey key,
			IllegalThreadStateException error) {

		return null;
	}

	strictfp AccessController createController(Pattern pattern, SignatureSpi spi, SecureRandom random) {

		return null;
	}
}
