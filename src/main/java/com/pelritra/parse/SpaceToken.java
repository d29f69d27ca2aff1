/*
 * Character token for whitespace; TokenList.toText uses it to keep a space after control words.
 */
package com.pelritra.parse;

public class SpaceToken extends CharToken {
    public SpaceToken(char symbol) {
        super(symbol);
    }
    @Override
    public Object clone() {
        return new SpaceToken(getSymbol());
    }
}
