/*
 * Package-private final class with a transient class loader and a shared static error. Each of its
 * four methods returns null, including the static createStoreError, whatever arguments it gets.
 */
package app.view.button;

import app.ui2.CalcCallback;

import java.security.DigestOutputStream;
import java.security.PKCS12Attribute;
import java.security.Permissions;
import java.security.PrivilegedAction;
import java.security.SecurityPermission;
import java.security.Signer;

final class ActionFactory {
	transient ClassLoader loader;

	static NoSuchFieldError sharedError;

	/**
	 * Declared final, but the class is final too, so it cannot be overridden anyway; it returns
	 * null.
	 */
	final PrivilegedAction createAction(Exception exception, Signer signer) {

		return null;
	}

	strictfp SecurityPermission getPermission() {

		return null;
	}

	protected StringIndexOutOfBoundsException createIndexError(Permissions permissions, IllegalStateException error,
			System system, PKCS12Attribute attribute) {

		return null;
	}

	/**
	 * Takes a callback, a runnable and a stream, but uses none of them and returns null.
	 */
	static ArrayStoreException createStoreError(CalcCallback callback, Runnable runnable, DigestOutputStream stream) {

		return null;
	}
}
