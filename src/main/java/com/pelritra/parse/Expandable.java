package com.pelritra.parse;

import com.mivavel.parser.ParseException;

public interface Expandable {
    /**
     * Expands this object into a token list. A null result means
     * the object stands for itself.
     */
    TokenList expand(TexParser stream) throws ParseException;
    TokenList expand(TexParser stream, TokenList queue) throws ParseException;
}
