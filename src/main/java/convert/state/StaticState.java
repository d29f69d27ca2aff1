/*
 * Abstract base whose Process, Permission and MathJaxFragment fields are static, so every subclass
 * shares them; comparator returns null.
 */
package convert.state;

import app.format.dialog.MathJaxFragment;

import java.nio.IntBuffer;
import java.security.Permission;
import java.util.Comparator;

abstract class
	StaticState {
	static Process process ;
	static Permission permission ;
	static MathJaxFragment resolver;
	transient IntBuffer buffer ;

	static Comparator
	comparator() {
		return null;
	}

}
