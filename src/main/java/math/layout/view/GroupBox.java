package math.layout.view;

import math.layout.parse.ParseContext;

import java.util.ArrayList;

/**
 * LayoutBox subclass that groups a sequence of elements.
 */
public class GroupBox extends LayoutBox {
	/**
	 * Adds no behaviour; all layout comes from LayoutBox.
	 */
	public GroupBox(ParseContext ctx , ArrayList<LayoutElement> elts) {
		super(ctx , elts);
	}
}
