/*
 * Lays out a fraction group as its opening bracket view, a vertical stack of numerator, rule line
 * and denominator, and its closing bracket view. parseFraction cuts the numerator and denominator
 * terms out of the group and turns each into a LayoutBox with its delimiter views kept at both
 * ends. It then passes both boxes to the private constructor, which builds the stack. A decorator
 * replaces the box's left and right padding with a metric from the context.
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

public class FractionParser extends LayoutBox {
	private final LayoutElement numerator;
	private final LayoutElement denominator;

	/**
	 * numerator and denominator must be assigned before buildBody runs, since buildBody reads both
	 * fields.
	 */
	private FractionParser(ParseContext ctx , LayoutElement bracketOpen , LayoutElement numerator ,
	                       LayoutElement denominator , LayoutElement bracketClose) {
		super(ctx);
		this.numerator = numerator;
		this.denominator = denominator;
		addChild(bracketOpen);
		addChild(buildBody());
		addChild(bracketClose);
		setDecorator(new NodeDecorator() {
			@Override
			public void decorate(LayoutElement e) {
				int padding = e.getContext().getMetric(ParseContext.Metric.VERT_TERM_PADDING , e.getFontSize());
				e.setPadding(padding , e.getPaddingTop() , padding , e.getPaddingBottom() );
			}
		});
	}

	private LayoutElement buildBody() {
		// Both parts are set to script level 1 here, so any level given to them earlier is
		// overwritten.
		numerator.setScriptLevel(1);
		denominator.setScriptLevel(1);

		SymbolNode line = new SymbolNode(context);
		line.setKind(SymbolNode.SymbolKind.HORIZONTAL_LINE);
		line.setLayoutParams(new SpacingRule.Padding(-1 , -2));

		StackBox box = new StackBox(context);
		box.addChild(numerator);
		box.addChild(line);
		box.addChild(denominator);
		box.setSpacing(1);
		box.setOrientation(1);    // vertical
		return box;
	}

	public static int parseFraction(ParseContext ctx , ExpressionList tList , ArrayList<LayoutElement> layoutList ,
	                                int index) {
		// The group is read from index itself, not index + 1 as in the other parsers, so the token
		// at index is expected to open the fraction.
		ExpressionList bracketList = ExprTokens.extractGroupForward(tList , index ,
				TokenType.B_FRACTION_OPEN , TokenType.B_FRACTION_CLOSE);

		ExpressionList numExpr = ExprTokens.extractGroupForward(bracketList , 1 , TokenType.B_TERM_OPEN ,
				TokenType.B_TERM_CLOSE);
		// A numerator term at positions 1..5 (size 5) gives a denominator start of 7, skipping one
		// token between the two terms.
		ExpressionList denExpr = ExprTokens.extractGroupForward(bracketList , numExpr.size() + 2 , TokenType.B_TERM_OPEN ,
		                TokenType.B_TERM_CLOSE);

		ArrayList<LayoutElement> elts = ExpressionParser.parseTokens(ctx , numExpr.copyRange(1 , numExpr.size() - 1));
		// The list returned by parseTokens is extended in place: the term's first token view goes
		// to position 0 and its last token view to the end.
		elts.add(0 , ViewFactory.createView(ctx , (Token) numExpr.get(0)));
		elts.add(ViewFactory.createView(ctx , (Token) numExpr.get(numExpr.size() - 1)));
		LayoutBox box = new LayoutBox(ctx , elts);

		elts = ExpressionParser.parseTokens(ctx , denExpr.copyRange(1 , denExpr.size() - 1));
		elts.add(0 , ViewFactory.createView(ctx , (Token) denExpr.get(0)));
		elts.add(ViewFactory.createView(ctx , (Token) denExpr.get(denExpr.size() - 1)));
		LayoutBox box2 = new LayoutBox(ctx , elts);


		FractionParser parser = new FractionParser(ctx ,
				ViewFactory.createView(ctx , (Token) bracketList.get(0)) , box , box2 ,
				ViewFactory.createView(ctx , (Token) bracketList.get(bracketList.size() - 1)));
		layoutList.add(parser);
		// Returns the position of the group's last token: index 4 with a 12-token group gives 15.
		return index + bracketList.size() - 1;
	}
}
