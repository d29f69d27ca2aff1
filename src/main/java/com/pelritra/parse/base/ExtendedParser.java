/*
 * Extends the default parser setup with math, spacing, line-break, operator-name, vector and array
 * commands, all registered in one pass when the parser is attached. Registration follows the order
 * of the body of initialize and comes after everything the base class registers. The class also
 * builds Tabular rows and starts new table rows in the parser's current scope for line-break
 * commands.
 */
package com.pelritra.parse.base;

import com.pelritra.parse.Evaluable;
import com.pelritra.parse.EmptyToken;
import com.pelritra.parse.TokenList;
import com.pelritra.parse.tabular.LineBreak;
import com.pelritra.parse.tabular.Tabular;
import com.mivavel.parser.ParseException;
import com.mivavel.commands.ArrayEnvironment;
import com.mivavel.commands.BasicSymbol;
import com.mivavel.commands.DimensionCommand;
import com.mivavel.commands.EscapeCommand;
import com.mivavel.commands.FractionCommand;
import com.mivavel.commands.ScriptCommand;
import com.mivavel.commands.SpacingCommand;
import com.mivavel.commands.TextCommand;
import com.mivavel.commands.delimiters.BoxCommand;
import com.mivavel.commands.delimiters.RaiseCommand;
import com.mivavel.commands.delimiters.RuleCommand;
import com.mivavel.commands.delimiters.StrutCommand;
import com.mivavel.commands.delimiters.TextModeCommand;
import com.drasalio.command.FunctionCommand;
import com.drasalio.command.IntegralCommand;
import com.drasalio.command.LimitCommand;
import com.drasalio.command.LogCommand;
import com.drasalio.command.NamedOperatorCommand;
import com.drasalio.command.OperatorNameCommand;
import com.drasalio.command.PrimeCommand;
import com.drasalio.command.bigop.ProductCommand;
import com.drasalio.command.bigop.SumCommand;
import com.mivavel.vector.NamedVectorFunction;
import com.mivavel.vector.VectorFunction;

public class ExtendedParser extends DefaultParser {

    /**
     * Each trigonometric and hyperbolic name gets its own NamedOperatorCommand in initialize,
     * which reads these arrays at attach time.
     */
    public static final String[] trigNames = {"sin", "cos", "tan", "cot", "sec",
            "csc"};
    public static final String[] hyperbolicNames = {"sinh", "cosh", "tanh", "coth", "sech", "csch"};

    public ExtendedParser() {
        super();
    }

    @Override
    protected void initialize() {
        // Runs the base registration first, so the default commands and space macros are added
        // before any of these.
        super.initialize();


        parser.addMacro(new BasicSymbol());
        parser.addMacro(new SpacingCommand());
        // The same LineBreak class serves two names. The double-backslash name reads an optional
        // star and a bracketed size; the cr name reads neither.
        parser.addMacro(new LineBreak("\\"));
        parser.addMacro(new LineBreak("cr"));
        parser.addMacro(new DimensionCommand());
        parser.addMacro(new ScriptCommand());
        parser.addMacro(new FractionCommand());
        parser.addMacro(new TextCommand());
        parser.addMacro(new PrimeCommand());
        parser.addMacro(new LimitCommand());
        parser.addMacro(new LogCommand());
        parser.addMacro(new ProductCommand());
        parser.addMacro(new SumCommand());
        parser.addMacro(new IntegralCommand());

        parser.addMacro(new FunctionCommand());

        for (String name : trigNames) {
            parser.addMacro(new NamedOperatorCommand(name));
        }

        for (String name : hyperbolicNames) {
            parser.addMacro(new NamedOperatorCommand(name));
        }

        parser.addMacro(new TextModeCommand());
        parser.addMacro(new RuleCommand());
        // Each RaiseCommand instance carries the name it is registered under.
        parser.addMacro(new RaiseCommand("rfloor"));
        parser.addMacro(new RaiseCommand("rceil"));
        parser.addMacro(new BoxCommand());
        parser.addMacro(new StrutCommand());


        parser.addMacro(new NamedVectorFunction("left"));
        parser.addMacro(new NamedVectorFunction("right"));
        parser.addMacro(new NamedVectorFunction("Leftrightarrow"));
        parser.addMacro(new NamedVectorFunction("leftrightarrow"));
        parser.addMacro(new NamedVectorFunction("bigcirc"));
        parser.addMacro(new NamedVectorFunction("qquad"));
        parser.addMacro(new NamedVectorFunction("quad"));
        parser.addMacro(new VectorFunction());

        parser.addMacro(new OperatorNameCommand());

        parser.addMacro(new EscapeCommand());

        // ArrayEnvironment is registered twice: once through its no-argument constructor and once
        // with the name array.
        parser.addMacro(new ArrayEnvironment());
        parser.addMacro(new ArrayEnvironment("array"));
    }

    /**
     * The new Tabular parses one row from tokens while it is being constructed, so errors in that
     * row are thrown here rather than at evaluation.
     */
    public Tabular createTabular(TokenList tokens) throws ParseException {
        return new Tabular(this.getParser(), tokens);
    }


    @Override
    public void processRowSeparator(Evaluable separator) {
    }

    /**
     * Starts a fresh row in the parser's current scope, which puts its column position back to
     * zero; the base LineBreak.execute calls this.
     */
    public void resetTabular() {
        getParser().getScope().beginRow();
    }
}
