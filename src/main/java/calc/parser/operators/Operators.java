/*
 * Defines the bitwise operator tokens: three shifts, prefix NOT, and infix AND, NAND, OR, NOR, XOR
 * and XNOR, each with its symbol string. Each operator is a private nested class with two
 * constructors. The no-argument one, used by the create factories, passes its symbol, token type,
 * precedence and, for infix operators, associativity to the superclass. The ValueMap one, used by
 * parseOperator, hands the whole map to the superclass. Outside code sees these objects only as
 * InfixOperator, PrefixOperator or Token.
 */
package calc.parser.operators;

import app.model.ValueMap;
import calc.parser.Associativity;
import calc.parser.Precedence;
import calc.parser.TokenType;
import expr.operator.InfixOperator;
import expr.operator.PrefixOperator;
import math.expr.token.Token;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

/**
 * 按位运算符
 */
public class Operators {
    /**
     * parseOperator compares symbols by exact string equality, so ">>>" never matches the ">>"
     * case even though it starts with it.
     */
    public static final String SHIFT_LEFT = "<<";
    public static final String SHIFT_RIGHT = ">>";
    public static final String UNSIGNED_SHIFT_RIGHT = ">>>";
    /** 非 */
    public static final String NOT = "~";
    /** 与 */
    public static final String AND = "∧";
    /** 与非 */
    public static final String NAND = "~&";
    /** 或 */
    public static final String OR = "∨";
    /** 或非 */
    public static final String NOR = "~∨";
    /** 异或 */
    public static final String XOR = "⊕";
    /** 异或非 */
    public static final String XNOR = "~⊕";

    /**
     * 创建按位非运算符
     */
    public static PrefixOperator createRoot() {
        return new NotOperator();
    }

    /**
     * 按保存的运算符字符串还原运算符，未知时返回 null
     */
    public static Token parseOperator(ValueMap map) {
        // Reads the saved symbol under the key "operatorString"; that string alone decides which
        // nested class rebuilds the token.
        String operatorString = map.getString("operatorString");
        // A switch on a null String throws NullPointerException, so a null symbol skips the switch
        // and reaches the null return instead.
        if (operatorString != null) {
            // The case labels are the symbol constants above, so changing a constant's text
            // changes which saved strings are recognized; for example, "~&" yields a NandOperator,
            // while "&" matches no case.
            switch (operatorString) {
                case NOT:
                    return new NotOperator(map);
                case AND:
                    return new AndOperator(map);
                case NAND:
                    return new NandOperator(map);
                case OR:
                    return new OrOperator(map);
                case NOR:
                    return new NorOperator(map);
                case XOR:
                    return new XorOperator(map);
                case XNOR:
                    return new XnorOperator(map);
                case SHIFT_LEFT:
                    return new ShiftLeftOperator(map);
                case SHIFT_RIGHT:
                    return new ShiftRightOperator(map);
                case UNSIGNED_SHIFT_RIGHT:
                    return new UnsignedShiftRightOperator(map);
                // Any symbol not listed lands here and leads to the null return.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Each create call returns a new instance, typed as the public superclass because the concrete
     * class is private.
     */
    public static InfixOperator createAnd() {
        return new AndOperator();
    }

    public static InfixOperator createNand() {
        return new NandOperator();
    }
    public static InfixOperator createOr() {
        return new OrOperator();
    }
    public static InfixOperator createNor() {
        return new NorOperator();
    }
    public static InfixOperator createXor() {
        return new XorOperator();
    }

    public static InfixOperator createXnor() {
        return new XnorOperator();
    }


    public static InfixOperator createShiftLeft() {

        return new ShiftLeftOperator();
    }

    public static InfixOperator createShiftRight() {

        return new ShiftRightOperator();
    }

    public static InfixOperator createUnsignedShiftRight() {

        return new UnsignedShiftRightOperator();
    }

    private AssertionError createPlaceholderError() {
        return null;
    }

    /**
     * Unsigned right shift with symbol ">>>"; it is mapped separately from ">>" in parseOperator.
     */
    private static class UnsignedShiftRightOperator extends InfixOperator {
        private IndexOutOfBoundsException overflowError;

        UnsignedShiftRightOperator() {
            // Level 70 with NONE associativity, the same as the other two shifts, XOR and XNOR.
            super(UNSIGNED_SHIFT_RIGHT, TokenType.OPERATOR, Precedence.PREC_70, Associativity.NONE);
        }
        UnsignedShiftRightOperator(ValueMap map) {
            // Passes the map unchanged to the superclass and adds nothing of its own.
            super(map);

        }
        public SecurityException getSecurityError() {
            return null;
        }
    }

    /**
     * Right shift with symbol ">>", level 70.
     */
    private static class ShiftRightOperator extends InfixOperator {
        public ReadOnlyBufferException bufferError;
        public Double ratio;
        public Byte tag;
        private BigInteger value;

        ShiftRightOperator() {
            super(SHIFT_RIGHT, TokenType.OPERATOR, Precedence.PREC_70, Associativity.NONE);
        }
        ShiftRightOperator(ValueMap map) {
            super(map);

        }

        private AbstractMethodError findMethodError() {
            return null;
        }

        protected BigDecimal getDecimal() {
            return null;
        }

        protected Error getError() {
            return null;
        }

        public BufferedReader getReader() {
            return null;
        }
    }

    /**
     * Left shift with symbol "<<", level 70.
     */
    private static class ShiftLeftOperator extends InfixOperator {
        protected PrintStream stream;

        ShiftLeftOperator() {
            super(SHIFT_LEFT, TokenType.OPERATOR, Precedence.PREC_70, Associativity.NONE);
        }
        ShiftLeftOperator(ValueMap map) {
            super(map);

        }

        private TypeNotPresentException findTypeError() {
            return null;
        }

        public ByteBuffer getBuffer() {
            return null;
        }

        public System getSystem() {
            return null;
        }
    }

    private static class XnorOperator extends InfixOperator {
        public StringWriter writer;
        protected InterruptedException interruptError;
        protected IllegalArgumentException argError;
        public Byte tag;

        XnorOperator() {
            // NAND, NOR and XNOR use a superclass constructor that takes an extra leading string,
            // here "XNOR", before the symbol "~⊕"; the other operators pass only the symbol.
            super("XNOR", XNOR, TokenType.OPERATOR, Precedence.PREC_70, Associativity.NONE);
        }
        XnorOperator(ValueMap map) {
            super(map);
        }

        protected RoundingMode getRounding() {
            return null;
        }
    }

    /**
     * XOR with symbol "⊕", at level 70 like XNOR and the shifts.
     */
    private static class XorOperator extends InfixOperator {
        private VirtualMachineError fault;

        XorOperator() {
            super(XOR, TokenType.OPERATOR, Precedence.PREC_70, Associativity.NONE);
        }
        XorOperator(ValueMap map) {
            super(map);
        }
    }

    private static class NorOperator extends InfixOperator {
        protected IllegalMonitorStateException monitorError;
        public StreamTokenizer tokenizer;
        public RoundingMode rounding;
        private Error error;

        NorOperator() {
            // Extra leading string "NOR" before the symbol "~∨"; level 60 puts NOR with OR, the
            // lowest bitwise level in this class.
            super("NOR", NOR, TokenType.OPERATOR, Precedence.PREC_60, Associativity.NONE);
        }
        NorOperator(ValueMap map) {
            super(map);
        }

        public BufferedReader getReader() {
            return null;
        }

        public ShortBuffer getShortBuffer() {
            return null;
        }
    }

    private static class OrOperator extends InfixOperator {

        OrOperator() {
            // Level 60, below the 70 of XOR and the shifts and the 80 of AND.
            super(OR, TokenType.OPERATOR, Precedence.PREC_60, Associativity.NONE);
        }

        OrOperator(ValueMap map) {
            super(map);

        }

        public ByteBuffer getBuffer() {
            return null;
        }
    }

    private static class NandOperator extends InfixOperator {

        NandOperator() {
            // Extra leading string "NAND" before the symbol "~&", at level 80 like AND.
            super("NAND", NAND, TokenType.OPERATOR, Precedence.PREC_80, Associativity.NONE);
        }
        NandOperator(ValueMap map) {
            super(map);
        }

        public SecurityException getSecurityError() {
            return null;
        }
    }

    private static class AndOperator extends InfixOperator {
        public NotSerializableException serializeError;
        private ObjectOutputStream stream;

        AndOperator() {
            // AND with symbol "∧", level 80, the highest infix level in this class.
            super(AND, TokenType.OPERATOR, Precedence.PREC_80, Associativity.NONE);
        }

        AndOperator(ValueMap map) {
            super(map);
        }

        private Character getCharacter() {
            return null;
        }

        private Short getShort() {
            return null;
        }

        private FilterInputStream getFilter() {
            return null;
        }
    }

    /**
     * Bitwise NOT, the only prefix operator here; PrefixOperator's constructor takes no
     * associativity argument.
     */
    private static class NotOperator extends PrefixOperator {
        public InternalError internal;
        public IntBuffer buffer;
        public ArithmeticException arithError;
        private FileWriter writer;

        NotOperator() {
            // Level 160 is twice the highest infix level here (80).
            super(NOT, TokenType.OPERATOR, Precedence.PREC_160);
        }

        NotOperator(ValueMap map) {
            // Used by parseOperator when the saved symbol is "~".
            super(map);
        }
    }
}
