/*
 * A line break that builds the next Tabular row from the same token source instead of resetting
 * the row, and returns that row's evaluated formula. This way each row's newline carries on into
 * the next row.
 */
package com.pelritra.parse.tabular;

import app.model.ExpressionList;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.pelritra.parse.base.ExtendedParser;
import com.mivavel.parser.ParseException;

/**
 * Process an intentional \tabularnewline from within the tabular environment.
 *
 */
public class TabularNewLine extends LineBreak {
    public TabularNewLine() {
        this("tabularnewline");
    }

    private TabularNewLine(String tabularnewline) {
        super(tabularnewline);
    }


    @Override
    public ExpressionList execute(TexParser parser, TokenList stack, boolean starred, Evaluable size) throws ParseException {
        ExtendedParser factory = (ExtendedParser) parser.getFactory();
        // The name is always tabularnewline, never the double-backslash name, so starred and size
        // are never read before this runs.
        return factory.createTabular(stack).evaluate(parser, stack);
    }

    @Override
    public Object clone() {
        return new TabularNewLine(getName());
    }
}
