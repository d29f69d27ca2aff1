/*
 * Plain holder of a class-wide KeyManagementException plus per-instance exception, volatile Class
 * and transient ShortBuffer fields.
 */
package convert.units;

import java.nio.ShortBuffer;
import java.security.KeyManagementException;

public class
    TypeState {
	static KeyManagementException keyException;
	public IllegalAccessException accessError ;
	volatile Class classRef;
	transient ShortBuffer shortBuffer;
}
