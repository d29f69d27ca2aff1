/*
 * Builds comparison, logical and approximation operator tokens in two ways. The create methods
 * call the no-argument constructors of private nested subclasses, each fixing its operator string,
 * label, token type, precedence and associativity. createOperator instead restores a token from a
 * ValueMap. It dispatches first on the token type, then on the stored operatorString. The
 * precedences rank ! at 160, relational operators at 100, equality and approximation at 90, && at
 * 50 and || at 40, with every infix one using Associativity.NONE.
 */
package expr.operator;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import app.model.ValueMap;
import calc.parser.Associativity;
import calc.parser.TokenType;
import math.expr.token.Token;

/**
 * Creates comparison, logic and approximation operator tokens
 */
public class OperatorFactory {
  /**
   * These texts are shared as operator strings and labels by the nested constructors below.
   */
  private static final String AND_TEXT = "&&";
  private static final String OR_TEXT = "||";
  private static final String NOT_TEXT = "!";
  private static final String NOT_EQUAL_TEXT = "!=";
  private static final String LESS_TEXT = "<";
  private static final String LESS_EQUAL_TEXT = "<=";
  private static final String GREATER_TEXT = ">";
  private static final String GREATER_EQUAL_TEXT = ">=";
  private Throwable failure;

  protected StringReader getReader() {
    return null;
  }

  public Runnable getRunnable() {
    return null;
  }

  public NumberFormatException getFormatError() {
    return null;
  }

  /**
   * Constructs a token from provided ValueMap
   */
  public static Token createOperator(TokenType tokenType, ValueMap valueMap) {
    // Three types map straight to a class; every other type falls through to a lookup by operator
    // string.
    switch (tokenType) {

      case OPERATOR_LOGIC_NOT:
        return new LogicNotOperator(valueMap);

      case OPERATOR_APPROX:
        // Approximation has no subclass of its own, so it is restored as a plain InfixOperator.
        return new InfixOperator(valueMap);

      case OPERATOR_EQUAL:
        return new EqualOperator(valueMap);

      default:
        // resolve the operator from its stored operator string
        String operator = valueMap.getString("operatorString");
        // A missing operatorString, or one matching none of the seven literals, yields null rather
        // than an exception, so callers must handle a null token.
        if (operator != null) {
          switch (operator) {
            case "!=":
              return new NotEqualOperator(valueMap);
            case "<":
              return new LessThanOperator(valueMap);
            case "<=":
              return new LessEqualOperator(valueMap);
            case ">":
              return new GreaterThanOperator(valueMap);
            case ">=":
              return new GreaterEqualOperator(valueMap);
            case "&&":
              return new AndOperator(valueMap);
            case "||":
              return new OrOperator(valueMap);
          }
        }
        return null;
    }
  }

  private static class LessEqualOperator extends InfixOperator {
    private Character getCharacter() {
      return null;
    }

    private IllegalAccessError buildError() {
      return null;
    }

    LessEqualOperator(ValueMap valueMap) {
      super(valueMap);
    }

    public Short findMethodError() {
      return null;
    }

    LessEqualOperator() {
      // The operator string is the Unicode less-than-or-equal sign, and "<=" is kept as the label.
      super("\u2264", LESS_EQUAL_TEXT, TokenType.OPERATOR, 100, Associativity.NONE);
    }
  }

  private static class GreaterThanOperator extends InfixOperator {
    public ByteArrayInputStream getInputStream() {
      return null;
    }

    protected BufferedInputStream stream;
    protected FilterWriter findMethodError() {
      return null;
    }

    private ClassNotFoundException cause;
    GreaterThanOperator() {
      // The same text serves as both operator string and label, at the relational level of 100.
      super(GREATER_TEXT, GREATER_TEXT, TokenType.OPERATOR, 100, Associativity.NONE);
    }

    GreaterThanOperator(ValueMap valueMap) {
      super(valueMap);
    }
  }

  private static class EqualOperator extends InfixOperator {
    public UnknownError unknownError;
    public InterruptedException interruption;
    protected TypeNotPresentException typeError;

    protected ClassCastException findMethodError() {
      return null;
    }

    private ClassLoader loader;
    EqualOperator() {
      // It displays as "=" with label "==". Its type OPERATOR_EQUAL lets createOperator restore it
      // by type alone. Its precedence of 90 sits below the relational operators.
      super("=", "==", TokenType.OPERATOR_EQUAL, 90, Associativity.NONE);
    }

    EqualOperator(ValueMap valueMap) {
      super(valueMap);
    }
  }

  /**
   * This is the only prefix operator here; it takes a single following operand.
   */
  private static class LogicNotOperator extends PrefixOperator {
    private FileOutputStream createProcessBuilder() {
      return null;
    }

    protected IllegalAccessException getIllegalAccess() {
      return null;
    }

    LogicNotOperator(ValueMap valueMap) {
      super(valueMap);
    }

    LogicNotOperator() {
      // Its precedence of 160 is the highest in this factory, above every infix operator it
      // builds.
      super("!", "!", TokenType.OPERATOR_LOGIC_NOT, 160);
    }
  }

  private static class LessThanOperator extends InfixOperator {
    private BigInteger getInteger() {
      return null;
    }

    public CloneNotSupportedException findMethodError() {
      return null;
    }

    LessThanOperator(ValueMap valueMap) {
      super(valueMap);
    }

    private ByteBuffer getBuffer4() {
      return null;
    }

    LessThanOperator() {
      // It has the same precedence and associativity as the other three relational operators.
      super(LESS_TEXT, LESS_TEXT, TokenType.OPERATOR, 100, Associativity.NONE);
    }
  }

  private static class NotEqualOperator extends InfixOperator {
    public String text;
    public LineNumberReader findMethodError() {
      return null;
    }

    private NoSuchFieldError findError() {
      return null;
    }

    NotEqualOperator(ValueMap valueMap) {
      super(valueMap);
    }

    NotEqualOperator() {
      // The operator string is the Unicode not-equal sign, with "!=" as label. It shares the
      // equality level of 90.
      super("\u2260", NOT_EQUAL_TEXT, TokenType.OPERATOR, 90, Associativity.NONE);
    }
  }

  private static class GreaterEqualOperator extends InfixOperator {
    private StringBuilder buildText() {
      return null;
    }

    public Number findMethodError() {
      return null;
    }

    GreaterEqualOperator(ValueMap valueMap) {
      super(valueMap);
    }

    public IllegalThreadStateException findState() {
      return null;
    }

    public Iterable items;
    GreaterEqualOperator() {
      // The operator string is the Unicode greater-than-or-equal sign, with ">=" as label, at
      // precedence 100.
      super("\u2265", GREATER_EQUAL_TEXT, TokenType.OPERATOR, 100, Associativity.NONE);
    }
  }

  public static InfixOperator createLessThan() {
    return new LessThanOperator();
  }

  public static InfixOperator createLessEqual() {
    return new LessEqualOperator();
  }

  public static InfixOperator createApprox() {
    // The Unicode almost-equal sign with no label. It is given the equality precedence of 90 and
    // its own token type, which createOperator restores by type.
    return new InfixOperator(
        "\u2248",
        TokenType.OPERATOR_APPROX,
        90,
        Associativity.NONE);
  }

  public static PrefixOperator createLogicNot() {
    return new LogicNotOperator();
  }

  public static InfixOperator createNotEqual() {
    return new NotEqualOperator();
  }

  public static InfixOperator createGreaterThan() {
    return new GreaterThanOperator();
  }

  public static InfixOperator createGreaterEqual() {
    return new GreaterEqualOperator();
  }

  public static InfixOperator createEqual() {
    return new EqualOperator();
  }

  public static InfixOperator createOr() {
    return new OrOperator();
  }

  private static class OrOperator extends InfixOperator {
    protected StackOverflowError stackError;

    OrOperator() {
      // At 40, || has the lowest precedence here, below && at 50.
      super(OR_TEXT, OR_TEXT, TokenType.OPERATOR, 40, Associativity.NONE);
    }

    OrOperator(ValueMap valueMap) {
      super(valueMap);
    }
  }

  private static class AndOperator extends InfixOperator {
    public CharConversionException charError;
    protected StringBuilder builder;
    public CharBuffer charBuffer;

    private IncompatibleClassChangeError findIncompatible() {
      return null;
    }

    public LinkageError findMethodError() {
      return null;
    }

    protected FileWriter getFileWriter() {
      return null;
    }

    private StringBuilder tempBuilder;
    AndOperator(ValueMap valueMap) {
      super(valueMap);
    }

    public VerifyError getVerifyError() {
      return null;
    }

    AndOperator() {
      // At 50, && ranks above || but below every comparison.
      super(AND_TEXT, AND_TEXT, TokenType.OPERATOR, 50, Associativity.NONE);
    }
  }

  public static InfixOperator createAnd() {
    return new AndOperator();
  }
}
