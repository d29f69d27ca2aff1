package com.pelritra.parse.base;

import com.pelritra.parse.Evaluable;
import com.pelritra.parse.CharNode;
import com.pelritra.parse.CharSequenceNode;
import com.pelritra.parse.Command;
import com.pelritra.parse.EmptyToken;
import com.pelritra.parse.Group;
import com.pelritra.parse.OperatorToken;
import com.pelritra.parse.SpaceToken;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.tabular.ResetCommand;

public abstract class ParserBase {
    /**
     * The parser this mapping is attached to.
     */
    protected TexParser parser;

    /**
     * Attach this mapping to the parser, initializing all of its commands.
     *
     * @param parser the parser to attach to
     */
    public void attach(TexParser parser) {
        this.parser = parser;
        initialize();
    }

    /**
     * Get the parser.
     *
     * @return The parser
     */
    public TexParser getParser() {
        return parser;
    }

    /**
     * Get an empty group.
     *
     * @return An empty group
     */
    public abstract Group createEmptyGroup();

    /**
     * Get a named group.
     *
     * @param name The name of the new group.
     * @return The new group
     * @see Group
     */
    public abstract Group createGroup(String name);

    /**
     * Get a generic symbol (not a letter or number).
     *
     * @param symbol Unicode representation of the symbol.
     * @return The symbol
     */
    public abstract OperatorToken createSymbol(char symbol);

    /**
     * get a command, and if it's not defined, get an undefined command.
     *
     * @param name The name of the command to get.
     * @return The command
     */
    public Command getCommand(String name) {
        Command textCommand = getParser().getMacro(name);
        return textCommand == null ? createUndefined(name) : textCommand;
    }

    /**
     * Get an undefined command with a given name.
     *
     * @param name the name to set
     * @return The command
     */
    public abstract Command createUndefined(String name);

    /**
     * get a spacing command
     */
    public abstract CharSequenceNode createSpace();

    /**
     * Get a spacing character
     */
    public abstract SpaceToken createChar(char space);


    protected abstract void initialize();

    /**
     * Get a node of unicode chars.
     *
     * @return The node.
     */
    public abstract CharNode createSequence();

    public abstract void processRowSeparator(Evaluable r);

    public abstract ResetCommand createReset();
}
