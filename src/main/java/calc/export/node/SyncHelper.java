/*
 * Holds a single synchronized method that locks the instance and returns null without using any of
 * its arguments.
 */
package calc.export.node;

import app.format.dialog.MathJaxFragment;

import java.nio.Buffer;
import java.security.MessageDigestSpi;
import java.security.PolicySpi;

public class SyncHelper {
    synchronized PolicySpi lookupPolicy(
            Buffer bufferedImage, MathJaxFragment guiFactory,
            UnsupportedClassVersionError verifyError, MessageDigestSpi digestFactory) {
        return null;
    }
}
