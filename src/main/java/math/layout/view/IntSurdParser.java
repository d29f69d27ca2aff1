package math.layout.view;

import app.formula.convert.ExprTokens;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import calc.parser.TokenType;
import math.layout.parse.ParseContext;

import java.util.ArrayList;

/** The n-th root: the degree raised before the radical sign, then the radicand under it. */
public class IntSurdParser extends RadicalView {
	private IntSurdParser(ParseContext ctx , ArrayList<LayoutElement> children) {
		super(ctx , children);
	}

	/**
	 * Expects a B_INT group with the degree term and the radicand term. Returns the index of the
	 * group's closing token.
	 */
	public static int parse(ParseContext ctx , ExpressionList tokens , ArrayList<LayoutElement> layoutList , int index) {
		ExpressionList group = ExprTokens.extractGroupForward(tokens , index + 1 , TokenType.B_INT_OPEN , TokenType.B_INT_CLOSE);
		ExpressionList degree = ExprTokens.extractGroupForward(group , 1 , TokenType.B_TERM_OPEN , TokenType.B_TERM_CLOSE);
		ExpressionList radicand = ExprTokens.extractGroupForward(group , degree.size() + 2 , TokenType.B_TERM_OPEN ,
				TokenType.B_TERM_CLOSE);

		LayoutBox degreeBox = new LayoutBox(ctx , ExpressionParser.parseTokens(ctx , degree));
		degreeBox.setAlignment(Alignment.TOP_OF_NEXT);
		degreeBox.setScriptLevel(3);
		LayoutBox radicandBox = new LayoutBox(ctx , ExpressionParser.parseTokens(ctx , radicand));
		// the radical sign is drawn in the radicand's left margin
		radicandBox.setDecorator(new NodeDecorator() {
			@Override
			public void decorate(LayoutElement e) {
				e.getLayoutParams().left = e.getContext().getMetric(ParseContext.Metric.SMALL_SYMBOL_SIZE , e.getFontSize());
			}
		});

		ArrayList<LayoutElement> children = new ArrayList<>();
		children.add(degreeBox);
		children.add(radicandBox);
		IntSurdParser surd = new IntSurdParser(ctx , children);
		surd.setKind(RadicalKind.SQRT);
		surd.setTopBar(true);
		surd.setRadicandIndex(1);
		layoutList.add(surd);
		return index + group.size();
	}
}
