/*
 * Turns a TeX string into an expression token list: the text is preprocessed, tokenized by
 * TexParser over a CharStream, then reparsed and cleaned by fixOperators. Reparsing is tried up to
 * three ways, each falling back to the next on an exception: the raw tokens, then matrix-expanded
 * tokens when options are enabled, then the tokens with redundant operators removed.
 */
package com.mivavel.parser;

import app.engine.eval.rules.AstParser;
import app.model.ExpressionList;
import com.soltavik.common.utils.AppLogger;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.base.ExtendedParser;

public class TeXParser {
    public ExpressionList parse(String input) {
        return parseWithOptions(input, ParseOptions.DEFAULT);
    }

    public ExpressionList parseWithOptions(String input, ParseOptions options) {
        if (AppLogger.enabled) AppLogger.debug("TeXParserApp", (Object) ("input = " + input));
        String output = TeXPreprocessor.preprocess(input, options);
        if (AppLogger.enabled) AppLogger.debug("TeXParserApp", (Object) ("input after preprocessor = " + output));
        ExtendedParser parser = new ExtendedParser();
        TexParser reader = new TexParser(parser, new CharStream(output), options);
        ExpressionList tokens = reader.parse();
        if (AppLogger.enabled) AppLogger.debug("TeXParserApp", (Object) ("expression = " + tokens));
        try {
            // Reparses a duplicate so that a failure here leaves tokens intact for the fallbacks
            // below.
            return TeXPreprocessor.fixOperators(AstParser.reparse(tokens.duplicate()));
        } catch (Exception ignored) {
            // fall back to the variants below
        }
        if (options.getEnabled()) {
            try {
                ExpressionList expanded = TeXPreprocessor.expandMatrices(tokens);
                TeXPreprocessor.removeRedundantTokens(expanded);
                return TeXPreprocessor.fixOperators(AstParser.reparse(expanded));
            } catch (Exception e) {
                // fall back to the cleaned token list
            }
        }
        // This last attempt has no catch, so any exception it raises propagates to the caller.
        tokens = tokens.duplicate();
        TeXPreprocessor.removeRedundantTokens(tokens);
        return TeXPreprocessor.fixOperators(AstParser.reparse(tokens));
    }
}
