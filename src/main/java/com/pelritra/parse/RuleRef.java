/*
 * Named reference to a command that is looked up in the parser's factory on every evaluate or
 * expand call and then delegated to. Two references are equal when their names are equal.
 */
package com.pelritra.parse;

import app.model.ExpressionList;
import com.mivavel.parser.ParseException;

public class RuleRef extends Command implements Expandable {
    RuleRef(String key) {
        super(key);
    }

    @Override
    public ExpressionList evaluate(TexParser stream) throws ParseException {
        // Because lookup happens at call time, whatever command is registered under the name at
        // that moment is used.
        Evaluable element = stream.getFactory().getCommand(getName());
        return element.evaluate(stream);
    }

    @Override
    public ExpressionList evaluate(TexParser stream, TokenList queue) throws ParseException {

        Evaluable element = stream.getFactory().getCommand(getName());
        return element.evaluate(stream, queue);
    }

    // Expandable interface implementations

    @Override
    public TokenList expand(TexParser stream) throws ParseException {
        Command cmd = stream.getFactory().getCommand(getName());
        // Writes the resolved command's class to standard output on every call.
        System.out.println(cmd.getClass());
        if (cmd instanceof Expandable)
            return ((Expandable) cmd).expand(stream);
        else {
            // A command that cannot expand comes back as a one-element list holding the command
            // itself, not this reference.
            TokenList list = new TokenList();
            list.append(cmd);
            return list;
        }
    }

    @Override
    public TokenList expand(TexParser stream, TokenList queue) throws ParseException {
        Command cmd = stream.getFactory().getCommand(getName());
        if (cmd instanceof Expandable)
            return ((Expandable) cmd).expand(stream, queue);
        else {
            TokenList list = new TokenList();
            list.append(cmd);
            return list;
        }
    }

    @Override
    public Object clone() {
        return new RuleRef(getName());
    }

    @Override
    public boolean equals(Object o) {
        return (this == o) || ((o instanceof RuleRef) && (getName().equals(((RuleRef)o).getName())));
    }
}
