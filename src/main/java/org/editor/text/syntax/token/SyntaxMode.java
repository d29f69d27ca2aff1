/*
 * Splits one line of text into highlight tokens in a single left-to-right pass, reporting each
 * token to a LineTokens as a kind, a start offset and a length, then calling end with the line
 * length. The first matching case wins: a "(*" comment, then a double-quoted string, then a
 * number, then a word, then a single other character. A word is checked against the keyword set
 * before it can count as a function. Each line is handled on its own, so a comment or string that
 * runs past the line end is reported as INVALID instead of being carried into the next line.
 */
package org.editor.text.syntax.token;

import java.util.Locale;
import java.util.Set;

/**
 * A language the editor highlights, split into tokens one line at a time: comments in
 * {@code (* *)}, strings in quotes, numbers, keywords, functions (a name before '(' or '['),
 * operators. An unclosed string or comment is {@link TokenNode#INVALID}.
 */
public class SyntaxMode {
    /**
     * Characters reported as OPERATOR when they stand alone. Any other lone character, such as a
     * space or a bracket, is reported as NULL. '.' only lands here when no digit follows it.
     */
    private static final String OPERATORS = "+-*/^=:;,<>!&|@~?.#%'";

    private final String name;
    private final Set<String> keywords;

    public SyntaxMode(String name, Set<String> keywords) {
        this.name = name;
        this.keywords = keywords;
    }

    public String getName() {
        return name;
    }

    /**
     * Every character of the line ends up in exactly one token, and tokens come in order without
     * gaps, so their lengths sum to the line length.
     */
    public void tokenize(CharSequence line, LineTokens tokens) {
        int length = line.length();
        int i = 0;
        while (i < length) {
            char c = line.charAt(i);
            int start = i;
            if (c == '(' && i + 1 < length && line.charAt(i + 1) == '*') {
                // The search starts after the opening "(*", so "(*)" does not close itself:
                // indexOf("*)", 2) gives -1 and the rest of the line becomes one INVALID token.
                int close = indexOf(line, "*)", i + 2);
                i = close < 0 ? length : close + 2;
                tokens.add(close < 0 ? TokenNode.INVALID : TokenNode.COMMENT, start, i - start);
            } else if (c == '"') {
                i++;
                while (i < length && line.charAt(i) != '"') {
                    // A backslash skips the next character, so an escaped quote does not end the
                    // string. A backslash as the last character moves i past length, which the
                    // next two lines handle.
                    i += line.charAt(i) == '\\' ? 2 : 1;
                }
                boolean closed = i < length;
                // Taking the closing quote when there is one, and clamping to length when there is
                // not, keeps the token inside the line.
                i = Math.min(length, i + 1);
                tokens.add(closed ? TokenNode.LITERAL : TokenNode.INVALID, start, i - start);
            } else if (Character.isDigit(c) || (c == '.' && i + 1 < length && Character.isDigit(line.charAt(i + 1)))) {
                // Digits and dots are taken in any mix, so "1.2.3" is one DIGIT token.
                while (i < length && (Character.isDigit(line.charAt(i)) || line.charAt(i) == '.')) {
                    i++;
                }
                tokens.add(TokenNode.DIGIT, start, i - start);
            } else if (Character.isLetter(c) || c == '$') {
                while (i < length && (Character.isLetterOrDigit(line.charAt(i)) || line.charAt(i) == '$')) {
                    i++;
                }
                // The word is lowercased with Locale.US, so "IF" and "If" match a lowercase
                // keyword "if" on any device locale.
                String word = line.subSequence(start, i).toString().toLowerCase(Locale.US);
                byte id = TokenNode.NULL;
                if (keywords.contains(word)) {
                    id = TokenNode.KEYWORD;
                } else if (i < length && (line.charAt(i) == '(' || line.charAt(i) == '[')) {
                    id = TokenNode.FUNCTION;
                }
                tokens.add(id, start, i - start);
            } else {
                i++;
                tokens.add(OPERATORS.indexOf(c) >= 0 ? TokenNode.OPERATOR : TokenNode.NULL, start, 1);
            }
        }
        tokens.end(length);
    }

    private static int indexOf(CharSequence text, String what, int from) {
        // Returns -1 when the text is not found, as String.indexOf does; the caller relies on that
        // for unclosed comments.
        return text.toString().indexOf(what, from);
    }
}
