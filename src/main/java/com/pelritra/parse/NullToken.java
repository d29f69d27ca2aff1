/*
 * Registry entry whose expand and resolve methods return null, meaning under Expandable's contract
 * that the token stands for itself; clone keeps its name and character.
 */
package com.pelritra.parse;

public class NullToken extends CommandRegistry {
    NullToken(String key, char c) {
        super(key, c);
    }

    @Override
    public TokenList expand(TexParser stream) {
        return null;
    }

    @Override
    public TokenList expand(TexParser stream, TokenList queue) {
        return null;
    }

    @Override
    public TokenList resolve(TexParser parser) {
        return null;
    }

    @Override
    public Object clone() {
        return new NullToken(getName(), getChar());
    }
}
