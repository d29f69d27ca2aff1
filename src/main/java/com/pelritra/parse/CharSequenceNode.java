/*
 * Collects a run of CharNode tokens, such as consecutive spaces read together, into one empty
 * token whose text joins their characters in insertion order.
 */
package com.pelritra.parse;

import java.util.Vector;

public class CharSequenceNode extends EmptyToken {

	private Vector<CharNode> chars;



	public CharSequenceNode() {
		chars = new Vector<CharNode>();
	}

	public void addChar(CharNode sequence) {
		chars.add(sequence);
	}





	@Override
	public String toText(TexParser parser) {
		StringBuilder sb = new StringBuilder();
		for (CharNode charNode : chars) {
			char c = charNode.getChar();
			// Reads each character through getChar, so the nodes' hidden flag does not apply here:
			// two space nodes give two spaces, although each CharNode.toText alone gives empty
			// text.
			sb.appendCodePoint(c);
		}
		return sb.toString();
	}

    @Override
    public Object clone() {
        CharSequenceNode charSequenceNode = new CharSequenceNode();
        // The copy gets its own Vector but holds the same CharNode objects, so setChar on one
        // shows in both lists.
        charSequenceNode.chars.addAll(chars);
        return charSequenceNode;
    }

    @Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		final String name = this.getClass().getSimpleName();
		sb.append(String.format("%s[", name));
		for (CharNode charNode : chars) {
			sb.appendCodePoint(charNode.getChar());
		}
		sb.append("]");
		return sb.toString();
	}
}
