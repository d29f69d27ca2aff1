/*
 * Handles the start of an environment. It reads the environment name, opens a new parser scope,
 * then looks up the command registered under that name and evaluates it. The pushed scope is left
 * open on purpose. SpacingCommand pops it when the matching end is processed, so each begin must
 * be paired with exactly one end.
 */
package com.mivavel.commands;

import java.util.Objects;

import com.pelritra.parse.Command;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.Expandable;
import com.pelritra.parse.Group;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.mivavel.parser.ParseException;

import app.model.ExpressionList;

/**
 * Latex Begin Symbol
 * */
public class BasicSymbol extends Command implements Expandable {

    public BasicSymbol() {
        this("begin");
    }

    /**
     * Private, so outside code can only create the instance named "begin".
     */
    private BasicSymbol(String name) {
        super(name);
    }

    /* Evaluates the command registered for the environment name */
    private ExpressionList dispatch(TexParser parser, TokenList args, String value) throws ParseException {
        final Command cmd = parser.getFactory().getCommand(value);
        // An identity check: when the arguments are the parser itself, the single-argument
        // evaluate is used so the environment reads straight from the parser.
        if (args == parser) {
            return cmd.evaluate(parser);
        }
        return cmd.evaluate(parser, args);
    }

    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        // Passes the parser as its own argument list, which sends control down the parser branches
        // below.
        return evaluate(parser, parser);
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) throws ParseException {
        // \begin{environment-name} ... \end{environment-name}
        // \begin environment-name args ... \end
        Evaluable value;
        if (parser == args) {
            // Expand begin:
            value = parser.parseExpanded();
        } else {
            value = args.nextValue(parser);
        }
        // The group is copied before its text is read, so the parser's own group is not changed by
        // toText.
        if (value instanceof Group) {
            value = ((Group) value).copy();
        }
        Objects.requireNonNull(value);

        // Obtain environment-name
        final String name = value.toText(parser);

        // Establish a local scope
        parser.pushScope();

        // The scope was pushed just before this call, so the environment command runs inside it.
        // Its output is returned unchanged.
        return dispatch(parser, args, name);
    }

    @Override
    public Object clone() {
        return new BasicSymbol(getName());
    }

    @Override
    public TokenList expand(TexParser parser) {
        return null;
    }

    @Override
    public TokenList expand(TexParser parser, TokenList args) {
        return null;
    }
}
