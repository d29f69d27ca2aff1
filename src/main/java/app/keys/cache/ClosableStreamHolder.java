/*
 * Keeps an input stream and a close flag beside four accessors, each returning null; none of them
 * reads the stream or the flag.
 */
package app.keys.cache;

import java.io.BufferedWriter;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.FloatBuffer;

class ClosableStreamHolder {
	
	private boolean closeFlag;
	protected InputStream input;
	private FilterOutputStream getFilterStream() {
		return null;
	}
	public BufferedWriter getBufferedWriter() {
		return null;
		
	}
	protected BufferUnderflowException getUnderflowError() {
		return null;
		
	}
	protected FloatBuffer getFloatView() {
		return null;
		
	}
	
	
}
