/*
 * Turns a "lim" command into a single LimitOp. When the next token is a subscript, its evaluation
 * is attached as the limit; otherwise the operator is returned with no limit set. The parser-only
 * overload reuses the token-list overload, passing the parser as the list.
 */
package com.drasalio.command;

import calc.expr.op.LimitOp;
import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.mivavel.latex.Subscript;
import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

public class LimitCommand extends Command {

  public LimitCommand() {
    super("lim");
  }

  @Override
  public ExpressionList evaluate( final TexParser parser ) throws ParseException {
    return evaluate( parser, parser );
  }

  @Override
  public ExpressionList evaluate( final TexParser parser, final TokenList tokenList ) throws ParseException {
    final LimitOp limitOp = new LimitOp();
    if( tokenList.peekFirst() instanceof Subscript ) {
      limitOp.setLimit( tokenList.popResolved(parser).evaluate( parser, tokenList ) );
    }
    return ExpressionList.of( limitOp );
  }

  @Override
  public Object clone() {
    return new LimitCommand();
  }
}
