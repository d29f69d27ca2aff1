/*
 * Collects one table row from input as a list of cell groups, separators and a closing row-break
 * token. It then turns that row into a formula wrapped in row and cell open/close markers.
 * parseRows runs in the constructor and stops at the first line break, so each Tabular holds a
 * single row. When evaluation reaches the row's TabularNewLine, that token builds and evaluates a
 * new Tabular from the remaining input, chaining rows. Evaluation needs column specs on the
 * parser's current scope and moves that scope's column position forward once per cell.
 */
package com.pelritra.parse.tabular;

import app.model.ExpressionList;
import app.math.token.TokenFactory;
import math.expr.token.Tokens;
import com.pelritra.parse.EmptyToken;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.Expandable;
import com.pelritra.parse.Group;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.pelritra.parse.base.ParserBase;
import com.pelritra.parse.base.ParserError;
import com.pelritra.parse.base.ScopeState;
import com.mivavel.parser.ParseException;
import com.mivavel.commands.BasicSymbol;
import com.mivavel.commands.SpacingCommand;

import java.util.ArrayDeque;

public class Tabular extends TokenList {

    private Tabular() {
        super();
    }

    private Tabular(int capacity) {
        super(capacity);
    }

    public Tabular(TexParser parser, TokenList tokenList) throws ParseException {
        this();
        parseRows(parser, tokenList);
    }

    /**
     * Evaluates the cell group with this Tabular as its token stack.
     */
    private ExpressionList processGroup(TexParser parser, Group g) throws ParseException {
        return g.evaluate(parser, this);
    }


    /**
     * Append a cell end marker to a formula
     *
     */
    private void addCellEnd(ExpressionList row) {
        row.add(TokenFactory.createTermClosePlain());
    }

    private void addCellStart(ExpressionList row) {
        row.add(TokenFactory.createTermOpenPlain());
    }

    /**
     * Append a row start marker to the formula.
     *
     */
    private void addRowStart(ExpressionList row) {
        row.add(TokenFactory.createTermOpenPlain());
    }

    private void addRowEnd(ExpressionList row) {
        row.add(TokenFactory.createTermClosePlain());
    }


    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        return evaluate(parser, parser);
    }

    /**
     * Evaluate the rows and cells collected in this Tabular into a formula.
     * We presume that the Tabular has already been added to the parser scope manager, so that the column specs
     * are available.
     *
     * @param parser the uses parser, providing sub-parse services
     * @param tokens the input tokens
     * @return the tokenized output
     * @throws ParseException when thrown by the parser
     */
    @Override
    public ExpressionList evaluate(TexParser parser, TokenList tokens) throws ParseException {

        ExpressionList row = new ExpressionList();
        ScopeState scopeManager = (parser.getScope());
        ColumnSpecs columnSpecs = scopeManager.getColumns();

        // The column count decides where separators go, so the row cannot be laid out without
        // specs.
        if (columnSpecs == null) {
            throw new ParserError();
        }

        addRowStart(row);
        // Starting the row leaves the scope's column position at zero, so the first cell reads
        // position 0.
        scopeManager.beginRow();
        // stays true until a row break has been seen
        boolean rowOpen = true;

        while (this.size() > 0) {
            Evaluable current = popFirst();
            if (current instanceof TabularNewLine) {
                addRowEnd(row);
                rowOpen = false;
                //assemble into a list similar to LaTeX outgroup.
                ExpressionList result;
                // Both branches add the same separator token. They differ only in whether the next
                // row is read from the parser or from the given token list.
                if (tokens == parser) {
                    row.add(Tokens.createPlainToken());
                    result = current.evaluate(parser);
                } else {
                    row.add(Tokens.createPlainToken());
                    result = current.evaluate(parser, tokens);
                }
                // Tokens for the following rows, produced by the newline, are appended after this
                // row's end marker.
                row.addAll(result);
            } else {
                // The position is read before beginColumn moves it forward. With a three-column
                // spec the cells see 0, 1 and 2, and only the cell at 2 gets no trailing
                // separator.
                int colStart = scopeManager.getRowStart();
                parser.getScope().beginColumn();
                Group g;
                if (current instanceof Group) {
                    g = (Group) current;
                } else {
                    g = parser.getFactory().createEmptyGroup();
                    g.append(current);
                }
                addCellStart(row);
                row.addAll(processGroup(parser, g));
                addCellEnd(row);
                if (colStart != columnSpecs.size() - 1) {
                    row.add(Tokens.createPlainToken());// in the middle of a row
                }
            }
        }

        // Input that ended without a row break still gets its row end marker.
        if (rowOpen) {
            addRowEnd(row);
        }
        return row;
    }

    @Override
    public TokenList emptyCopy() {
        // Keeps the subclass and capacity, so copies stay Tabulars.
        return new Tabular(capacity());
    }

    protected void parseRows(TexParser parser, TokenList strm) throws ParseException {
        ParserBase factory = parser.getFactory();
        String cmd;

        // skip over initial empty tokens and simple commands
        Evaluable top;
        // Leading EmptyToken and SimpleCommand tokens are skipped. If the input runs out first,
        // top is null and NullPointerException is raised.
        for(;;) {
            top = strm.nextValue(parser);
            if (!(top instanceof EmptyToken || top instanceof SimpleCommand)) break;
        }
        if (top == null) {
            throw new NullPointerException();
        }
        // The first meaningful token goes back to the stream so the main loop reads it.
        strm.prepend(top);

        // names pushed by nested opening commands, popped by the matching closing ones
        ArrayDeque<String> stack = new ArrayDeque<>();
        Group g = null;

        for(;;) {
            top = strm.nextValue(parser);
            if (top == null) {
                break;
            }

            // A column separator ends the current cell. An empty group stands in when no token was
            // gathered, so "a & & b" keeps three cells.
            if (top instanceof ResetCommand) {
                // a column separator closes the current cell
                if (g == null) {
                    append(factory.createEmptyGroup());
                } else {
                    append(g);
                    g = null;
                }
            } else if (top instanceof LineBreak) {
                if (g == null) { // trailing &
                    append(factory.createEmptyGroup());
                } else {
                    append(g);
                    g = null;
                }
                // A TabularNewLine is kept as it is. Any other line break is replaced by whatever
                // the factory returns for tabularnewline, and reading stops after this one row.
                if (top instanceof TabularNewLine) {
                    append(top);
                } else {
                    append(factory.getCommand("tabularnewline"));
                }

                break;
            } else if (top instanceof BasicSymbol) {
                // A BasicSymbol reads the next token, expanded when possible, as a name. That name
                // is pushed on the stack, and the command plus a group with that name are kept in
                // the row.
                Evaluable nameToken;
                if (strm == parser) {
                    nameToken = parser.nextRequired(); // next token already in one
                } else {
                    nameToken = strm.popExpanded(parser);
                }
                // An expansion that returns null leaves the original name token in place.
                if (nameToken instanceof Expandable) {
                    Evaluable temp;
                    if (strm == parser) {
                        temp = ((Expandable) nameToken).expand(parser);
                    } else {
                        temp = ((Expandable) nameToken).expand(parser, strm);
                    }
                    if (temp != null) {
                        nameToken = temp;
                    }
                }
                cmd = nameToken.toText(parser);
                stack.push(cmd);
                append(top);
                append(factory.createGroup(cmd));
            } else if (top instanceof SpacingCommand) {
                Evaluable nameToken;
                if (strm == parser) {
                    nameToken = parser.nextRequired(); // next token already in one
                } else {
                    nameToken = strm.popExpanded(parser);
                }
                if (nameToken instanceof Expandable) {
                    Evaluable temp;
                    if (strm == parser) {
                        temp = ((Expandable) nameToken).expand(parser);
                    } else {
                        temp = ((Expandable) nameToken).expand(parser, strm);
                    }
                    if (temp != null) {
                        nameToken = temp;
                    }
                }
                cmd = nameToken.toText(parser);
                if (stack.size() == 0) {
                    // closes the enclosing environment: give it back to the stream
                    strm.prepend(factory.createGroup(cmd));
                    // Prepending the group before the command leaves the command first, restoring
                    // the original order.
                    strm.prepend(top);
                    break;
                } else {
                    // Pairs with the most recent opener by count only; names are not compared.
                    stack.pop();
                }
                append(top);
                append(factory.createGroup(cmd));
            } else {
                // Any other token joins the current cell, and a new group is started when none is
                // open.
                if (g == null) {
                    g = factory.createEmptyGroup();
                }
                g.append(top);
            }
        }

        // Input that ends without a separator or line break still keeps its last cell.
        if (g != null) {
            append(g);
        }
    }
}
