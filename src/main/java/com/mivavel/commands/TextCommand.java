/*
 * Gives a "text" command that consumes one argument and produces an empty list. The argument is
 * taken from the input so it is not evaluated as mathematical content later.
 */
package com.mivavel.commands;

import com.pelritra.parse.Command;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.mivavel.parser.ParseException;

import app.model.ExpressionList;

/**
 * Latex text command
 * consumes its argument and produces nothing
 * */
public class TextCommand extends Command {

    public TextCommand() {
        super("text");
    }


    /**
     * Both parameters are ignored. Each call returns a new empty list.
     */
    private ExpressionList emptyBox(TexParser parser, Evaluable value) {
        final ExpressionList list = new ExpressionList();

        return list;
    }

    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        // The argument must still be read, or it would remain in the input and be evaluated as
        // math.
        return emptyBox(parser, parser.nextRequired());
    }


    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) throws ParseException {
        return emptyBox(parser, args.popExpanded(parser));
    }


    @Override
    public Object clone() {
        return new TextCommand();
    }
}
