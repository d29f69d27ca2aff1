/*
 * Lays out a bracketed limit group as its opening bracket view, a horizontal label, the parsed
 * expression and its closing bracket view. The label is a "Limit" view followed by a subscript of
 * x, an arrow and the parsed variable term. parseLimit cuts both terms out of the group, and the
 * private constructor assembles the children in that order.
 */
package math.layout.view;

import app.model.ExpressionList;
import app.math.symbol.VariableRegistry;
import app.formula.convert.ExprTokens;
import app.parser.ExpressionParser;
import app.parser.ViewFactory;
import calc.parser.TokenType;
import math.expr.token.StringToken;
import math.expr.token.Token;
import math.layout.parse.ParseContext;

import java.util.ArrayList;

public class LimitParser extends LayoutBox {
	private final LayoutBox subscript;

	/**
	 * subscript must be assigned before buildLimitLabel runs, since that method reads the field.
	 */
	private LimitParser(ParseContext ctx , SymbolNode bracketOpen , LayoutBox exprBox , LayoutBox subscript , SymbolNode bracketClose) {
		super(ctx);
		this.subscript = subscript;
		addChild(bracketOpen);
		addChild(buildLimitLabel());
		addChild(exprBox);
		addChild(bracketClose);
	}

	private StackBox buildLimitLabel() {
		StackBox box = new StackBox(context);
		box.addChild(ViewFactory.createView(context , new StringToken("Limit")));
		box.setOrientation(0);        // horizontal: lim (x -> 0)
		SymbolNode node = new SymbolNode(context);
		node.setKind(SymbolNode.SymbolKind.RIGHT_ARROW);
		node.setText("->");
		// Both inserts go to position 0, so x ends up before the arrow: x, arrow, then the
		// variable term.
		subscript.addChildAt(0 , node);
		subscript.addChildAt(0 , ViewFactory.createView(context , VariableRegistry.variableX()));
		subscript.setScriptLevel(3);
		box.addChild(subscript);
		box.setSpacing(1);
		return box;
	}

	public static int parseLimit(ParseContext ctx , ExpressionList exprTokens , ArrayList<LayoutElement> layoutList ,
	                             Token token , int index) {
		ExpressionList bracketList = ExprTokens.extractGroupForward(exprTokens , index + 1 ,
				TokenType.B_INT_OPEN , TokenType.B_INT_CLOSE);
		ExpressionList exprList = ExprTokens.extractGroupForward(bracketList , 1 , TokenType.B_TERM_OPEN ,
				TokenType.B_TERM_CLOSE);
		// Skips the bracket token, the expression term and one more token; an expression term of
		// size 3 at 1..3 puts the variable term at 5.
		ExpressionList varList = ExprTokens.extractGroupForward(bracketList , exprList.size() + 2 , TokenType.B_TERM_OPEN ,
				TokenType.B_TERM_CLOSE);

		ViewFactory.createView(ctx , token);            // 'limit'
		SymbolNode bracketOpen = ViewFactory.createView(ctx , (Token) bracketList.get(0));        // '('

		// Both terms are parsed with their delimiter tokens included.
		LayoutBox exprBox = new LayoutBox(ctx , ExpressionParser.parseTokens(ctx , exprList));
		LayoutBox varBox = new LayoutBox(ctx , ExpressionParser.parseTokens(ctx , varList));
		SymbolNode bracketClose = ViewFactory.createView(ctx , (Token) bracketList.get(bracketList.size() - 1));   // ')'
		LimitParser parser = new LimitParser(ctx , bracketOpen , exprBox , varBox , bracketClose);
		layoutList.add(parser);
		// Returns index plus the group's length, since the group is read from index + 1.
		return index + bracketList.size();
	}
}
