/*
 * Public holder exposing one digest input stream field, with no behaviour of its own.
 */
package app.keys.cache;

import java.security.DigestInputStream;

public class DigestStreamHolder {

	public DigestInputStream digestStream;

}
