/*
 * Builds a LogOp for a "log" command. A subscript sets the base; otherwise the base is the digits
 * one and zero, and a following superscript group is attached through setExponent. The two
 * overloads repeat the same steps: one reads straight from the parser with nextRaw, the other pops
 * expanded tokens from the given list. Only the next token is checked at each step, so the base
 * must come first. In "\log^2_b" the base stays 10, and the subscript is left unread for the
 * caller.
 */
package com.drasalio.command;

import parser.token.TokenFactory;
import calc.expr.op.LogOp;
import math.expr.token.Token;
import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.mivavel.latex.Subscript;
import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

public class LogCommand extends Command {

  public LogCommand() {
    super("log");
  }

  @Override
  public ExpressionList evaluate( final TexParser parser ) throws ParseException {
    final LogOp logOp = new LogOp();
    final ExpressionList exponent;
    // Base (defaults to 10)
    if( parser.peekFirst() instanceof Subscript ) {
      exponent = ( (Subscript) parser.nextRaw() ).evaluate(parser);
    }
    else {
      // Digit tokens one then zero form the default base 10.
      exponent = ExpressionList.ofNodes( new Token[]{ TokenFactory.createDigitOne(), TokenFactory.createDigitZero() } );
    }
    logOp.setBase( exponent );
    // Argument
    if( parser.peekFirst() instanceof ScriptCommand ) {
      // addPowerOp false gives just the parenthesized group, since LogOp stores it separately
      // rather than as a power.
      final ExpressionList arg = ( (ScriptCommand) parser.nextRaw() ).buildGroup(parser, parser, false);
      logOp.setExponent( arg );
    }
    return ExpressionList.of( logOp );
  }

  @Override
  public ExpressionList evaluate( final TexParser parser, final TokenList tokenList ) throws ParseException {
    final LogOp logOp = new LogOp();
    final ExpressionList exponent;
    // Base (defaults to 10)
    if( tokenList.peekFirst() instanceof Subscript ) {
      exponent = ( (Subscript) tokenList.popExpanded(parser) ).evaluate(parser, tokenList);
    }
    else {
      exponent = ExpressionList.ofNodes( new Token[]{ TokenFactory.createDigitOne(), TokenFactory.createDigitZero() } );
    }
    logOp.setBase( exponent );
    // Argument
    if( tokenList.peekFirst() instanceof ScriptCommand ) {
      final ExpressionList arg = ( (ScriptCommand) tokenList.popExpanded(parser) ).buildGroup(parser, tokenList, false);
      logOp.setExponent( arg );
    }
    return ExpressionList.of( logOp );
  }

  @Override
  public Object clone() {
    return new LogCommand();
  }
}
