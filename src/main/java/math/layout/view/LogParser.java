/*
 * Builds a log layout from a bracketed group holding a base term and an argument term. The token's
 * symbol, the opening bracket view, a base box at script level 3, the argument box and the closing
 * bracket view are wrapped in one LogParser added to the caller's list.
 */
package math.layout.view;

import app.formula.convert.ExprTokens;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import app.parser.ViewFactory;
import calc.parser.TokenType;
import math.expr.token.Token;
import math.layout.parse.ParseContext;

import java.util.ArrayList;

public class LogParser extends LayoutBox {
	private LogParser(ParseContext ctx , ArrayList<LayoutElement> elementList) {
		super(ctx , elementList);
	}

	public static int parseOver(ParseContext ctx , ExpressionList exprList , ArrayList<LayoutElement> elementList ,
	                              Token token , int index) {
		ExpressionList bracketList = ExprTokens.extractGroupForward(exprList , index + 1 ,
				TokenType.B_INT_OPEN , TokenType.B_INT_CLOSE);

		ExpressionList baseList = ExprTokens.extractGroupForward(bracketList , 1 , TokenType.B_TERM_OPEN ,
				TokenType.B_TERM_CLOSE);
		// Skips the bracket token, the base term and one more token; a base term of size 3 puts
		// the argument term at 5.
		ExpressionList expList = ExprTokens.extractGroupForward(bracketList , 1 + baseList.size() + 1 ,
				TokenType.B_TERM_OPEN , TokenType.B_TERM_CLOSE);

		LayoutBox baseBox = new LayoutBox(ctx , ExpressionParser.parseTokens(ctx , baseList));
		// In LayoutBox, BELOW_THE_PREVIOUS places this box under the previous child, here the
		// opening bracket view, and leaves it out of getBaseline.
		baseBox.setAlignment(Alignment.BELOW_THE_PREVIOUS);    // vertical offset
		baseBox.setScriptLevel(3);

		LayoutBox expBox = new LayoutBox(ctx , ExpressionParser.parseTokens(ctx , expList));
		ArrayList<LayoutElement> tmpList = new ArrayList<>();
		tmpList.add(new SymbolNode(ctx , token));        // 'log'
		tmpList.add(ViewFactory.createView(ctx , (Token) bracketList.get(0)));        // '('
		tmpList.add(baseBox);
		tmpList.add(expBox);
		tmpList.add(ViewFactory.createView(ctx , (Token) bracketList.get(bracketList.size() - 1)));   // ')'
		LogParser sumParser = new LogParser(ctx , tmpList);
		elementList.add(sumParser);
		// Returns index plus the group's length, since the group is read from index + 1.
		return index + bracketList.size();
	}


}
