/*
 * Holds an initial view window as a graph item. It draws nothing, but its first draw sets the
 * viewport to the stored ranges. save writes the four limits so the window comes back when the
 * graph is reloaded.
 */
package calc.graph.plot;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ViewBounds implements GraphItem
{
	public static final String TAG = "bounds";
	private final double minX, maxX;
	private final double minY, maxY;

	// Things not to save
	private boolean applied = false; // Already applied the initial dimension?

	public ViewBounds(double minX, double maxX, double minY, double maxY)
	{
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
	}

	public ViewBounds(Element element)
	{
		// Expects the attributes save writes. A missing one makes parseDouble throw.
		minX = Double.parseDouble(element.getAttribute("minX"));
		maxX = Double.parseDouble(element.getAttribute("maxX"));
		minY = Double.parseDouble(element.getAttribute("minY"));
		maxY = Double.parseDouble(element.getAttribute("maxY"));
	}

	@Override
	public int getColor2()
	{
		return 0;
	}

	@Override
	public void draw(GraphViewport viewport, Canvas canvas, boolean fastDraw)
	{
		// Applied once per object, so later panning and zooming is not reset on redraw. The flag
		// is not saved, so a reloaded instance applies its window again.
		if (!applied)
		{
			applied = true;
			viewport.setWindow(minX, minY, maxX, maxY, 1, 1);
		}
	}

	@Override
	public void save(Document doc, Element root)
	{
		Element bounds = doc.createElement(TAG);
		bounds.setAttribute("minX", String.valueOf(minX));
		bounds.setAttribute("maxX", String.valueOf(maxX));
		bounds.setAttribute("minY", String.valueOf(minY));
		bounds.setAttribute("maxY", String.valueOf(maxY));
		root.appendChild(bounds);
	}

	@Override
	public Paint getPaint()
	{
		return null;
	}
}
