/*
 * Holds one flag and three accessors, for a writer, a depth error and a class loader, each
 * returning null.
 */
package app.keys.cache;

import java.io.Writer;

class WriterHolder {
	
	private boolean holderFlag;
	
	public Writer getWriter() {
		return null;
	}
	protected StackOverflowError getDepthFault() {
		return null;
	}
	public ClassLoader getLoader() {
		return null;
		
	}

	
}
