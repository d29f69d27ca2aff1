package app.engine.eval.rules;

import calc.parser.TokenType;

/**
 * Guards the token types a conversion rule expects.
 */
class TypeChecker {

    static void checkType(TokenType actual, TokenType expected) {
        if (actual != expected) {
            throw new IllegalArgumentException("Expected " + expected + " but was " + actual);
        }
    }
}
