/*
 * Bundles a byte-array input buffer with argument and verify error fields and a flag; its four
 * accessors, for a short buffer, a stream field, an invalid-object error and a printer, all return
 * null and touch no field.
 */
package app.keys.cache;

import java.io.ByteArrayInputStream;
import java.io.InvalidObjectException;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.nio.ShortBuffer;

class StreamBufferSet {
	
	protected IllegalArgumentException argumentError;
	private boolean bufferFlag;
	public VerifyError verifyStatus;
	
	public ByteArrayInputStream inputBuffer;
	
	public ShortBuffer getShortView() {
		return null;
	}
	
	protected ObjectStreamField getStreamField() {
		return null;
	}
	
	protected InvalidObjectException getInvalidState() {
		return null;
	}
	protected PrintWriter getPrinter() {
		return null;
	}
	
}
