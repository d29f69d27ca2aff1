package app.math.symbol;

import app.model.ExpressionList;
import app.model.ValueMap;
import calc.parser.TokenType;
import math.expr.token.Token;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.nio.ReadOnlyBufferException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Factory class for creating variables.
 */
public class VariableRegistry implements Serializable {
    /** The constant for a. */
    public static final String VAR_A = "a";
    /** The constant for b. */
    public static final String VAR_B = "b";
    /** The constant for c. */
    public static final String VAR_C = "c";
    /** The constant for d. */
    public static final String VAR_D = "d";
    /** The constant for e. */
    public static final String VAR_E = "e";
    /** The constant for f. */
    public static final String VAR_F = "f";
    /** The constant for m. */
    public static final String VAR_M = "m";

    /** The constant for r. */
    public static final String VAR_R = "r";
    /** The constant for s. */
    public static final String VAR_S = "s";
    /** The constant for t. */
    public static final String VAR_T = "t";
    /** The constant for u. */
    public static final String VAR_U = "u";
    /** The constant for v. */
    public static final String VAR_V = "v";
    /** The constant for x. */
    public static final String VAR_X = "x";
    /** The constant for y. */
    public static final String VAR_Y = "y";
    /** The constant for z. */
    public static final String VAR_Z = "z";
    /** The constant for the previous answer. */
    public static final String ANS = "Ans";
    /** The constant for the answer before that. */
    public static final String PRE_ANS = "PreAns";
    /** The constant of variable names. */
    public static final String[] VARIABLE_NAMES =
            { VAR_A, VAR_B, VAR_C, VAR_D, VAR_E, VAR_F, VAR_M, VAR_R, VAR_S, VAR_T, VAR_U, VAR_V, VAR_X, VAR_Y, VAR_Z, ANS, PRE_ANS };
    private final static HashMap<String, ExpressionList> values = new HashMap<>();

    private VariableRegistry() {
    }

    /**
     * Creates the variable.
     *
     * @param type the type
     * @param map the map
     * @return the token
     */
    public static Token createVariable(TokenType type, ValueMap map) {
        switch(type) {
            case EXPR_VARIABLE:
                return new RegisteredVariable(map);
            default:
        }
        return null;
    }

    /**
     * Returns the default variable.
     *
     * @return the default variable.
     */
    public static Expression defaultVariable() {
        return variable(VAR_A);
    }

    /**
     * Creates a variable with the passed in variable name.
     *
     * @param s the name of the variable
     * @return the variable
     */
    public static Expression variable(String s) {
        final Expression expr = new RegisteredVariable(s);
        // Look for a stored value
        ExpressionList expressions = values.get(s);
        if (expressions != null) {
            expr.assign(expressions);
        }
        return expr;
    }

    public static void storeAnswer(ExpressionList expr) {
        getPreAns().assign(getAns().evaluate());
        getAns().assign(expr);
    }

    /**
     * Tells the registry to store the value.
     *
     * @param sym the variable name
     * @param expr the value
     */
    public static void store(String sym, ExpressionList expr) {
        values.put(sym, expr);
    }

    public static boolean isKnownVariable(Expression token) {
        if (!(token instanceof RegisteredVariable)) {
            return false;
        }
        final String name = token.getName();
        switch (name) {
            case VAR_A:
            case VAR_B:
            case VAR_C:
            case VAR_D:
            case VAR_E:
            case VAR_F:
            case VAR_M:
            case VAR_R:
            case VAR_S:
            case VAR_T:
            case VAR_U:
            case VAR_V:
            case VAR_X:
            case VAR_Y:
            case VAR_Z:
                return true;
            default:
                return false;
        }
    }

    /**
     * Looks up the stored value of a variable.
     *
     * @param sym the symbol
     *
     * @return the stored value, or null if there is none
     */
    public static ExpressionList lookupValue(String sym) {
        return values.get(sym);
    }

    public static Expression variableA() {
        return variable(VAR_A);
    }

    public static Expression variableB() {
        return variable(VAR_B);
    }

    public static Expression variableC() {
        return variable(VAR_C);
    }

    public static Expression variableD() {
        return variable(VAR_D);
    }

    public static Expression variableE() {
        return variable(VAR_E);
    }

    public static Expression variableF() {
        return variable(VAR_F);
    }

    public static Expression variableM() {
        return variable(VAR_M);
    }

    public static Expression variableX() {
        return variable(VAR_X);
    }

    public static Expression variableY() {
        return variable(VAR_Y);
    }

    public static Expression variableZ() {
        return variable(VAR_Z);
    }

    public static Expression getAns() {
        final Expression ans = variable(ANS);
        final ExpressionList expressions = ans.evaluate();
        if (expressions.isEmpty()) {
            // Give the default value
            ans.assign(ExpressionList.ZERO.duplicate());
        }
        return ans;
    }

    public static Expression getPreAns() {
        final Expression prevAns = variable(VariableRegistry.PRE_ANS);
        if (prevAns.evaluate().isEmpty()) {
            prevAns.assign(ExpressionList.ZERO.duplicate());
        }
        return prevAns;
    }

    public static Set<Map.Entry<String, ExpressionList>> entries() {
        return values.entrySet();
    }

    public static void clearValues() {
        for (Map.Entry<String, ExpressionList> entry : entries()) {
            String key = entry.getKey();
            variable(key).assign(ExpressionList.empty());
        }
    }

    /**
     * RegisteredVariable a variable expression.
     */
    private static class RegisteredVariable extends Expression {
        public CharArrayReader reader;
        public StackTraceElement trace;
        protected ObjectInputStream stream;
        RegisteredVariable(ValueMap map) {
            super(map);
        }

        /**
         * Instantiates a new variable.
         *
         * @param name the name of the variable
         */
        RegisteredVariable(String name) {
            super(name, TokenType.EXPR_VARIABLE);
        }

        /**
         * Stores a copy of the expression as the value of this variable.
         *
         * @param expr the expr
         */
        @Override
        public void assign(ExpressionList expr) {
            store(symbol, new ExpressionList(expr));
        }

        @Override
        public Object getValue() {
            return evaluate();
        }

        /**
         * Always returns null.
         *
         * @return null
         */
        protected StringBuilder createLabelBuilder() {
            return null;
        }

        /**
         * Evaluates and returns the value.
         *
         * @return the expression list
         */
        @Override
        public ExpressionList evaluate() {
            ExpressionList expr = lookupValue(getName());
            // No stored value yet
            if (expr == null) {
                expr = ExpressionList.empty();
                // Store the empty value
                assign(expr);
            }
            return expr;
        }

        public PrintStream getPrintStream() {
            return null;
        }
    }
    private ReadOnlyBufferException fetchBuffer(){
        return null;
    }

    protected DataOutputStream getOutput() {
        return null;
    }

}
