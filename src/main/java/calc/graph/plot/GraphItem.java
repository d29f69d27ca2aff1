package calc.graph.plot;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This is the base type of all the graphable items.
 * If you want to draw something on the graph, it has to derive from this.
 */
public interface GraphItem {
	int getColor2();

	/** The colour, under the name the polar, parametric and implicit items give it. */
	default int getColor() {
		return getColor2();
	}

	/**
	 * Draw the graph item on the canvas
	 * @param viewport the viewport information for the graph, used to calculate coordinates
	 * @param canvas the canvas to be drawn on
	 * @param fastDraw if the item may draw with a coarser step
	 */
	void draw(GraphViewport viewport, Canvas canvas, boolean fastDraw);

	/**
	 * Save the state of the item to XML DOM.
	 */
	void save(Document doc, Element root);

	/**
	 * Should get the paint for this graph item.
	 */
	Paint getPaint();
}
