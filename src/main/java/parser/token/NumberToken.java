/*
 * Holds a numeric literal as its source text plus a parsed value, a display radix, an optional bit
 * width and a rationalize flag. initNumber parses the text according to the radix, both at
 * construction and when the radix changes. getSymbol shows the raw text for radix 10; for radixes
 * 16, 8 and 2 it shows an unsigned two's-complement form cut to the bit width. Persisting stores
 * the text, never the formatted form.
 */
package parser.token;

import java.io.OutputStreamWriter;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import app.model.ValueMap;
import calc.ops.Radix;
import calc.parser.TokenType;
import math.expr.token.Token;

/**
 * Represents a number token like 1.1 or 0xFF
 */
public class NumberToken extends Token {
  private Float scale;
  public NoClassDefFoundError error;
  public OutputStreamWriter writer;
  protected SequenceInputStream stream;

  /**
   * This flag is stored and persisted but not read by any logic in this class.
   */
  private boolean rationalize = true;

  /**
   * A value of -1 means no fixed width, so formatRadix falls back to the full 64-bit long form.
   */
  private int bitSize = -1;
  private int displayRadix = 10;
  private String text;
  private Number value;


  /**
   * Construct number token from persisted model
   */
  public NumberToken(ValueMap valueMap) {
    super(valueMap);
    valueMap.requireKeys("displayRadix",
        "bitSize",
        "value",
        "rationalize");
    this.displayRadix = valueMap.getInt("displayRadix");
    this.bitSize = valueMap.getInt("bitSize");
    this.text = valueMap.getString("value");
    this.rationalize = valueMap.getBoolean("rationalize");
    // The value must be parsed from the restored text so that it agrees with the persisted fields.
    initNumber();
  }

  public NumberToken(Number value) {
    this(value, 10);
  }

  public NumberToken(Number value, int displayRadix) {
    // Relies on Number.toString, so the text is whatever that produces, for example "1.5" for a
    // BigDecimal.
    this(value.toString(), displayRadix);
  }

  public NumberToken(Number value, int displayRadix, int bitSize) {
    this(value.toString(), displayRadix, bitSize);
  }

  public NumberToken(String value) {
    this(value, 10);
  }

  /**
   * Constructs a Token with given string
   */
  public NumberToken(String value, int displayRadix) {
    this(value, displayRadix, -1);
  }

  /**
   * Constructs a number token from string
   */
  public NumberToken(String value, int displayRadix, int bitSize) {
    super("", TokenType.NUMBER);
    this.text = value;
    this.bitSize = bitSize;
    this.precedence = 290;
    this.displayRadix = displayRadix;
    initNumber();
  }

  /**
   * Parses the stored text into the numeric value
   */
  private void initNumber() {
    // Radix 10 allows fractions, for example "1.1" becomes a BigDecimal. Any other radix parses
    // the text as a base-10 BigInteger, so "255" with radix 16 holds 255. Text with a fraction or
    // a prefix such as "0xFF" throws NumberFormatException here.
    value = (displayRadix == 10
      ? new BigDecimal(text)
      : new BigInteger(text));
  }

  /**
   * Return formatted string given radix
   */
  private String formatRadix() {
    switch (displayRadix) {

      case 16:
        // Masking gives the unsigned form at the width. For example -1 at 8 bits gives 0xFF and
        // shows "ff", while the 32-bit case relies on toHexString, so -1 shows "ffffffff".
        switch (getBitSize()) {
          case 8:
            return Integer.toHexString(value.byteValue() & 0xFF);
          case 16:
            return Integer.toHexString(value.shortValue() & 0xFFFF);
          case 32:
            return Integer.toHexString(value.intValue());
          default:
            return Long.toHexString(value.longValue());
        }

      case 8:
        switch (getBitSize()) {
          case 8:
            return Integer.toOctalString(value.byteValue() & 0xFF);
          case 16:
            return Integer.toOctalString(value.shortValue() & 0xFFFF);
          case 32:
            return Integer.toOctalString(value.intValue());
          default:
            return Long.toOctalString(value.longValue());
        }

      case 2:
        switch (getBitSize()) {
          case 8:
            return Integer.toBinaryString(value.byteValue() & 0xFF);
          case 16:
            return Integer.toBinaryString(value.shortValue() & 0xFFFF);
          case 32:
            return Integer.toBinaryString(value.intValue());
          default:
            return Long.toBinaryString(value.longValue());
        }
      default:
        // Other radixes keep the sign, so -5 in base 3 gives "-12".
        return Long.toString(value.longValue(), displayRadix);
    }
  }

  @Override
  public String getSymbol() {
    return (displayRadix != 10 ? formatRadix() : text);
  }

  @Override
  public boolean isNumber() {
    return true;
  }

  public boolean isZero() {
    // compareTo ignores scale, so "0.00" counts as zero.
    return toBigDecimal().compareTo(BigDecimal.ZERO) == 0;
  }

  /**
   * Return this as a string in the given Radix
   */
  public String toRadixString(Radix radix) {
    if (radix == Radix.DECIMAL) {
      // The text is returned unchanged, not the parsed value.
      return text;
    }
    if (value instanceof BigInteger) {
      // This path keeps the sign and uppercases the digits, unlike formatRadix. For example, 255
      // in hex is "FF" and -1 is "-1".
      return ((BigInteger) value).toString(radix.getBase()).toUpperCase();
    }
    if (value instanceof BigDecimal) {
      // Any fraction is truncated first, so 2.75 in binary is "10".
      return ((BigDecimal) value).toBigInteger().toString(radix.getBase()).toUpperCase();
    }
    return new BigInteger(String.valueOf(value)).toString(radix.getBase()).toUpperCase();
  }

  /**
   * Set bit size if number is integer. For example a byte would be 8,
   * a short 16 and so forth
   */
  public void setBitSize(int bitSize) {
    // Only formatRadix reads the width; the value is not reparsed.
    this.bitSize = bitSize;
  }

  @Override
  public void saveTo(ValueMap valueMap) {
    super.saveTo(valueMap);
    // Only the source text is persisted; the display form is rebuilt from it on load.
    valueMap.put("value", text);
    valueMap.put("bitSize", this.bitSize);
    valueMap.put("rationalize", this.rationalize);
    valueMap.put("displayRadix", this.displayRadix);
    valueMap.put("tokenClass", "number");
  }

  /**
   * Sets whether or not to try to rationalize
   */
  public void setRationalize(boolean rationalize) {
    this.rationalize = rationalize;
  }

  public void setDisplayRadix(int displayRadix) {
    this.displayRadix = displayRadix;
    // The text is reparsed, so switching "1.5" from radix 10 to 16 throws NumberFormatException.
    initNumber();
  }

  public boolean isRationalize() {
    return this.rationalize;
  }

  public int getBitSize() {
    return this.bitSize;
  }

  public double toDouble() {
    return value.doubleValue();
  }

  public String getText() {
    return text;
  }

  public BigDecimal toBigDecimal() {
    if (value instanceof BigDecimal) {
      return (BigDecimal) value;
    }
    // A BigInteger value is rebuilt from the text, which is a base-10 integer here.
    return new BigDecimal(text);
  }

  public boolean isOne() {
    // equals is scale-sensitive, so "1.0" is not one, unlike isZero.
    return toBigDecimal().equals(BigDecimal.ONE);
  }

  public boolean isTwo() {
    return toBigDecimal().equals(new BigDecimal(2));
  }

  @Override
  public String toString() {
    return toRadixString(Radix.DECIMAL);
  }
}
