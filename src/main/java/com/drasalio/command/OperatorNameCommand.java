/*
 * Handles "operatorname". If the next token is a token list, its text is mapped to a function
 * name. A case-insensitive match in AST2Expr.FUNCTION_STRINGS adopts that entry's spelling;
 * failing that, a matching alias-map key is replaced by its mapped value. Unmatched text is used
 * as is. Any other token is evaluated normally. When the outcome is exactly one PowerOp and a
 * superscript follows, that superscript group becomes its exponent.
 */
package com.drasalio.command;

import calc.expr.op.PowerOp;
import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.pelritra.parse.Command;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import org.matheclipse.core.convert.AST2Expr;

import java.util.Map;

public class OperatorNameCommand extends Command {
  public OperatorNameCommand() {
    super( "operatorname" );
  }

  @Override
  public ExpressionList evaluate( final TexParser parser ) throws ParseException {
    return evaluate( parser, parser );
  }

  @Override
  public ExpressionList evaluate( final TexParser parser, final TokenList tokenList ) throws ParseException {
    final Evaluable argument = tokenList.popExpanded(parser);
    final ExpressionList result;
    if( argument instanceof TokenList) {
      final String text = argument.toText( parser );
      // Check if this operator is known

      boolean isKnown = false;
      String operator = text;
      // Linear scan in which the first case-insensitive match wins, and its spelling replaces the
      // input text.
      for ( final String name : AST2Expr.FUNCTION_STRINGS) {
        if( name.equalsIgnoreCase( operator ) ) {
          operator = name;
          isKnown = true;
          break;
        }
      }
      // If unknown, look for a readable name in the alias map
      if( !isKnown ) {
        // Aliases are consulted only when no function name matched, and the entry's value, not its
        // key, becomes the operator name.
        for ( final Map.Entry<String, String> entry : AST2Expr.PREDEFINED_ALIASES_MAP.entrySet() ) {
          if( entry.getKey().equalsIgnoreCase( operator ) ) {
            operator = entry.getValue();
            break;
          }
        }
      }
      result = ExpressionList.of( new PowerOp( operator ) );
    }
    else {
      result = argument.evaluate(parser, tokenList);
    }

    // Only a lone PowerOp takes an exponent; if the evaluated argument yields several tokens, any
    // superscript is left for the caller.
    if( result.size() == 1 && result.get(0) instanceof PowerOp ) {
      if( tokenList.peekFirst() instanceof ScriptCommand ) {
        final ExpressionList exp = ( (ScriptCommand) tokenList.popExpanded(parser) ).buildGroup(parser, tokenList, false);
        ( (PowerOp) result.get(0) ).setExponent( exp );
      }
    }
    return result;
  }

  @Override
  public Object clone() {
    return new OperatorNameCommand();
  }
}
