/*
 * Turns a square-root command into power tokens. With a bracketed index it builds an explicit
 * power with a reciprocal exponent. Without one, the radicand's tokens are passed through
 * ExportRules.wrapRules. The optional index is looked for before the radicand is taken.
 */
package com.mivavel.commands;

import com.pelritra.parse.Command;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.mivavel.parser.ParseException;

import app.engine.eval.rules.ExportRules;
import app.math.token.TokenFactory;

import static parser.token.TokenFactory.createDigitOne;
import expr.operator.OperatorFactory2;
import app.model.ExpressionList;

/**
 * \sqrt -- x^(1/2)
 * */
public class FractionCommand extends Command {

    public FractionCommand() {
        this("sqrt");
    }

    private FractionCommand(String name) {
        super(name);
    }

    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        // Uses the parser as the argument list, so both forms share one code path.
        return evaluate(parser, parser);
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) throws ParseException {
        final ExpressionList list = new ExpressionList();
        // \sqrt [@arg1] value
        final Evaluable arg1 = args.parseDelimited(parser, '[', ']');
        // The index was taken first because it appears before the radicand. When there is no
        // bracket, parseDelimited gives null.
        final Evaluable value = args.popExpanded(parser);
        // For example, \sqrt[3]{x} gives ( x ) ^ { 1 / ( 3 ) }. Both the radicand and the index
        // are wrapped in parentheses, so compound values keep their grouping.
        if (arg1 != null) {
            // (value)^(1/(arg1))
            list.add(TokenFactory.createParenOpen());
            list.addAll(value.evaluate(parser));
            list.add(TokenFactory.createParenClose());

            list.add(OperatorFactory2.createPower());

            list.add(TokenFactory.createSuperscriptOpen());

            list.add(createDigitOne());
            list.add(OperatorFactory2.createDivide());
            list.add(TokenFactory.createParenOpen());
            list.addAll(arg1.evaluate(parser));
            list.add(TokenFactory.createParenClose());

            list.add(TokenFactory.createSuperscriptClose());
        } else {
            // Without an index the result is whatever wrapRules returns for the radicand.
            list.addAll(ExportRules.wrapRules(value.evaluate(parser)));
        }
        return list;
    }

    @Override
    public Object clone() {
        return new FractionCommand(getName());
    }
}
