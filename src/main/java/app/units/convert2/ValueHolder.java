/*
 * lockedValue takes this object's monitor, then returns null.
 */
package app.units.convert2;

public class
    ValueHolder {

	synchronized Object
	lockedValue() {
		return null;
	}

}
