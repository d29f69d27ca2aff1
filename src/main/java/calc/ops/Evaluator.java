/*
 * Evaluates a token list as an integer-oriented expression with bitwise operators. A static block
 * builds two shared lists: one of operators (shifts, AND/NAND, XOR/XNOR, OR/NOR and unary NOT) and
 * one of functions (rotate, bit count, bit length, negate). The shifts, the AND, XOR and OR
 * families and NOT use the chosen BitWidth to narrow their operands to byte, short, int or long
 * before operating. The main evaluate converts the list's numbers from the input radix and renders
 * the result with the decimal radix. It then builds a fresh Calculator for that string and width,
 * registers every shared operator and function, evaluates, and wraps the value in a NumberToken
 * for the output radix. convertTokens performs only the radix conversion and display tagging,
 * while the shorter overloads and evaluate32 fix the width at 32 bits.
 */
package calc.ops;

import app.engine.eval.NumberConverter;
import math.error.parse.UnexpectedTokenException;
import app.formula.convert.FormulaConverter;
import math.expr.token.Token;
import parser.token.NumberToken;
import app.model.ExpressionList;
import com.pelritra.eval.Calculator;
import com.pelritra.eval.FunctionOperator;
import com.pelritra.eval.Operator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Evaluator {
    /**
     * Shared by all instances and filled once in the static block. Besides the binary operators it
     * also holds the unary ~.
     */
    private static final ArrayList<Operator> binaryOperators;
    /**
     * Named functions with their argument counts, registered after the operators.
     */
    private static final ArrayList<FunctionOperator> functions;

    /**
     * Chosen per evaluation; most operators switch on it to pick the primitive type their operands
     * are narrowed to, and its bit count becomes the width of the result token.
     */
    public enum BitWidth {
        BIT_8(8),
        BIT_16(16),
        BIT_32(32),
        BIT_64(64);

        private final int bits;

        BitWidth(int i) {
            this.bits = i;
        }

        public int getBits() {
            return this.bits;
        }
    }

    static {
        // Each local aliases its static field, so adding to arrayList fills binaryOperators and
        // adding to arrayList2 fills functions.
        ArrayList<Operator> arrayList = new ArrayList<>();
        binaryOperators = arrayList;
        ArrayList<FunctionOperator> arrayList2 = new ArrayList<>();
        functions = arrayList2;
        // All three shifts take precedence 90. The left operand and the count are both narrowed,
        // but Java promotes byte and short to int before shifting, so bits pushed past 8 or 16 are
        // kept: 8-bit 64 << 2 gives 256.
        arrayList.add(new Calculator.BinaryOperator("<<", 90, true) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal, BigDecimal bigDecimal2, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        // byteValue wraps out-of-range values, so 200 becomes -56 and 8-bit 200 <<
                        // 1 yields -112.
                        return new BigDecimal(bigDecimal.byteValue() << bigDecimal2.byteValue());
                    case BIT_16:
                        return new BigDecimal(bigDecimal.shortValue() << bigDecimal2.shortValue());
                    case BIT_32:
                        // Java uses only the low five bits of an int shift count, so 32-bit 1 <<
                        // 33 gives 2.
                        return new BigDecimal(bigDecimal.intValue() << bigDecimal2.intValue());
                    default:
                        // The count is cast to int and only its low six bits are used, so 1 << 64
                        // gives 1.
                        return new BigDecimal(bigDecimal.longValue() << ((int) bigDecimal2.longValue()));
                }
            }
        });
        // Arithmetic shift keeps the sign: 8-bit 200 >> 1 is -56 >> 1, which is -28.
        arrayList.add(new Calculator.BinaryOperator(">>", 90, true) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal, BigDecimal bigDecimal2, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(bigDecimal.byteValue() >> bigDecimal2.byteValue());
                    case BIT_16:
                        return new BigDecimal(bigDecimal.shortValue() >> bigDecimal2.shortValue());
                    case BIT_32:
                        return new BigDecimal(bigDecimal.intValue() >> bigDecimal2.intValue());
                    default:
                        return new BigDecimal(bigDecimal.longValue() >> ((int) bigDecimal2.longValue()));
                }
            }
        });
        // The unsigned shift runs on the promoted int, so at 8 or 16 bits a negative operand fills
        // from bit 31: 8-bit 200 >>> 1 is -56 >>> 1, which is 2147483620.
        arrayList.add(new Calculator.BinaryOperator(">>>", 90, true) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal, BigDecimal bigDecimal2, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(bigDecimal.byteValue() >>> bigDecimal2.byteValue());
                    case BIT_16:
                        return new BigDecimal(bigDecimal.shortValue() >>> bigDecimal2.shortValue());
                    case BIT_32:
                        return new BigDecimal(bigDecimal.intValue() >>> bigDecimal2.intValue());
                    default:
                        return new BigDecimal(bigDecimal.longValue() >>> ((int) bigDecimal2.longValue()));
                }
            }
        });
        // AND and NAND take precedence 35, the XOR pair 33 and the OR pair 30; shifts use 90 and ~
        // uses 100.
        arrayList.add(new Calculator.BinaryOperator("∧", 35, true) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal, BigDecimal bigDecimal2, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        // Byte operands are sign-extended before the AND, so 8-bit 200 ∧ 15 is -56
                        // & 15, which is 8.
                        return new BigDecimal((int) (bigDecimal.byteValue() & bigDecimal2.byteValue()));
                    case BIT_16:
                        return new BigDecimal((int) (bigDecimal.shortValue() & bigDecimal2.shortValue()));
                    case BIT_32:
                        return new BigDecimal(bigDecimal.intValue() & bigDecimal2.intValue());
                    default:
                        return new BigDecimal(bigDecimal.longValue() & bigDecimal2.longValue());
                }
            }
        });
        // The complement covers the whole promoted int, so 8-bit 3 ~& 1 gives ~1, which is -2, and
        // 0 ~& 0 gives -1.
        arrayList.add(new Calculator.BinaryOperator("~&", 35, true) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal, BigDecimal bigDecimal2, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(~((int) (bigDecimal.byteValue() & bigDecimal2.byteValue())));
                    case BIT_16:
                        return new BigDecimal(~((int) (bigDecimal.shortValue() & bigDecimal2.shortValue())));
                    case BIT_32:
                        return new BigDecimal(~(bigDecimal.intValue() & bigDecimal2.intValue()));
                    default:
                        return new BigDecimal(~(bigDecimal.longValue() & bigDecimal2.longValue()));
                }
            }
        });
        // For example, 8-bit 200 ⊕ 1 is -56 ^ 1, which is -55.
        arrayList.add(new Calculator.BinaryOperator("⊕", 33, true) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal, BigDecimal bigDecimal2, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal((int) (bigDecimal.byteValue() ^ bigDecimal2.byteValue()));
                    case BIT_16:
                        return new BigDecimal((int) (bigDecimal.shortValue() ^ bigDecimal2.shortValue()));
                    case BIT_32:
                        return new BigDecimal(bigDecimal.intValue() ^ bigDecimal2.intValue());
                    default:
                        return new BigDecimal(bigDecimal.longValue() ^ bigDecimal2.longValue());
                }
            }
        });
        // Complement of XOR: 5 ~⊕ 5 gives ~0, which is -1, at every width.
        arrayList.add(new Calculator.BinaryOperator("~⊕", 33, true) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal, BigDecimal bigDecimal2, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(~((int) (bigDecimal.byteValue() ^ bigDecimal2.byteValue())));
                    case BIT_16:
                        return new BigDecimal(~((int) (bigDecimal.shortValue() ^ bigDecimal2.shortValue())));
                    case BIT_32:
                        return new BigDecimal(~(bigDecimal.intValue() ^ bigDecimal2.intValue()));
                    default:
                        return new BigDecimal(~(bigDecimal.longValue() ^ bigDecimal2.longValue()));
                }
            }
        });
        // For example, 8-bit 200 ∨ 1 is -56 | 1, which stays -55.
        arrayList.add(new Calculator.BinaryOperator("∨", 30, true) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal, BigDecimal bigDecimal2, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal((int) (bigDecimal.byteValue() | bigDecimal2.byteValue()));
                    case BIT_16:
                        return new BigDecimal((int) (bigDecimal.shortValue() | bigDecimal2.shortValue()));
                    case BIT_32:
                        return new BigDecimal(bigDecimal.intValue() | bigDecimal2.intValue());
                    default:
                        return new BigDecimal(bigDecimal.longValue() | bigDecimal2.longValue());
                }
            }
        });
        // Complement of OR: 4 ~∨ 1 gives ~5, which is -6.
        arrayList.add(new Calculator.BinaryOperator("~∨", 30, true) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal, BigDecimal bigDecimal2, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(~((int) (bigDecimal.byteValue() | bigDecimal2.byteValue())));
                    case BIT_16:
                        return new BigDecimal(~((int) (bigDecimal.shortValue() | bigDecimal2.shortValue())));
                    case BIT_32:
                        return new BigDecimal(~(bigDecimal.intValue() | bigDecimal2.intValue()));
                    default:
                        return new BigDecimal(~(bigDecimal.longValue() | bigDecimal2.longValue()));
                }
            }
        });
        // ~x equals -x-1. Because the operand is narrowed first, 8-bit ~200 is ~(-56), which is
        // 55.
        arrayList.add(new Calculator.UnaryOperator("~", 100, false) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return new BigDecimal(~bigDecimal.byteValue());
                    case BIT_16:
                        return new BigDecimal(~bigDecimal.shortValue());
                    case BIT_32:
                        return new BigDecimal(~bigDecimal.intValue());
                    default:
                        return new BigDecimal(~bigDecimal.longValue());
                }
            }
        });
        // The 8 and 16 bit cases fall through to the 32-bit rotation with intValue, so the value
        // is not narrowed: 8-bit RotateLeft(128, 1) gives 256. Distances wrap, so 32-bit
        // RotateLeft(1, 33) gives 2.
        arrayList2.add(new FunctionOperator("RotateLeft", 2, false) {
            @Override
            public BigDecimal apply(List<BigDecimal> list, BitWidth bitWidth) {
                BigDecimal bigDecimal = list.get(0);
                BigDecimal bigDecimal2 = list.get(1);
                switch (bitWidth) {
                    case BIT_8:
                    case BIT_16:
                    case BIT_32:
                        return new BigDecimal(Integer.rotateLeft(bigDecimal.intValue(), bigDecimal2.intValue()));
                    default:
                        // The distance is taken as an int; Long.rotateLeft uses only its low six
                        // bits.
                        return new BigDecimal(Long.rotateLeft(bigDecimal.longValue(), bigDecimal2.intValue()));
                }
            }
        });
        // Same width handling as RotateLeft; 32-bit RotateRight(1, 1) moves the low bit to bit 31,
        // giving -2147483648.
        arrayList2.add(new FunctionOperator("RotateRight", 2, false) {
            @Override
            public BigDecimal apply(List<BigDecimal> list, BitWidth bitWidth) {
                BigDecimal bigDecimal = list.get(0);
                BigDecimal bigDecimal2 = list.get(1);
                switch (bitWidth) {
                    case BIT_8:
                    case BIT_16:
                    case BIT_32:
                        return new BigDecimal(Integer.rotateRight(bigDecimal.intValue(), bigDecimal2.intValue()));
                    default:
                        return new BigDecimal(Long.rotateRight(bigDecimal.longValue(), bigDecimal2.intValue()));
                }
            }
        });
        // Counts set bits of the int or long form, so negative values count their two's complement
        // bits: BitCount(-1) is 32 at 8, 16 or 32 bits and 64 at 64 bits.
        arrayList2.add(new FunctionOperator("BitCount", 1, false) {
            @Override
            public BigDecimal apply(List<BigDecimal> list, BitWidth bitWidth) {
                BigDecimal bigDecimal = list.get(0);
                switch (bitWidth) {
                    case BIT_8:
                    case BIT_16:
                    case BIT_32:
                        return new BigDecimal(Integer.bitCount(bigDecimal.intValue()));
                    default:
                        return new BigDecimal(Long.bitCount(bigDecimal.longValue()));
                }
            }
        });
        // Ignores the width and works on the unbounded integer part: 255 gives 8, and -1 gives 0.
        arrayList2.add(new FunctionOperator("BitLength", 1, false) {
            @Override
            public BigDecimal apply(List<BigDecimal> list, BitWidth bitWidth) {
                return new BigDecimal(list.get(0).toBigInteger().bitLength());
            }
        });
        // Ignores the width and truncates toward zero before negating, so 2.7 gives -2; there is
        // no overflow at any magnitude.
        arrayList2.add(new FunctionOperator("Neg", 1, false) {
            @Override
            public BigDecimal apply(List<BigDecimal> list, BitWidth bitWidth) {
                return new BigDecimal(list.get(0).toBigInteger().negate());
            }
        });
    }

    /**
     * Adds every shared operator first, then every function, to the given calculator; evaluate
     * calls this on each new Calculator before eval.
     */
    private void registerOperators(Calculator calculator) {
        Iterator<Operator> it = binaryOperators.iterator();
        while (it.hasNext()) {
            calculator.addOperator(it.next());
        }
        Iterator<FunctionOperator> it2 = functions.iterator();
        while (it2.hasNext()) {
            calculator.addFunction(it2.next());
        }
    }

    /**
     * Converts numbers from the input radix, then sets each NumberToken's display radix to the
     * output base; other tokens are left as they are. Returns the list that NumberConverter
     * produced.
     */
    public ExpressionList convertTokens(ExpressionList expressionList, Radix radix, Radix radix2) {
        ExpressionList converted = NumberConverter.convert(expressionList, radix);
        Iterator<Token> it = converted.iterator();
        while (it.hasNext()) {
            Token next = it.next();
            if (next instanceof NumberToken) {
                ((NumberToken) next).setDisplayRadix(radix2.getBase());
            }
        }
        return converted;
    }

    /**
     * Uses decimal for input and output and a width of 32 bits.
     */
    public NumberToken evaluate(ExpressionList expressionList) {
        return evaluate32(expressionList, Radix.DECIMAL, Radix.DECIMAL);
    }

    /**
     * Uses the given input radix, decimal output and a width of 32 bits.
     */
    public NumberToken evaluate(ExpressionList expressionList, Radix radix) {
        return evaluate32(expressionList, radix, Radix.DECIMAL);
    }

    public NumberToken evaluate(ExpressionList expressionList, Radix radix, Radix radix2, BitWidth bitWidth) {
        NumberToken numberToken;
        // An empty list throws UnexpectedTokenException before any conversion.
        if (!expressionList.isEmpty()) {
            // Numbers are converted out of the input radix, then the whole list is rendered with
            // the decimal radix into the string the Calculator parses.
            String str = FormulaConverter.renderWithFormat(NumberConverter.convert(expressionList, radix), Radix.DECIMAL);
            try {
                // A new Calculator is built for each call, so the shared operators must be
                // registered again before eval.
                Calculator calculator = new Calculator(str, bitWidth);
                registerOperators(calculator);
                // toPlainString avoids exponent notation, so the string can be cut at the point
                // and parsed by BigInteger: 1E+3 becomes 1000.
                String plainString = calculator.eval().toPlainString();
                if (radix2 != Radix.DECIMAL) {
                    // Non-decimal output keeps only the integer part
                    int indexOf = plainString.indexOf(".");
                    // Cutting at the point truncates toward zero, so -7.9 becomes -7.
                    if (indexOf >= 0) {
                        plainString = plainString.substring(0, indexOf);
                    }
                    // The token receives the output base and the chosen width's bit count.
                    numberToken = new NumberToken(new BigInteger(plainString), radix2.getBase(), bitWidth.bits);
                } else {
                    // With decimal output any fraction is kept.
                    numberToken = new NumberToken(new BigDecimal(plainString), radix2.getBase(), bitWidth.bits);
                }
                return numberToken;
            } catch (Exception e) {
                // Prints the trace and rethrows the same exception, so callers still receive it.
                e.printStackTrace();
                throw e;
            }
        } else {
            throw new UnexpectedTokenException();
        }
    }

    /**
     * Fixes the width at 32 bits; both shorter evaluate overloads go through here.
     */
    public NumberToken evaluate32(ExpressionList expressionList, Radix radix, Radix radix2) {
        return evaluate(expressionList, radix, radix2, BitWidth.BIT_32);
    }
}
