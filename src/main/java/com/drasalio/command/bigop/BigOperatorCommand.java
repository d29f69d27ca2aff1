/*
 * Shared parsing for big operators that take both limits. The subclass supplies the symbol.
 * Evaluate reads a subscript and a superscript in either order and builds one BinaryOp from the
 * symbol, the lower limit and the upper limit. Both limits are required, and a missing or
 * misplaced script throws ParserError. The upper limit comes from buildGroup without a power
 * operator, so it is a plain parenthesized group.
 */
package com.drasalio.command.bigop;

import calc.expr.op.BinaryOp;
import math.expr.token.Token;
import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.mivavel.latex.Subscript;
import com.drasalio.command.ScriptCommand;
import com.pelritra.parse.Command;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.pelritra.parse.base.ParserError;

public abstract class BigOperatorCommand extends Command {

  BigOperatorCommand(String name) {
    super(name);
  }

  /**
   * Called once per evaluation, so a subclass may return a fresh token each time.
   */
  abstract protected Token operatorSymbol( TexParser parser );

  @Override
  public ExpressionList evaluate( final TexParser parser ) throws ParseException {
    return evaluate( parser, parser );
  }

  @Override
  public ExpressionList evaluate( final TexParser parser, final TokenList tokens ) throws ParseException {

    final ExpressionList result = new ExpressionList();

    final Token operator = operatorSymbol(parser);
    // The first token is popped before its type is checked, so it is already consumed when a
    // ParserError is thrown.
    final Evaluable sub = tokens.popExpanded(parser);

    final ExpressionList from, to;
    if( sub instanceof Subscript ) {
      from = sub.evaluate( parser, tokens );
      final Evaluable sup = tokens.popExpanded(parser);
      if( sup instanceof ScriptCommand) {
        to = ((ScriptCommand) sup).buildGroup(parser, tokens, false);
      }
      else throw new ParserError("Expected TeXSuperscript but found " + sup.toText( parser ));
    }
    else if( sub instanceof ScriptCommand) {
      to = ((ScriptCommand) sub).buildGroup(parser, tokens, false);
      final Evaluable lower = tokens.popExpanded(parser);
      if( lower instanceof Subscript ) {
        from = lower.evaluate( parser, tokens );
      }
      else throw new ParserError("Expected TeXSubscript but found " + lower.toText( parser ));
    }
    else throw new ParserError("Expected TeXSuperscript but found " + sub.toText( parser ));

    // For "\sum_{i=1}^{n}", from is the evaluated i=1 and to is the group (n), giving BinaryOp(sum
    // symbol, i=1, (n)).
    final BinaryOp op = new BinaryOp( operator, from, to );
    result.add( op );

    return result;
  }
}
