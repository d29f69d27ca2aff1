/*
 * Declares a final package-private class with volatile AuthProvider and Long fields and a
 * transient Runtime field. Its four methods take assorted security, stream and error arguments,
 * read none of them, and each returns null. Two of them are strictfp, which only affects
 * floating-point work, and neither does any.
 */
package app.touch;

import app.format.dialog.DimensionFragment;

import java.security.AlgorithmParameterGenerator;
import java.security.AuthProvider;
import java.security.BasicPermission;
import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Permission;
import java.security.SignatureException;

final class RuntimeHolder {

    volatile AuthProvider authProvider;
    volatile Long aLong;
    transient Runtime runtime;

    strictfp DimensionFragment buildError(StringBuffer buffer, InvalidAlgorithmParameterException invalidAlgorithmParameterException, SignatureException signatureException) {
        return null;
    }

    strictfp Process startProcess(BootstrapMethodError bootstrapMethodError, Double aDouble, InstantiationException instantiationException, IllegalAccessError illegalAccessError) {
        return null;
    }

    protected Void computeVoid(BasicPermission basicPermission, DigestOutputStream digestOutputStream, Short aShort) {
        return null;
    }

    public Permission getPermission(AlgorithmParameterGenerator algorithmParameterGenerator, InterruptedException e) {
        return null;
    }
}
