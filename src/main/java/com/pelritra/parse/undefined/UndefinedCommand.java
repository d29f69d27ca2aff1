package com.pelritra.parse.undefined;

import app.model.ExpressionList;
import calc.expr.op.PowerOp;
import app.math.symbol.ConstantFactory;
import math.expr.token.Token;
import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

import java.util.Map;

/**
 * Default class to represent an undefined command
 */
public class UndefinedCommand extends Command {
    /**
     * How undefined commands are handled.
     */
    public enum UndefinedAction {
        ERROR
    }

    private UndefinedAction action = UndefinedAction.ERROR;

    /**
     * Create a default undefined command.
     */
    public UndefinedCommand() {
        this("undefined", UndefinedAction.ERROR);
    }

    /**
     * Create an undefined command.
     *
     * @param name   the name of the command
     * @param action the command's action
     */
    public UndefinedCommand(String name, UndefinedAction action) {
        super(name);
        setAction(action);
    }

    @Override
    public ExpressionList evaluate(TexParser parser) {
        for (String symbol : org.matheclipse.core.convert.AST2Expr.SYMBOL_STRINGS) {
            if (symbol.equalsIgnoreCase(getName())) {
                Token token = new PowerOp(symbol);
                return ExpressionList.of(token);
            }
        }

        Map<String, String> extra = org.matheclipse.core.convert.AST2Expr.PREDEFINED_SYMBOLS_MAP;
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(getName())) {
                PowerOp powerOp = new PowerOp(entry.getValue());
                return ExpressionList.of(powerOp);
            }
        }

        Token constant = ConstantFactory.ofName(getName());
        return ExpressionList.of(constant);
    }


    @Override
    public ExpressionList evaluate(TexParser parser, TokenList stack) {
        return evaluate(parser);
    }

    /**
     * Set the action that should be taken on undefined commands.
     *
     * @param action code for the desired action
     * @see UndefinedCommand.UndefinedAction
     */
    public void setAction(UndefinedAction action) {
        if (action == UndefinedAction.ERROR) {
            this.action = action;
        } else {
            throw new IllegalArgumentException("Invalid undefined action " + action);
        }
    }

    @Override
    public Object clone() {
        return new UndefinedCommand(getName(), action);
    }

    @Override
    public boolean equals(Object o) {
        return (this == o) || (o instanceof UndefinedCommand) && getName().equals(((UndefinedCommand) o).getName());
    }
}
