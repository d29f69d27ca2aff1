/*
 * Builds the layout of an indefinite integral from a bracketed token group: it takes the group
 * after the sign token, pulls the integrand term and then the variable term out of it, lays each
 * out through ExpressionParser, and adds one row to the caller's list. The constructor is private,
 * so parse is the only way to make one.
 */
package math.layout.view;

import app.formula.convert.ExprTokens;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import app.parser.ViewFactory;
import calc.parser.TokenType;
import math.expr.token.StringToken;
import math.expr.token.Token;
import math.layout.parse.ParseContext;

import java.util.ArrayList;

/** The indefinite integral: the integral sign, the integrand and d with the variable. */
public class IndefiniteIntegralParser extends LayoutBox {
	private IndefiniteIntegralParser(ParseContext ctx , ArrayList<LayoutElement> children) {
		super(ctx , children);
	}

	/**
	 * Expects a B_INT group with the integrand term and the variable term. Returns the index of
	 * the token after the group.
	 */
	public static int parse(ParseContext ctx , ExpressionList tokens , ArrayList<LayoutElement> layoutList , Token token ,
	                        int index) {
		// The group starts right after the sign token at index.
		ExpressionList group = ExprTokens.extractGroupForward(tokens , index + 1 , TokenType.B_INT_OPEN , TokenType.B_INT_CLOSE);
		ExpressionList body = ExprTokens.extractGroupForward(group , 1 , TokenType.B_TERM_OPEN , TokenType.B_TERM_CLOSE);
		ExpressionList variable = ExprTokens.extractGroupForward(group , body.size() + 2 , TokenType.B_TERM_OPEN ,
				TokenType.B_TERM_CLOSE);

		// The sign's size follows the text set on it, and its params wrap the width (-2) and match
		// the row's height (-1).
		SymbolNode sign = new SymbolNode(ctx , token);
		sign.setKind(SymbolNode.SymbolKind.INTEGRAL);
		sign.setText("11");
		sign.setLayoutParams(new SpacingRule.Padding(-2 , -1));

		ArrayList<LayoutElement> children = new ArrayList<>();
		children.add(sign);
		// Children stay in this order: sign, the group's first token, integrand, d, variable, the
		// group's last token.
		children.add(ViewFactory.createView(ctx , (Token) group.get(0)));
		children.add(new LayoutBox(ctx , ExpressionParser.parseTokens(ctx , body)));
		children.add(ViewFactory.createView(ctx , new StringToken("d")));
		children.add(new LayoutBox(ctx , ExpressionParser.parseTokens(ctx , variable)));
		children.add(ViewFactory.createView(ctx , (Token) group.get(group.size() - 1)));
		layoutList.add(new IndefiniteIntegralParser(ctx , children));
		// Steps past the whole group: index 4 with a 10-token group returns 15.
		return index + group.size() + 1;
	}
}
