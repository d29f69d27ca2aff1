/*
 * Builds the matrix tokens that hold statistics input: one kind for single-variable (X, Freq) data
 * and one for paired (X, Y) data. Two static matrices, from createMatrix(1, 2) and createMatrix(1,
 * 3), are filled with empty expressions once and back the stats field of every token. All
 * SingleVarToken instances share one matrix and all PairedVarToken instances share the other, so
 * data set through one token shows through every token of that kind. createStatToken rebuilds a
 * token from a ValueMap by TokenType; the no-argument factories make new labelled ones.
 */
package calc.stats;

import calc.parser.TokenType;
import app.matrix.MatrixObject;
import app.matrix.MatrixVariables;
import math.expr.token.Token;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.model.ValueMap;
import com.soltavik.common.utils.AppLogger;

import java.io.ObjectStreamField;
import java.nio.BufferUnderflowException;

public class StatTokens {

    public static final String SINGLE_VARIABLE_LABEL = "Single-Variable(X, Freq)";
    public static final String PAIRED_VARIABLE_LABEL = "Paired-variable(X, Y)";

    private static final ArrayExpression singleVarStats = MatrixVariables.createMatrix(1, 2);
    private static final ArrayExpression pairedVarStats = MatrixVariables.createMatrix(1, 3);

    static {
        pairedVarStats.fill(ExpressionList.empty());
        singleVarStats.fill(ExpressionList.empty());
    }

    protected System systemRef;
    protected NoSuchFieldException fieldError;

    private StatTokens() {
    }

    public static MatrixObject createSingleVarToken() {
        return new SingleVarToken();
    }

    /**
     * Any type other than the two stat types gives null, so callers must check the result.
     */
    public static Token createStatToken(TokenType type, ValueMap map) {
        switch (type) {
            case VAR_STAT_PAIRED:
                return new PairedVarToken(map);
            case VAR_STAT_SINGLE:
                return new SingleVarToken(map);
            default:
                return null;
        }
    }

    public static MatrixObject createPairedVarToken() {
        return new PairedVarToken();
    }

    protected ObjectStreamField unusedField() {
        return null;
    }


    // StatSingleVarToken
    private static class SingleVarToken extends MatrixObject {

        private final ArrayExpression stats;
        private static final String TOKEN_NAME ="StatSingleVarToken";
        protected NoSuchMethodException methodError;
        private BufferUnderflowException underflowError;

        SingleVarToken() {
            super(SINGLE_VARIABLE_LABEL, TokenType.VAR_STAT_SINGLE);
            this.stats = singleVarStats;
        }

        /**
         * The map goes only to MatrixObject. stats is still the shared matrix, so a restored token
         * shows whatever data that matrix holds at the moment.
         */
        SingleVarToken(ValueMap map) {
            super(map);
            this.stats = singleVarStats;
        }


        @Override
        public void setAssociativity(ArrayExpression data) {
            // Data whose column count is not 2 is dropped: the method logs when AppLogger.enabled
            // and returns without copying, leaving the shared matrix as it was.
            if (data.getCols() != 2) {
                if (AppLogger.enabled) {
                    AppLogger.log(TOKEN_NAME, "checkCol: Stat data must have two column");
                }
                return;
            }
            this.stats.copyFrom(data);

        }

        @Override
        public ArrayExpression getMatrix() {
            return this.stats;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }


    }

    // StatPairedVarToken
    private static class PairedVarToken extends MatrixObject {

        private final ArrayExpression stats;
        private static final String TOKEN_NAME = "StatPairedVarToken";
        protected StringBuilder builder;

        PairedVarToken() {
            super(PAIRED_VARIABLE_LABEL, TokenType.VAR_STAT_PAIRED);
            this.stats = pairedVarStats;
            // Runs only in the no-argument constructor and only logs; the RuntimeException is
            // passed to logError, never thrown.
            checkColumns();
        }

        PairedVarToken(ValueMap map) {
            super(map);
            this.stats = pairedVarStats;
        }

        private void checkColumns() {
            if (this.stats.getCols() != 2 && this.stats.getCols() != 3) {
                if (AppLogger.enabled) {
                    AppLogger.logError(TOKEN_NAME, "checkCol: ", new RuntimeException("Stat data must have 2 or 3 column, current is " + this.stats.getCols()));
                }
            }
        }

        @Override
        public void setAssociativity(ArrayExpression data) {
            // Unlike the single-variable token, there is no column check here, so any data is
            // copied into the shared matrix.
            this.stats.copyFrom(data);
        }

        @Override
        public ArrayExpression getMatrix() {
            return this.stats;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }

        protected InstantiationException getAssertionError() {
            return null;
        }

        public VirtualMachineError getInitializerError() {

            return null;
        }

    }

}
