/*
 * Handles a LaTeX array-style environment and turns it into a matrix expression with explicit open
 * and close markers. When the environment begins, the column-spec argument is read and expanded if
 * possible, and the scope is prepared for a table. A matrix function token and an open marker are
 * emitted, then the body is evaluated through a tabular token list built by the parser's factory.
 * The matching close marker is not added here; it comes from apply, which the end command calls
 * once the body has been consumed.
 */
package com.mivavel.commands;

import com.pelritra.parse.ActionToken;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.Expandable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.pelritra.parse.base.ExtendedParser;
import com.pelritra.parse.base.ScopeState;
import com.pelritra.parse.tabular.ColumnSpecs;
import com.pelritra.parse.tabular.TabularNewLine;
import com.mivavel.parser.ParseException;

import app.math.token.TokenFactory;
import app.engine.token.function.MatrixFunction;
import calc.parser.TokenType;
import app.model.ExpressionList;

/**
 * The latex array environment
 * */
public class ArrayEnvironment extends ActionToken implements Expandable {

    /**
     * Defaults to the name "tabular"; the other constructor lets the same behaviour be registered
     * under other environment names.
     */
    public ArrayEnvironment() {
        this("tabular");
    }

    public ArrayEnvironment(String name) {
        super(name);
    }

    /**
     * The parser itself is the token source here, so it is cast to TokenList when the tabular list
     * is created.
     */
    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        // tabular specs latex-code
        Evaluable input = parser.nextRequired();
        // Expand input if required
        if (input instanceof Expandable) {
            final TokenList rb = ((Expandable) input).expand(parser);
            // A null expansion means the argument had nothing to expand, so the original argument
            // is used as the column spec.
            if (rb != null) {
                // Swap input for expanded token list
                input = rb;
            }
        }

        // The markers from renderCells go in first, so the matrix function and open marker come
        // before every cell the body produces.
        final ExpressionList list = new ExpressionList();

        // Attach cell markers:
        renderCells(parser, input, list);

        // Finish evaluation:
        final TokenList list2 = ((ExtendedParser) parser.getFactory()).createTabular((TokenList) parser);
        list.addAll(list2.evaluate(parser));
        return list;
    }

    /**
     * Same flow as the single-argument form, but the spec and the body are taken from args instead
     * of the parser.
     */
    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) throws ParseException {
        final ExpressionList list = new ExpressionList();

        Evaluable input = args.popExpanded(parser);
        // Expand input if required
        if (input instanceof Expandable) {
            final TokenList rb = ((Expandable) input).expand(parser, args);
            if (rb != null) {
                // Swap input for expanded token list
                input = rb;
            }
        }

        // Attach cell markers:
        renderCells(parser, input, list);

        // Finish evaluation:
        final TokenList list2 = ((ExtendedParser) parser.getFactory()).createTabular(args);
        // The tabular list is built over args, so the body is read from the same token list that
        // supplied the spec.
        final ExpressionList list3 = list2.evaluate(parser, args);

        list.addAll(list3);
        return list;
    }

    /**
     * Called at the end of the environment.
     */
    @Override
    public void apply(TexParser parser, ExpressionList list) {

        // Add an array end node, to close array.
        list.add(TokenFactory.createIntClosePlain());
    }

    /**
     * Order matters here: the row separator and the column specs must be in place before
     * beginTable. Otherwise the cells evaluated later have no table layout to use.
     */
    protected void renderCells(TexParser parser, Evaluable input,
                               ExpressionList list) throws ParseException {

        final ScopeState scope = parser.getScope();
        ((ExtendedParser) parser.getFactory()).processRowSeparator(new TabularNewLine());

        // Set up column specs:
        scope.setColumns(new ColumnSpecs(parser, input));

        scope.beginTable();

        // The -1 arguments are passed as given. The open marker added next is closed by apply when
        // the environment ends.
        list.add(new MatrixFunction(TokenType.FUN_MATRIX, -1, -1));

        // Create open delimiter node
        list.add(TokenFactory.createIntOpenPlain());
    }

    @Override
    public Object clone() {
        // Cloning keeps the registered name, so a copy made under another environment name keeps
        // that name.
        return new ArrayEnvironment(getName());
    }

    @Override
    public TokenList expand(TexParser parser) {
        // Returns null, which makes callers keep the token unexpanded.
        return null;
    }

    @Override
    public TokenList expand(TexParser parser, TokenList args) {
        return null;
    }
}
