package expr.operator;

import app.model.ValueMap;
import calc.parser.TokenType;

/**
 * Engineering Operator is a postfix operator that stores
 * its value string as persisted
 */
public class EngineeringOperator extends PostfixOperator {
  private String value;

  /**
   * Constructs engineering operator from persisted model
   */
  EngineeringOperator(ValueMap valueMap) {
    super(valueMap);
    this.value = valueMap.getString("value");
  }

  /**
   * Constructs an engineering operator from symbol
   */
  EngineeringOperator(String symbol, String value) {
    super(symbol, TokenType.OPERATOR_ENGINEER, 180);
    this.value = value;
  }

  @Override
  public void saveTo(ValueMap valueMap) {
    super.saveTo(valueMap);
    valueMap.put("value", value);
  }

  public String getValue() {
    return this.value;
  }
}
