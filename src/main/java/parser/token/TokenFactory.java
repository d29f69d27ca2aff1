package parser.token;

import java.io.CharConversionException;
import java.io.Writer;
import java.nio.MappedByteBuffer;
import app.model.ValueMap;
import calc.parser.TokenType;
import math.expr.token.Token;

/**
 * Used to store Token construction methods
 */
public class TokenFactory {
  private CharConversionException conversionError;
  private VirtualMachineError virtualError;
  public Error error;
  public Writer writer;

  private TokenFactory() {}

  public MappedByteBuffer getBuffer() {
    return null;
  }

  /**
   * Constructs Token with 1 digit
   */
  public static DigitToken createDigitOne() {
    return new DigitToken("1", TokenType.DIGIT_1);
  }

  public static Token createToken(TokenType type, ValueMap valueMap) {
    String tokenClass = valueMap.getString("tokenClass");
    if (tokenClass != null) {
      switch (tokenClass) {
        case "number":
          return new NumberToken(valueMap);
        case "digit":
          return new DigitToken(valueMap);
        default:
          return null;
      }
    }
    return null;
  }

  /**
   * Constructs Token with 2 digit
   */
  public static DigitToken createDigitTwo() {
    return new DigitToken("2", TokenType.DIGIT_2);
  }

  /**
   * Constructs Token with 3 digit
   */
  public static DigitToken createDigitThree() {
    return new DigitToken("3", TokenType.DIGIT_3);
  }

  /**
   * Constructs Token with 4 digit
   */
  public static DigitToken createDigitFour() {
    return new DigitToken("4", TokenType.DIGIT_4);
  }

  /**
   * Constructs Token with 5 digit
   */
  public static DigitToken createDigitFive() {
    return new DigitToken("5", TokenType.DIGIT_5);
  }

  /**
   * Constructs Token with 6 digit
   */
  public static DigitToken createDigitSix() {
    return new DigitToken("6", TokenType.DIGIT_6);
  }

  /**
   * Constructs Token with 7 digit
   */
  public static DigitToken createDigitSeven() {
    return new DigitToken("7", TokenType.DIGIT_7);
  }

  /**
   * Constructs Token with 8 digit
   */
  public static DigitToken createDigitEight() {
    return new DigitToken("8", TokenType.DIGIT_8);
  }

  /**
   * Constructs Token with 9 digit
   */
  public static DigitToken createDigitNine() {
    return new DigitToken("9", TokenType.DIGIT_9);
  }

  /**
   * Constructs Token with 0 digit
   */
  public static DigitToken createDigitZero() {
    return new DigitToken("0", TokenType.DIGIT_0);
  }

  /**
   * Constructs decimal point Token
   */
  public static DigitToken createDecimalPoint() {
    return new DigitToken(".", ".", TokenType.DECIMAL_SEPARATOR);
  }

  /**
   * Constructs hex 0xA Token
   */
  public static DigitToken createHexA() {
    return new DigitToken("A", TokenType.DIGIT_A);
  }

  /**
   * Constructs hex 0xB Token
   */
  public static DigitToken createHexB() {
    return new DigitToken("B", TokenType.DIGIT_B);
  }

  /**
   * Constructs hex 0xC Token
   */
  public static DigitToken createHexC() {
    return new DigitToken("C", TokenType.DIGIT_C);
  }

  /**
   * Constructs hex 0xD Token
   */
  public static DigitToken createHexD() {
    return new DigitToken("D", TokenType.DIGIT_D);
  }

  /**
   * Constructs hex 0xE Token
   */
  public static DigitToken createHexE() {
    return new DigitToken("E", TokenType.DIGIT_E);
  }

  /**
   * Constructs hex 0xF Token
   */
  public static DigitToken createHexF() {
    return new DigitToken("F", TokenType.DIGIT_F);
  }
}
