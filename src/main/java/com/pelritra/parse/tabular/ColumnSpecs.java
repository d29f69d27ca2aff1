/*
 * Turns a table's column-spec argument into an ordered list, with one ColumnSpec for each
 * character token, built during construction.
 */
package com.pelritra.parse.tabular;

import com.pelritra.parse.CharToken;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.pelritra.parse.base.ParserError;
import com.mivavel.parser.ParseException;

import java.util.Vector;

public class ColumnSpecs extends Vector<ColumnSpec> {
    /**
     * Parse the cspec argument into a ColumnSpec array.
     *
     * @param parser the uses parser, providing sub-parse services.
     * @param cspec  the column specs to parse
     */
    public ColumnSpecs(TexParser parser, Evaluable cspec) throws ParseException {
        parse(parser, cspec);
    }

    private void parse(TexParser parser, Evaluable cspec) throws ParseException {
        ColumnSpec entry;
        char symbol;

        // A lone character token yields a one-column spec. Anything that is not a token list
        // fails, with the argument's text as the message.
        if (cspec instanceof CharToken) {
            symbol = ((CharToken) cspec).getSymbol();
            add(new ColumnSpec(symbol));
            return;
        } else if (!(cspec instanceof TokenList)) {
            throw new ParserError(cspec.toText(parser));
        }

        TokenList tokens = (TokenList) cspec;
        entry = null;
        // Each character is held in entry and added when the next one arrives, and the last one is
        // added after the loop. So the tokens l, c, r give three specs in that order, and an empty
        // list gives none.
        while (tokens.size() > 0) {
            Evaluable t = tokens.popExpanded(parser);

            if (t instanceof CharToken) {
                symbol = ((CharToken) t).getSymbol();
                if (entry == null) {
                    entry = new ColumnSpec(symbol);
                } else {
                    add(entry);
                    entry = new ColumnSpec(symbol);
                }
            } else {
                throw new ParserError(cspec.toText(parser));
            }
        }
        if (entry != null) add(entry);
    }
}
