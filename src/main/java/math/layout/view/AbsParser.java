/*
 * Turns one absolute-value token group, read from index + 1, into a single GroupBox on the
 * caller's layout list: views for the opening and closing bar tokens sit at either end, with the
 * recursively parsed inner tokens between them.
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

public class AbsParser extends LayoutBox {
	public AbsParser(ParseContext context , ArrayList<LayoutElement> list) {
		super(context , list);
	}


	public static int parseAbs(ParseContext ctx , ExpressionList tokenList , ArrayList<LayoutElement> layoutList , int index) {
		ExpressionList list = ExprTokens.extractGroupForward(tokenList , index + 1 , TokenType.B_ABS_OPEN , TokenType.B_ABS_CLOSE);
		ArrayList<LayoutElement> elts = new ArrayList<>();
		elts.add(ViewFactory.createView(ctx , (Token) list.get(0)));          // leading |
		// copyRange(1, size - 1) drops exactly the first and last tokens, which are rendered by
		// the neighbouring lines instead.
		elts.addAll(ExpressionParser.parseTokens(ctx , list.copyRange(1 , list.size() - 1)));
		elts.add(ViewFactory.createView(ctx , (Token) list.get(list.size() - 1)));    // trailing |
		GroupBox box = new GroupBox(ctx , elts);
		layoutList.add(box);
		// With index 3 and a 5-token group, the return value is 8, the position of the group's
		// last token.
		return index + list.size();
	}
}
