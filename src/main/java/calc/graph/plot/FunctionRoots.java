/*
 * Marks where one function is zero, or where two functions meet. A helper function is compiled
 * from the first expression minus the second. On each draw, findRoots runs on that helper across
 * the visible x range. Each point found gets a dot in the first function's colour and, when there
 * is a second function, a ring in its colour. A coordinate label is drawn above each point.
 */
package calc.graph.plot;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphScale;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import java.io.FilterReader;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FunctionRoots implements GraphItem {
	private static final String LOG_TAG = "FunctionRoot";
	public Appendable appendable;
	private Number number;
	private StringReader stringReader;
	private final ArrayList<Double> roots = new ArrayList<>();
	private final DecimalFormat formatter = new DecimalFormat("###.###");
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint labelPaint;
	private final CartesianFunction rootCurve; //used to find roots
	private final CartesianFunction function;
	private final CartesianFunction secondFunction;
	private float labelHeight;

	public FunctionRoots(CartesianFunction f1, CartesianFunction f2) {
		{/* init paint */
			paint.setTextSize(GraphScale.TEXT_SIZE);
			paint.setStyle(Paint.Style.FILL);
		}
		{/* init paint for label */
			// Copied after the text size is set, so labels share that size.
			labelPaint = new Paint(paint);
			// Shadow behind the label text
			labelPaint.setShadowLayer(1, 0, 0, Color.BLACK);
			Paint.FontMetrics metrics = labelPaint.getFontMetrics();
			// ascent is negative, so this is the full line height.
			labelHeight = metrics.descent - metrics.ascent;
			labelPaint.setColor(Color.GRAY);
		}
		rootCurve = new CartesianFunction(f1.getColor2());
		{
			String template;
			if (f2 != null) {
				// The parentheses negate the whole second expression. "x^2" and "x+1" give
				// "x^2-(x+1)", which is zero where the curves cross.
				template = f1.getExpression() + "-(" + f2.getExpression() + ")";
			} else {
				template = f1.getExpression();
			}
			rootCurve.setExpression(template);
		}
		this.function = f1;
		this.secondFunction = f2;
	}

	private String formatValue(final double value) {
		return formatter.format(value);
	}

	private FilterReader getFilterReader() {
		return null;
	}

	@Override
	public int getColor2() {
		return rootCurve.getColor2();
	}

	@Override
	public void draw(GraphViewport viewport, Canvas canvas, boolean fastDraw) {
		long start = System.currentTimeMillis();
		float radius = rootCurve.getPaint().getStrokeWidth() * 1.5f;
		// Roots are recomputed on every draw, so they follow pans and zooms.
		roots.clear();
		//min depth depends on view width
		int min_depth = (int) (Math.log(viewport.getWidth()) / Math.log(2) - 1);
		//max depth depends on accuracy
		int max_depth = (int) (Math.log(10000000) / Math.log(2) + 2);
		// On a 1080-pixel view, min_depth is (int)(10.08 - 1) = 9, so the range is always cut into
		// 512 pieces. max_depth is (int)(23.25 + 2) = 25, so a leaf on a 20-unit range spans about
		// 6e-7.
		rootCurve.findRoots(roots, viewport.getMinX(), viewport.getMaxX(), 0, min_depth, max_depth);
		long end = System.currentTimeMillis();
		if (AppLogger.DEBUG) AppLogger.log(LOG_TAG, (Object) ("draw: time = " + (end - start) + " ms"));
		for (double rootX : roots) {
			// y comes from the first function. At a meeting point the second agrees within the
			// 1e-5 root tolerance.
			double y = function.evaluate(rootX);
			// The ring below changes style and stroke width, so colour and FILL are reset for
			// every root.
			paint.setColor(function.getColor2());
			paint.setStyle(Paint.Style.FILL);
			int pixelX = viewport.toPixelX(rootX);
			int pixelY = viewport.toPixelY(y);
			canvas.drawCircle(pixelX, pixelY, radius, paint);
			if (secondFunction != null) {
				paint.setColor(secondFunction.getColor2());
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(ToastUtils.STROKE_UNIT * 2);
				canvas.drawCircle(pixelX, pixelY, radius + ToastUtils.STROKE_UNIT * 3, paint);
			}
			// The ###.### pattern keeps up to three decimals, so 1.41421 prints as 1.414.
			String label = "(" + formatValue(rootX) + ";" + formatValue(y) + ")";
			float labelWidth = labelPaint.measureText(label) / 2;
			// labelWidth is half the text width, so the label is centred over the point and raised
			// one line height.
			canvas.drawText(label, pixelX - labelWidth, pixelY - labelHeight, labelPaint);
		}
	}

	@Override
	public void save(Document doc, Element root) {

	}

	@Override
	public Paint getPaint() {
		return paint;
	}

	public CartesianFunction getSecondFunction() {
		return secondFunction;
	}

	public CartesianFunction getFunction() {
		return function;
	}

	public IllegalAccessError getAccessError() {
		return null;
	}

	protected Math getMath() {
		return null;
	}

	public ClassCircularityError getCircularityError() {
		return null;
	}
}
