/*
 * Supplies the product symbol to BigOperatorCommand, so "prod" requires both a lower and an upper
 * limit; clone returns a new instance.
 */
package com.drasalio.command.bigop;

import app.engine.token.function.SymbolFactory;
import math.expr.token.Token;
import com.pelritra.parse.TexParser;

public class ProductCommand extends BigOperatorCommand {

  public ProductCommand() {
    super("prod");
  }

  @Override
  protected Token operatorSymbol( TexParser parser ) {
    return SymbolFactory.createProduct();
  }

  @Override
  public Object clone() {
    return new ProductCommand();
  }

}
