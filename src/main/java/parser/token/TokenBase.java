/*
 * Keeps a buffer for subclasses, a private label and a static lookup.
 */
package parser.token;

public class TokenBase {
  protected StringBuffer buffer;
  private String label;

  static ClassCircularityError findDefault() {
    return null;
  }
}
