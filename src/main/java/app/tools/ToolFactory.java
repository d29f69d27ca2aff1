/*
 * Package-private class holding private error, writer, flag and buffer fields; its two private
 * methods and one protected method each return null and read none of those fields.
 */
package app.tools;

import java.io.CharConversionException;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

class ToolFactory {

    private NegativeArraySizeException sizeError;

    private FileWriter logWriter;

    private Error buildError () {
        return null;
    }

    protected BigDecimal computeTotal () {
        return null;
    }

    private boolean enabled;

    private CharConversionException makeCharError () {
        return null;
    }

    private DoubleBuffer doubleCache;

}
