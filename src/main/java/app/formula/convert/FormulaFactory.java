/*
 * Creates formula parsers: createParser always returns a new DefaultFormulaParser for the given
 * text and radix, while the instance members hold a character or return null.
 */
package app.formula.convert;

import app.formula.convert.parse.DefaultFormulaParser;
import app.formula.convert.parse.FormulaParser;
import calc.ops.Radix;

import java.io.ObjectOutputStream;
import java.math.BigDecimal;

public class FormulaFactory {
    protected Character character;

    public static FormulaParser createParser(String inputString, Radix format) {
        return new DefaultFormulaParser(inputString, format);
    }

    protected BigDecimal getDecimal() {
        return null;
    }

    protected ObjectOutputStream getOutputStream() {
        return null;
    }
}
