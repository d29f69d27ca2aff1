/*
 * Turns a "func" command into a single function symbol named by the text of the next token. The
 * two overloads differ only in where that token comes from: the parser's raw stream or an expanded
 * pop from the given token list.
 */
package com.drasalio.command;

import app.engine.token.function.SymbolFactory;
import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

public class FunctionCommand extends Command {

  public FunctionCommand() {
    super("func");
  }

  @Override
  public ExpressionList evaluate( final TexParser parser ) throws ParseException {
    return ExpressionList.of( SymbolFactory.createFunction( parser.nextRaw().toText(parser) ) );
  }

  @Override
  public ExpressionList evaluate( final TexParser parser, final TokenList tokenList ) throws ParseException {
    return ExpressionList.of( SymbolFactory.createFunction( tokenList.popExpanded(parser).toText(parser) ) );
  }

  @Override
  public Object clone() {
    return new FunctionCommand();
  }
}
