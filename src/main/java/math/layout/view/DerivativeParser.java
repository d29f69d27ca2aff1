/*
 * Builds the layout for a bracketed token group that holds an expression term and a variable term.
 * A vertical d-over-d(variable) stack comes first, then the group's opening bracket view, the
 * parsed expression and the closing bracket view, all wrapped in one DerivativeParser appended to
 * the caller's list. parseSum cuts the two terms out of the group, and buildDerivative renders the
 * variable part.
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

public class DerivativeParser extends LayoutBox {
	private DerivativeParser(ParseContext ctx , ArrayList<LayoutElement> elts) {
		super(ctx , elts);
	}

	public static int parseSum(ParseContext ctx , ExpressionList exprTokens , ArrayList<LayoutElement> layoutList , int index) {
		ExpressionList bracketList = ExprTokens.extractGroupForward(exprTokens , index + 1 ,
				TokenType.B_INT_OPEN , TokenType.B_INT_CLOSE);
		ExpressionList exprList = ExprTokens.extractGroupForward(bracketList , 1 ,
				TokenType.B_TERM_OPEN , TokenType.B_TERM_CLOSE);
		// Starts at exprList.size() + 2: one position for the bracket token at 0, plus one token
		// skipped after the expression term; a 4-token expression term at 1..4 puts the variable
		// term's start at 6.
		ExpressionList varList = ExprTokens.extractGroupForward(bracketList , exprList.size() + 2 ,
				TokenType.B_TERM_OPEN , TokenType.B_TERM_CLOSE);

		ArrayList<LayoutElement> tmpList = new ArrayList<>();
		tmpList.add(buildDerivative(ctx , varList));
		tmpList.add(ViewFactory.createView(ctx , (Token) bracketList.get(0)));
		// Unlike the variable term, the expression term is parsed with its own delimiter tokens
		// included.
		tmpList.add(new LayoutBox(ctx , ExpressionParser.parseTokens(ctx , exprList)));
		tmpList.add(ViewFactory.createView(ctx , (Token) bracketList.get(bracketList.size() - 1)));

		DerivativeParser parser = new DerivativeParser(ctx , tmpList);
		layoutList.add(parser);
		return index + bracketList.size();
	}

	private static StackBox buildDerivative(ParseContext ctx , ExpressionList tokenList) {
		ArrayList<LayoutElement> elts = new ArrayList<>();
		elts.add(new SymbolNode(ctx , new StringToken("d")));    // numerator

		// fraction line
		SymbolNode node = new SymbolNode(ctx);
		node.setKind(SymbolNode.SymbolKind.HORIZONTAL_LINE);
		node.setLayoutParams(new SpacingRule.Padding(-1 , -2));
		elts.add(node);

		LayoutBox box = new LayoutBox(ctx);
		box.addChild(new SymbolNode(ctx , new StringToken("d")));
		box.addChild(ViewFactory.createLeftBracket(ctx , (Token) tokenList.get(0)));
		// Only the tokens between the variable term's first and last tokens are parsed; those two
		// become the bracket views around them.
		box.addChildren(ExpressionParser.parseTokens(ctx , tokenList.copyRange(1 , tokenList.size() - 1)));
		box.addChild(ViewFactory.createRightBracket(ctx , (Token) tokenList.get(tokenList.size() - 1)));
		elts.add(box);        // denominator list

		StackBox s = new StackBox(ctx , elts);
		s.setOrientation(1);    // vertical
		s.setSpacing(1);
		return s;
	}
}
