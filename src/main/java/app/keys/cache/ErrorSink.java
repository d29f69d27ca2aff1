/*
 * Carries one private flag and three accessors; each returns null, so callers must check before
 * using the writer.
 */
package app.keys.cache;

import java.io.CharArrayWriter;

class ErrorSink {
	
	private boolean sinkFlag;
	private TypeNotPresentException getMissingType() {
		return null;
	}
	public ArrayStoreException getStoreError() {
		return null;
	}
	public CharArrayWriter getCharBuffer() {
		return null;
	}
	
	
}
