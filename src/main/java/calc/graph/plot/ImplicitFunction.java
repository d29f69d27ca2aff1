/*
 * Plots a relation in x and y by compiling its two sides and sampling their difference over a
 * quadtree of the viewport. Cells whose corners all have the expected sign are filled, and when
 * hasEqualOperator is set the finest mixed-sign cells are drawn opaque. draw either rebuilds an
 * offscreen bitmap and records the viewport it used, or, with useCache, scales and shifts that
 * bitmap onto the current viewport. setFunction must run before draw, since sampling evaluates the
 * compiled sides through the shared x and y variables.
 */
package calc.graph.plot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import calc.graph.ParserSetup;

import com.tool.calculator.casio.fx991.es.plus.graph.GraphSettings;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import app.expr.CompiledFunction;
import app.expr.Context2;
import app.expr.Variable;

import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ImplicitFunction implements GraphItem {

    public static final String XML_TAG = "implicit";

    protected InputStreamReader reader;
    protected ObjectInputStream objectInputStream;

	private final Context2 parserContext = new EvalContext();
	private final Variable xVariable = new Variable("x"), yVariable = new Variable("y");

	private CompiledFunction leftFunction, rightFunction;
	/**
	 * Sign of left minus right that marks the region to fill; 0 matches only cells whose four
	 * corners evaluate to exactly 0.0.
	 */
	private int expectedSign;
	private boolean hasEqualOperator;
	private String functionString;

	// Cached bitmap and quad ranges
	private Bitmap cachedBitmap;
	private Canvas bitmapCanvas;
	/**
	 * Viewport origin and spans at the last rebuild, compared with the current viewport when
	 * drawing from cache.
	 */
	private double minX, minY, rangeX, rangeY;

	private int coarseDepth = 5;
	private int fineDepth = 8;
	private final Paint paint;

	public ImplicitFunction(int color) {
		ParserSetup.registerDefaults(parserContext);
		parserContext.addVariable(xVariable);
		parserContext.addVariable(yVariable);

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setStrokeWidth(GraphSettings.strokeWidth);
	}

	public ImplicitFunction(String function, int color) {
		this(color);
		setFunction(function);
	}

	public ImplicitFunction(Element element) {
		this(element.getAttribute("function"), Integer.parseInt(element.getAttribute("color")));
	}

	private double evaluateDifference(double x, double y) {
		xVariable.setValue(x);
		yVariable.setValue(y);
		// Both sides read the shared x and y, so these are set first.
		return leftFunction.evaluate() - rightFunction.evaluate();
	}

	private int signOf(double value) {
		// Double.compare puts NaN on the positive side and -0.0 on the negative side.
		return Double.compare(value, 0.0);
	}

	// Recursive quadtree drawing
	private void drawQuadtree(GraphViewport viewport, Canvas canvas,
							  double xStart, double yStart, double width, double height, int depth) {
		// Early levels split without sampling so small shapes are not missed; coarseDepth 6 gives
		// a 64 by 64 grid.
		if (depth < coarseDepth) {
			double halfW = width/2, halfH = height/2;
			int d = depth + 1;
			drawQuadtree(viewport, canvas, xStart, yStart, halfW, halfH, d);
			double xMid = xStart + halfW;
			drawQuadtree(viewport, canvas, xMid, yStart, halfW, halfH, d);
			double yMid = yStart + halfH;
			drawQuadtree(viewport, canvas, xStart, yMid, halfW, halfH, d);
			drawQuadtree(viewport, canvas, xMid, yMid, halfW, halfH, d);
			return;
		}

		// Sample corners
		double topLeft    = evaluateDifference(xStart, yStart + height);
		double topRight   = evaluateDifference(xStart + width, yStart + height);
		double bottomLeft = evaluateDifference(xStart, yStart);
		double bottomRight= evaluateDifference(xStart + width, yStart);

		boolean match = signOf(bottomLeft) == signOf(bottomRight)
				&& signOf(bottomLeft) == signOf(topLeft)
				&& signOf(bottomLeft) == signOf(topRight);

		if (match) {
			if (signOf(bottomLeft) == expectedSign) {
				this.paint.setAlpha(100);
				// Fill entire quad with alpha 100
				canvas.drawRect(viewport.toScreenX(xStart), viewport.toScreenY(yStart+height),
						viewport.toScreenX(xStart+width), viewport.toScreenY(yStart),
						this.paint);
			}
			return;
		} else {
			// Mixed signs mean the boundary may cross this cell, so it is split until fineDepth.
			if (depth < fineDepth) {
				drawQuadtree(viewport, canvas, xStart, yStart, width/2, height/2, depth+1);
				drawQuadtree(viewport, canvas, xStart+width/2, yStart, width/2, height/2, depth+1);
				drawQuadtree(viewport, canvas, xStart, yStart+height/2, width/2, height/2, depth+1);
				try {
					drawQuadtree(viewport, canvas, xStart+width/2, yStart+height/2, width/2, height/2, depth+1);
				} finally {}
			} else {
				// Without hasEqualOperator the finest mixed-sign cells stay empty, so no opaque
				// edge appears.
				if (hasEqualOperator) {
					// Draw an opaque square on the boundary
					this.paint.setAlpha(255);
					canvas.drawRect(viewport.toScreenX(xStart), viewport.toScreenY(yStart+height),
							viewport.toScreenX(xStart+width), viewport.toScreenY(yStart),
							this.paint);
				}
			}
		}
	}

	/**
	 * Always returns null; the empty finally does nothing.
	 */
	private StringBuilder getTextBuilder() {
		try {
			return null;
		} finally {
		}
	}

	private BufferedWriter getWriter() {
		try {
			return null;
		} finally {
		}
	}

	@Override
	public int getColor() {
		return paint.getColor();
	}

	@Override
	public int getColor2() {
		return getColor();
	}

	@Override
	public void draw(GraphViewport viewport, Canvas mainCanvas, boolean useCache) {
		if (useCache) {
			if (cachedBitmap == null) return;
			mainCanvas.save();

            // Scale factors between the cached and the current ranges
            double xRange = viewport.getMaxX() - viewport.getMinX();
            double yRange = viewport.getMaxY() - viewport.getMinY();
            // A cached span of 20 shown in a current span of 10 gives sx = 2, doubling the bitmap.
            float sx = (float)(rangeX / xRange);
            float sy = (float)(rangeY / yRange);

            // Offset of the viewport from the cached origin
            float ox = (float)(viewport.getMinX() - minX);
            float oy = (float)(viewport.getMinY() - minY);

            // Scale pivot: bottom-left of cached bitmap
            float pivotX = 0f;
            float pivotY = cachedBitmap.getHeight();

            mainCanvas.scale(sx, sy, pivotX, pivotY);
            // Offsets become pixels via width / xRange and are divided by the scale because
            // translate acts after scale; with sx = 1, ox = 2, xRange = 10 and width 1000, the
            // bitmap moves 200 px left.
            mainCanvas.translate(-(float)(ox / sx * (viewport.getWidth() / xRange)), (float)(oy / sy * (viewport.getHeight() / yRange)));
            mainCanvas.drawBitmap(cachedBitmap, 0, 0, null);
			mainCanvas.restore();
		} else {
			// Regenerate bitmap
			coarseDepth = 6;
			// Width 1080 gives log2 of 10.08, capped at 9; below 64 px fineDepth drops under
			// coarseDepth, so mixed cells at depth 6 take the boundary branch at once.
			fineDepth = (int)Math.min(9, Math.log(viewport.getWidth()) / Math.log(2));

			// Update range snapshot
			minX = viewport.getMinX();
			minY = viewport.getMinY();
			rangeX = viewport.getMaxX() - viewport.getMinX();
			rangeY = viewport.getMaxY() - viewport.getMinY();
			// A new bitmap is made only when the view size changes; otherwise the old one is
			// cleared to transparent.
			if (cachedBitmap == null || cachedBitmap.getWidth() != viewport.getWidth() ||
					cachedBitmap.getHeight() != viewport.getHeight()) {
				if (cachedBitmap != null) cachedBitmap.recycle();
				cachedBitmap = Bitmap.createBitmap(viewport.getWidth(), viewport.getHeight(), Bitmap.Config.ARGB_8888);
				bitmapCanvas = new Canvas(cachedBitmap);
			} else {
				cachedBitmap.eraseColor(0);
			}

			// Draw into cached bitmap using doubles
			int savedAlpha = this.paint.getAlpha();
			drawQuadtree(viewport, bitmapCanvas,
					minX, minY, rangeX, rangeY, 0);
			this.paint.setAlpha(savedAlpha);

			// Blit at 1:1 scale
			mainCanvas.drawBitmap(cachedBitmap, 0, 0, null);
		}
	}


	public void setFunction(String functionString) {
		// Compiled only to read the relation's operator from the last code.
		CompiledFunction node = parserContext.compile(functionString);
		// <= and >= come first so they are not split as two operators; "y<=x^2" gives ["y",
		// "x^2"], while a string with no operator leaves one element, so sides[1] throws
		// ArrayIndexOutOfBoundsException.
		String[] sides = functionString.split("(<=)|(>=)|=|<|>");
		leftFunction = parserContext.compile(sides[0]);
		rightFunction = parserContext.compile(sides[1]);

		int length = node.getLength();
		int opcode = node.getCode()[length - 1];

		// Codes -9 and -11 give expectedSign 1, -8 and -10 give -1, and any other code gives 0;
		// only -8 and -9 clear hasEqualOperator.
		hasEqualOperator = (opcode != -8) && (opcode != -9);

		if (opcode == -9 || opcode == -11) {
			expectedSign = 1;
		} else if (opcode == -8 || opcode == -10) {
			expectedSign = -1;
		} else {
			expectedSign = 0;
		}
		this.functionString = functionString;

	}

	@Override
	public void save(Document document, Element xmlElement) {
		if (this.functionString == null) return;
		Element itemElement = document.createElement(XML_TAG);
		itemElement.setAttribute("function", this.functionString);
		itemElement.setAttribute("color", String.valueOf(getColor()));
		xmlElement.appendChild(itemElement);
 	}

	@Override
	public Paint getPaint() {
		return this.paint;
	}

	public String getFunctionString() {
		return this.functionString;
	}

	public Double getDoubleValue() {
			return null;
	}

	@Override
	public String toString() {
		return "ImplicitFunction{fx="+this.leftFunction+", fy="+this.rightFunction+", expectedSign="+this.expectedSign+", hasEqualOperator="+this.hasEqualOperator+", functionString='"+this.functionString+'\''+'}';
	}
}
