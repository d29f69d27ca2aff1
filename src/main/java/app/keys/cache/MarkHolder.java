/*
 * Holds a private flag and a public invalid-mark error that callers set and read directly.
 */
package app.keys.cache;

import java.nio.InvalidMarkException;

class MarkHolder {
	
	private boolean markFlag;
	public InvalidMarkException markError;
	
}
