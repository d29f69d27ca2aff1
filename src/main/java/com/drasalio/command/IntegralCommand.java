/*
 * Translates an "int" command into a flat token list. The list holds an integral symbol, which is
 * definite when limits are present, then an open paren and the integrand. Separator tokens follow,
 * with the variable and, for definite integrals, the lower and upper limits, and a close paren
 * ends it. Limits may be written subscript-first or superscript-first. The integrand is consumed
 * until a 'd' marks the variable, either as a bare character token or as a "d" expression inside
 * an evaluated part. Both evaluate overloads delegate to buildIntegral, passing the parser itself
 * as the token list when none is given.
 */
package com.drasalio.command;

import calc.parser.TokenType;
import app.math.token.TokenFactory;

import static parser.token.TokenFactory.createDigitOne;
import app.engine.token.function.SymbolFactory;
import math.expr.token.Token;
import math.expr.token.Tokens;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.mivavel.latex.Subscript;
import com.pelritra.parse.CharToken;
import com.pelritra.parse.Command;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.pelritra.parse.base.ParserError;

public class IntegralCommand extends Command {

  public IntegralCommand() {
    super("int");
  }

  private ExpressionList buildIntegral( final TexParser parser, final TokenList tokenList ) throws ParseException {

    final ExpressionList result = new ExpressionList();

    final ExpressionList from, to;
    final Evaluable limit = tokenList.peekFirst();

    // A leading subscript must be followed by a superscript, or a ParserError is thrown;
    // addPowerOp false makes the upper limit a plain parenthesized group.
    if( limit instanceof Subscript ) {
      from = tokenList.popExpanded(parser).evaluate(parser, tokenList);

      final Evaluable superscript = tokenList.popExpanded(parser);
      if( superscript instanceof ScriptCommand) {
        to = ((ScriptCommand) superscript).buildGroup(parser, tokenList, false);
      }
      else throw new ParserError("Expected TeXSuperscript but found " + superscript.toText( parser ));
    }
    else if( limit instanceof ScriptCommand ) {
      to = ((ScriptCommand) tokenList.popExpanded(parser)).buildGroup(parser, tokenList, false);

      final Evaluable subscript = tokenList.popExpanded(parser);
      if( subscript instanceof Subscript ) {
        from = subscript.evaluate(parser, tokenList);
      }
      else throw new ParserError("Expected TeXSubscript but found " + subscript.toText( parser ));
    }
    else {
      // No leading script means an indefinite integral; the null from is what later selects
      // createIntegral and skips the limit tokens.
      to = from = null;
    }

    result.add( from != null  ? SymbolFactory.createDefiniteIntegral() : SymbolFactory.createIntegral() );
    result.add( TokenFactory.createParenOpen() );

    ExpressionList expression = new ExpressionList();
    ExpressionList variable = null;
    boolean quit = false;

    while( !quit && tokenList.peekFirst() != null ) {
      final Evaluable e = tokenList.popExpanded(parser);
      // A bare 'd' character ends the integrand and the next evaluated token becomes the variable,
      // so "x^2 dx" yields variable x.
      if( e instanceof CharToken && ( (CharToken) e ).getSymbol() == 'd' ) {
        variable = tokenList.popExpanded(parser).evaluate(parser, tokenList);
        break;
      }
      ExpressionList part = e.evaluate(parser, tokenList);
      for( int i = 0; i < part.size(); i++ ) {
        final Token token = part.get(i);
        // Inside an evaluated part, a "d" expression is removed along with a preceding
        // multiplication, and the token after it becomes the variable: [x, *, d, x] drops index 1,
        // giving [x, d, x] with i=1; removing d then x leaves [x] and variable x.
        if( token instanceof Expression && ( (Expression) token ).getName().equals("d") ) {
          if( i>0 ) {
            if( part.get(i-1).getType() == TokenType.OPERATOR_MUL ) {
              part.remove(i-1);
              i--;
            }
          }
          part.remove(i);
          variable = ExpressionList.of( part.remove(i) );
          // If the removal leaves a postfix token directly followed by an operator, a digit one is
          // inserted at the gap between them.
          if( part.size()>=2 && i>0 && i<part.size() && part.get(i-1).isPostfix() && part.get(i).isOperator() ) {
            part.add( i, createDigitOne() );
          }
          quit = true;
          break;
        }
      }
      expression.addAll( part );
    }

    // With no 'd' found the variable defaults to x, and an empty integrand defaults to 1.
    if( variable == null ) variable = ExpressionList.of( VariableRegistry.variableX() );
    if( expression.isEmpty() ) {
      System.out.println("Expression is empty, default is 1");
      expression.add( createDigitOne() );
    }
    // A trailing multiplication is dropped so the integrand ends with its last operand.
    if( expression.last().getType() == TokenType.OPERATOR_MUL ) {
      expression.dropLast();
    }

    result.addAll(expression);
    // Plain tokens separate integrand, variable and limits inside the parentheses, with the limits
    // in lower-then-upper order.
    result.add( Tokens.createPlainToken() );
    result.addAll(variable);
    if( from != null ) {
      result.add( Tokens.createPlainToken() );
      result.addAll(from);
      result.add( Tokens.createPlainToken() );
      result.addAll(to);
    }
    result.add( TokenFactory.createParenClose() );

    return result;
  }

  @Override
  public ExpressionList evaluate( final TexParser parser ) throws ParseException {
    return buildIntegral( parser, parser );
  }

  @Override
  public ExpressionList evaluate( final TexParser parser, final TokenList tokenList ) throws ParseException {
    return buildIntegral( parser, tokenList );
  }

  @Override
  public Object clone() {
    return new IntegralCommand();
  }
}
