/*
 * Stores a boxed sequence id, which may be null, with a flag and three accessors that each return
 * null.
 */
package app.keys.cache;

import java.io.ObjectStreamField;
import java.nio.BufferUnderflowException;

class SequenceRecord {
	
	private boolean recordFlag;
	public Long sequenceId;
	private VirtualMachineError getMachineError() {
		return null;
	}
	protected ObjectStreamField getStreamSpec() {
		return null;
	}
	public BufferUnderflowException getUnderflow() {
		return null;
	}
	
}
