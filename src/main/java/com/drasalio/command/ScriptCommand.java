/*
 * Evaluates a superscript by evaluating the following token and wrapping it in parentheses. When
 * reached through evaluate, a power operator is placed in front. Other commands call buildGroup
 * with addPowerOp false to take the group as a limit or exponent. A group that evaluates to
 * exactly one postfix derivative operator is returned bare, so derivative marks written as
 * superscripts stay postfix.
 */
package com.drasalio.command;

import calc.parser.TokenType;
import app.math.token.TokenFactory;
import expr.operator.OperatorFactory2;
import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

public class ScriptCommand implements Evaluable {

  @Override
  public ExpressionList evaluate( final TexParser parser ) throws ParseException {
    return buildGroup( parser, parser, true );
  }

  @Override
  public ExpressionList evaluate( final TexParser parser, final TokenList tokenList ) throws ParseException {
    return buildGroup( parser, tokenList, true );
  }

  public ExpressionList buildGroup( final TexParser parser, final TokenList tokenList, final boolean addPowerOp ) throws ParseException {
    final ExpressionList result = new ExpressionList();
    // Superscript as postfix derivative operator X' Y'' ...
    final ExpressionList exp = tokenList.popExpanded(parser).evaluate(parser, tokenList);
    // This token is returned alone, with no parentheses or power operator, even when addPowerOp is
    // true.
    if( exp.size() == 1 && exp.get(0).getType() == TokenType.OPERATOR_POSTFIX_D ) {
      return ExpressionList.of( exp.get(0) );
    }
    if( addPowerOp ) {
      result.add( OperatorFactory2.createPower() );
    }
    result.add( TokenFactory.createParenOpen() );
    result.addAll(exp);
    result.add( TokenFactory.createParenClose() );
    return result;
  }

  @Override
  public String toText( final TexParser parser ) {
    // The parser supplies the superscript as an int code point; Character.toChars turns it into
    // one or two chars, so supplementary characters survive.
    return new String( Character.toChars( parser.superscriptChar() ) );
  }

  @Override
  public Object clone() {
    return new ScriptCommand();
  }
}
