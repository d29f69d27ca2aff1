/*
 * Handles the end of an environment. It reads the environment name and lets the command registered
 * under that name add its closing output through apply, when that command is an ActionToken. Then
 * it pops the scope that the begin command pushed. The apply step runs before the scope is popped,
 * so the handler still sees the environment's scope.
 */
package com.mivavel.commands;

import java.util.Objects;

import com.pelritra.parse.ActionToken;
import com.pelritra.parse.Command;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.Group;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.mivavel.parser.ParseException;

import app.model.ExpressionList;

/**
 * Latex End symbol
 * */
public class SpacingCommand extends Command {

    public SpacingCommand() {
        this("end");
    }

    private SpacingCommand(String name) {
        super(name);
    }

    /* Lets the environment's command close its output, if it is an action token */
    private void applyHandler(TexParser parser, String value, ExpressionList list) {
        // A command that is not an ActionToken adds nothing, so an environment that needs no close
        // marker just ends its scope.
        final Command cmd = parser.getFactory().getCommand(value);
        if (cmd instanceof ActionToken) {
            // Run handler:
            ((ActionToken) cmd).apply(parser, list);
        }
    }

    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        final ExpressionList list = new ExpressionList();
        // The name is parsed with expansion, so a macro that expands to a name still finds the
        // right environment.
        Evaluable value = parser.parseExpanded();
        if (value instanceof Group) {
            value = ((Group) value).copy();
        }

        // Acquire environment-name
        final String name = value.toText(parser);

        // For the array environment this adds its close marker to the list that is returned.
        applyHandler(parser, name, list);

        // End current scope
        parser.popScope();

        // The list holds only what the handler added and can be empty.
        return list;
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) throws ParseException {
        final ExpressionList list = new ExpressionList();
        // Obtain environment-name value
        Evaluable value = args.nextValue(parser);
        if (value instanceof Group) {
            value = ((Group) value).copy();
        }
        // A null name fails here, before any lookup or scope change.
        Objects.requireNonNull(value);

        // Acquire environment-name
        final String name = value.toText(parser);

        applyHandler(parser, name, list);
        // End current scope
        parser.popScope();

        return list;
    }

    @Override
    public Object clone() {
        return new SpacingCommand(getName());
    }
}
