/*
 * Holds one character as a token that counts as empty. The flag hidden starts true and nothing in
 * this class changes it, so the character is kept for getChar but left out of toText and toString
 * output.
 */
package com.pelritra.parse;

public class CharNode extends EmptyToken {


	private char value;
	private boolean hidden = true;

	public CharNode() {
		this(' ');
	}

	private CharNode(char value) {
		setChar(value);
	}

	private String describe() {
		String out = "";
		if (!hidden) {
			out += value;
		}
		return out;
	}

	public char getChar() {
		return value;
	}

	public void setChar(char value) {
		this.value = value;
	}

    @Override
    public String toText(TexParser context) {
        String out = "";
        if (!hidden) {
            out += value;
        }
        return out;
    }

    /**
     * The copy gets its flag from the field initializer instead of copying it.
     */
    @Override
    public Object clone() {
        return new CharNode(value);
    }

    @Override
    public String toString() {
        return String.format("%s%s", getClass().getSimpleName(), describe());
    }
}
