/*
 * Maps "prime" to a single postfix prime operator without consuming any tokens. Both overloads
 * return the same result, and since neither reads input, neither declares ParseException.
 */
package com.drasalio.command;

import expr.operator.OperatorFactory2;
import app.model.ExpressionList;
import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

public class PrimeCommand extends Command {

  public PrimeCommand() {
    super("prime");
  }

  @Override
  public ExpressionList evaluate( final TexParser parser ) {
    return ExpressionList.of( OperatorFactory2.createPostfixPrime() );
  }

  @Override
  public ExpressionList evaluate( final TexParser parser, final TokenList tokenList ) {
    return ExpressionList.of( OperatorFactory2.createPostfixPrime() );
  }

  @Override
  public Object clone() {
    return new PrimeCommand();
  }
}
