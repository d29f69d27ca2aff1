package math.layout.view;

import math.layout.parse.ParseContext;

import java.util.ArrayList;

/** One row of a {@link TableBox}: its cells side by side. */
public class RowBox extends LayoutBox {
	public RowBox(ParseContext ctx , ArrayList<LayoutElement> cells) {
		super(ctx , cells);
	}
}
