/*
 * Creates a PowerOp named after this command, and a following superscript becomes its exponent. An
 * exponent rendering as "(-1)" is instead read as the inverse, giving an operator named "Arc" plus
 * the command name with no exponent. The name is supplied at construction, so one class serves
 * many commands, and clone copies it.
 */
package com.drasalio.command;

import calc.expr.op.PowerOp;
import app.formula.convert.FormulaConverter;
import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

public class NamedOperatorCommand extends Command {

  public NamedOperatorCommand(String name) {
    super(name);
  }

  @Override
  public ExpressionList evaluate( final TexParser parser ) throws ParseException {
    return evaluate( parser, parser );
  }

  @Override
  public ExpressionList evaluate( final TexParser parser, final TokenList tokenList ) throws ParseException {

    if( tokenList.peekFirst() instanceof ScriptCommand ) {
      final ExpressionList power = ( (ScriptCommand) tokenList.popExpanded(parser) ).buildGroup( parser, tokenList, false );
      String exp = FormulaConverter.renderDefault( power );
      // buildGroup wraps the exponent in parentheses, so the inverse case is matched against
      // "(-1)", ignoring case; a command named "sin" would then yield "Arcsin".
      if( exp.equalsIgnoreCase("(-1)") ) {
        return ExpressionList.of( new PowerOp( "Arc" + getName() ) );
      }
      else {
        final PowerOp op = new PowerOp( getName() );
        op.setExponent( power );
        return ExpressionList.of( op );
      }
    }
    else {
      return ExpressionList.of( new PowerOp( getName() ) );
    }
  }

  @Override
  public Object clone() {
    return new NamedOperatorCommand( getName() );
  }
}
