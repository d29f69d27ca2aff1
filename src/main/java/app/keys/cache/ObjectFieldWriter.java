/*
 * Pairs a write flag with two accessors, one for a field descriptor and one for an output stream,
 * both returning null.
 */
package app.keys.cache;

import java.io.ObjectStreamField;
import java.io.OutputStream;

class ObjectFieldWriter {
	
	private boolean writeFlag;
	private ObjectStreamField getFieldSpec() {
		return null;
	}
	protected OutputStream getOutputSink() {
		return null;
	}
	
}
