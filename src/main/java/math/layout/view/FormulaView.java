package math.layout.view;

import android.graphics.Canvas;

import math.layout.parse.ParseContext;

import java.util.ArrayList;

/** The root of a laid out formula: one row holding the top level elements. */
public class FormulaView extends LayoutBox {
	public FormulaView(ParseContext ctx , ArrayList<LayoutElement> elements) {
		super(ctx , elements);
	}

	public int getContentHeight() {
		return getHeight();
	}

	/** Draws the formula with its top left corner at the canvas origin. */
	public void drawContent(Canvas canvas) {
		draw(canvas);
	}
}
