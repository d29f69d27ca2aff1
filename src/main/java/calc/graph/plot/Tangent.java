/*
 * Draws the tangent at the last touched x as a dashed line across the view, labelled f'(x)=slope
 * under the tracer's label. onTouch stores the point and the slope from the function's derivative.
 * draw solves for where the line meets the bottom and top edges.
 */
package calc.graph.plot;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.tool.calculator.casio.fx991.es.plus.graph.GraphScale;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Tangent implements GraphItem, TouchGraphItem {
	protected InstantiationError instantiationError;
	protected ThreadLocal threadLocal;
	public IllegalStateException stateException;
	private final Rect textBounds = new Rect();
	private final GraphFunction function;
	private double tangentX;
	private double tangentY;
	private Paint linePaint;
	private Paint textPaint;
	private Integer lastPixel;
	private double slope;

	public Tangent(GraphFunction function) {
		this.function = function;
		this.linePaint = new Paint(function.getPaint());
		// Works on a copy of the curve's paint, so the dash pattern of 15 on and 5 off stays off
		// the curve itself.
		linePaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 15));
		// Initialize text label
		this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(GraphScale.TEXT_SIZE);
		textPaint.setColor(function.getPaint().getColor());
	}

	@Override
	public int getColor2() {
		return function.getColor2();
	}

	@Override
	public void draw(GraphViewport viewport, Canvas canvas, boolean fastDraw) {
		double _tangentX = Math.round(tangentX * 1000d) / 1000d;
		double _slope = Math.round(slope * 10000d) / 10000d;
		// A flat line never reaches the top or bottom edge, so its row is computed directly.
		// Height 1000, a y range of -10..10 and y = 5 give row 250.
		if (slope == 0) {
			float y = (float) (viewport.getHeight() * (viewport.getMaxY() - tangentY) / (viewport.getMaxY() - viewport.getMinY()));
			canvas.drawLine(0, y, canvas.getWidth(), y, linePaint);
		} else {
			// Solves y = tangentY + slope(x - tangentX) at the edges. Point (1, 1), slope 2 and a
			// y range of -10..10 give x = -4.5 at the bottom and 5.5 at the top.
			int x1 = viewport.toPixelX(tangentX + (viewport.getMinY() - tangentY) / slope); //bottom
			int x2 = viewport.toPixelX(tangentX + (viewport.getMaxY() - tangentY) / slope); //top
			canvas.drawLine(x1, viewport.getHeight(), x2, 0, linePaint);
		}

		// Draw the text
		String label = "f'(" + _tangentX + ")=" + _slope;
		textPaint.getTextBounds(label, 0, label.length(), textBounds);
		canvas.drawText(label, 20f, textBounds.height() * 3, textPaint);
	}

	@Override
	public void onTouch(GraphScale scale, MotionEvent e) {
		this.tangentX = scale.toX(e.getX());
		this.tangentY = function.evaluate(tangentX);
		this.slope = function.evaluateDerivative(tangentX);
	}

	@Override
	public void save(Document doc, Element root) {
	}

	@Override
	public Paint getPaint() {
		return linePaint;
	}

	public GraphFunction getFunction() {
		return function;
	}
}
