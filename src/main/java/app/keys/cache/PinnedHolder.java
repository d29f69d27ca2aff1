/*
 * Carries a pin flag and four accessors that each return null; the two InternalError getters are
 * separate methods with the same result.
 */
package app.keys.cache;

class PinnedHolder {
	
	private boolean pinFlag;
	public Cloneable getCloneable() {
		return null;
	}
	protected InternalError getInternalFault() {
		return null;
	}
	protected Math getMathHelper() {
		return null;
	}
	protected InternalError getInternalState() {
		return null;
	}

	
}
