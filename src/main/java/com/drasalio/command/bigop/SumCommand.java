/*
 * Supplies the sum symbol to BigOperatorCommand's limit parsing for the "sum" command; clone
 * returns a new instance.
 */
package com.drasalio.command.bigop;

import app.engine.token.function.SymbolFactory;
import math.expr.token.Token;
import com.pelritra.parse.TexParser;

public class SumCommand extends BigOperatorCommand {

  public SumCommand() {
    super("sum");
  }

  @Override
  protected Token operatorSymbol( TexParser parser ) {
    return SymbolFactory.createSum();
  }

  @Override
  public Object clone() {
    return new SumCommand();
  }
}
