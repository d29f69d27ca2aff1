package math.layout.view;

import math.layout.parse.ParseContext;

import java.util.ArrayList;

/** The rows of a matrix, one below the other, centred on the middle row. */
public class TableBox extends StackBox {
	public TableBox(ParseContext ctx , ArrayList<LayoutElement> rows) {
		super(ctx , rows);
		setOrientation(1);
	}

	@Override
	public int getBaseline() {
		return getHeight() / 2 + getFontSize() * 3 / 10;
	}
}
