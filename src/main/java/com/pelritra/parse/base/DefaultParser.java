/*
 * Supplies the default tokens and nodes a parser builds while reading input, and registers the
 * shared commands. Each create method returns a new instance on every call. initialize runs once
 * attach has set the parser field. It registers the commands from CommandRegistry, then space
 * macros for the default space, newline and tab.
 */
package com.pelritra.parse.base;

import com.pelritra.parse.CharNode;
import com.pelritra.parse.CharSequenceNode;
import com.pelritra.parse.Command;
import com.pelritra.parse.CommandRegistry;
import com.pelritra.parse.Group;
import com.pelritra.parse.OperatorToken;
import com.pelritra.parse.SpaceMacro;
import com.pelritra.parse.SpaceToken;
import com.pelritra.parse.tabular.ResetCommand;
import com.pelritra.parse.undefined.UndefinedCommand;

public abstract class DefaultParser extends ParserBase {

    @Override
    public OperatorToken createSymbol(char symbol) {
        return new OperatorToken(symbol);
    }

    @Override
    public Group createEmptyGroup() {
        return new Group();
    }

    @Override
    public Group createGroup(String delimited) {
        return new Group(this, delimited);
    }

    @Override
    public Command createUndefined(String name) {
        return new UndefinedCommand(name, UndefinedCommand.UndefinedAction.ERROR);
    }

    @Override
    public CharSequenceNode createSpace() {
        return new CharSequenceNode();
    }

    @Override
    public SpaceToken createChar(char symbol) {
        return new SpaceToken(symbol);
    }

    @Override
    public CharNode createSequence() {
        return new CharNode();
    }

    @Override
    protected void initialize() {
        CommandRegistry.register(parser, this);
        parser.addMacro(new SpaceMacro());
        parser.addMacro(new SpaceMacro("\n"));
        parser.addMacro(new SpaceMacro("\t"));
    }

    public void registerCommand(Command command) {
        getParser().addMacro(command);
    }

    @Override
    public ResetCommand createReset() {
        return (new ResetCommand());
    }

}
