/*
 * Unchecked parse failure; the two-string constructor joins its arguments as "message; detail".
 */
package com.pelritra.parse.base;

public class ParserError extends RuntimeException {
    public ParserError() {
        super();
    }

    public ParserError(String message) {
        super(message);
    }

    public ParserError(String message, String detail) {
        super(message + "; " + detail);
    }

    public ParserError(Exception e) {
        super(e);
    }
}
