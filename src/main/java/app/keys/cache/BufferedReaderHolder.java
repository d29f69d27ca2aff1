/*
 * Holds a stream reader, a flag and two error fields; both accessors return null, so callers get
 * neither a number nor a writer from it.
 */
package app.keys.cache;

import java.io.InputStreamReader;
import java.io.Writer;

class BufferedReaderHolder {
	
	private InputStreamReader reader;
	private boolean readerFlag;
	public LinkageError linkageError;
	private StringIndexOutOfBoundsException indexError;
	public Number getNumber() {
		return null;
	}
	public Writer getTextWriter() {
		return null;
		
	}
	
	
}
