/*
 * Shows a function's value at the last touched spot. onTouch stores an x and the function's value
 * there. draw marks that point with a dot and a ring and prints f(x)=y at the top left. For polar
 * functions the touch is first turned into an angle, and that angle is what gets evaluated.
 */
package calc.graph.plot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphScale;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Displays label, marker for trace
 */
public class FunctionTracer implements TouchGraphItem {
	private final Rect textBounds = new Rect();
	private final GraphFunction function;
	private final Paint paint;
	/**
	 * Both stay 0 until the first onTouch.
	 */
	private double traceX;
	private double traceY;

	public FunctionTracer(GraphFunction function) {
		this.function = function;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(GraphScale.TEXT_SIZE);
	}

	@Override
	public int getColor2() {
		return function.getColor2();
	}

	@Override
	public void draw(GraphViewport viewport, Canvas canvas, boolean fastDraw) {
		// Rounding applies only to the label: x to three decimals, y to four, so 1.23456 shows as
		// 1.235. The marker uses the raw values.
		double _traceX = Math.round(this.traceX * 1000d) / 1000d;
		double _traceY = Math.round(traceY * 10000d) / 10000d;
		// Draw location circle
		int pixelX = viewport.toPixelX(traceX);
		int pixelY = viewport.toPixelY(traceY);
		paint.setColor(function.getColor2());
		paint.setStyle(Paint.Style.FILL);
		float radius = GraphScale.STROKE_WIDTH * 1.5f;
		canvas.drawCircle(pixelX, pixelY, radius, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ToastUtils.STROKE_UNIT);
		canvas.drawCircle(pixelX, pixelY, radius + ToastUtils.STROKE_UNIT * 2, paint);

		// Draw the text
		paint.setStyle(Paint.Style.FILL);

		String label = "f(" + _traceX + ")=" + _traceY;
		paint.getTextBounds(label, 0, label.length(), textBounds);
		// The baseline sits 1.5 text heights down, above the tangent label at 3 heights.
		canvas.drawText(label, 20f, (float) (textBounds.height() + (textBounds.height() / 2d)), paint);
	}

	@Override
	public void onTouch(GraphScale scale, MotionEvent e) {
		if (function instanceof PolarFunction) {
			double pixelX = scale.toX(e.getX());
			double pixelY = scale.toY(e.getY());
			double x;
			if (pixelX > 0) {
				x = Math.atan(pixelY / pixelX);
			} else {
				int signy;
				if (pixelY > 0) {
					signy = 1;
				} else if (pixelY == 0) {
					signy = 0;
				} else {
					signy = -1;
				}
				// Left of the origin, pi is added, so (-1, 1) gives atan(-1) + pi = 3pi/4. On the
				// vertical axis the angle is pi/2 or -pi/2 by the sign of y, and 0 at the origin.
				x = pixelX == 0 ? signy * Math.PI / 2 : Math.atan(pixelY / pixelX) + Math.PI;
			}
			this.traceX = x;
			this.traceY = function.evaluate(traceX);
		} else {
			this.traceX = scale.toX(e.getX());
			this.traceY = function.evaluate(traceX);
		}
	}

	@Override
	public void save(Document doc, Element root) {
	}

	@Override
	public Paint getPaint() {
		return paint;
	}

	public GraphFunction getFunction() {
		return function;
	}
}
