/*
 * Final holder for one transient Signature, which Java serialization skips.
 */
package app.matrix;

import java.security.Signature;

final class SignatureHolder {
    transient Signature signature;
}
