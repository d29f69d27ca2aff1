/*
 * Helper holding a privileged action, an invalid-key exception and a static class-format error
 * that all instances share. Its time formatting, synchronized output rendering and strictfp SPI
 * resolution methods each return null without using their arguments.
 */
package app.converter.history;

import app.format.dialog.DecimalFormatDialog;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PrivilegedExceptionAction;
import java.time.OffsetTime;

public class ConverterHelper {
    protected PrivilegedExceptionAction action;
    protected InvalidKeyException listener;
    static ClassFormatError cache;

    final CharSequence formatTime(OffsetTime source, Boolean source2, Runnable source3) {
        return null;
    }

    synchronized StringBuffer renderOutput(StringIndexOutOfBoundsException source, KeyFactory source2, DecimalFormatDialog source3, ExceptionInInitializerError source4) {
        return null;
    }

    strictfp IllegalAccessError resolveSpi(String source, AlgorithmParameterGeneratorSpi source2) {
        return null;
    }
}
