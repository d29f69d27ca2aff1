/*
 * Draws a curve (x(t), y(t)) by sampling two compiled expressions at evenly spaced t from startT
 * to endT and joining the screen points into one reused Path. The path is broken where a value is
 * invalid or jumps across ±20. Both expressions share tVariable and a context with the parser
 * defaults, so setFunctionX and setFunctionY must both run before draw. save writes the
 * expressions, range and color as attributes that the Element constructor reads back.
 */
package calc.graph.plot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import calc.graph.ParserSetup;

import com.tool.calculator.casio.fx991.es.plus.graph.GraphSettings;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import app.expr.Context2;
import app.expr.RealFunction;
import app.expr.Variable;

import java.nio.FloatBuffer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ParametricFunction implements GraphItem {

    public static final String XML_TAG = "parametric";

    protected OutOfMemoryError memoryError;
    protected StackTraceElement stackElement;

	/**
	 * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the stroked curve.
	 */
	private final Paint paint = new Paint(1);
	private final Path path = new Path();
    private final Context2 parserContext = new EvalContext();
    private final Variable tVariable = new Variable("t");

    private String functionYString;
	private String functionXString;
	private RealFunction paramX;
	private RealFunction paramY;
    /**
     * The parameter range is -10 to 10 until a constructor or setter changes it.
     */
    private double startT = -10.0;
    private double endT = 10.0;

	public ParametricFunction(int color) {

        parserContext.addVariable(tVariable);
        ParserSetup.registerDefaults(parserContext);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(GraphSettings.strokeWidth);
		paint.setColor(color);
	}

	public ParametricFunction(int color, String functionX, String functionY, double start, double end) {
		this(color);
        this.startT = start;
        this.endT = end;
		setFunctionX(functionX);
		setFunctionY(functionY);
    }

	public ParametricFunction(Element element) {
        // Reads starT when that attribute exists, otherwise startT; missing numeric attributes
        // make the parse calls throw NumberFormatException.
        this(Integer.parseInt(element.getAttribute("color")), element.getAttribute("functionX"),
                element.getAttribute("functionY"), Double.parseDouble(element.getAttribute((!element.hasAttribute("starT") ? "startT" : "starT"))),
                Double.parseDouble(element.getAttribute("endT")));
	}

    private double evaluateX(double t) {
        // evaluateX and evaluateY share tVariable, so each sets t right before evaluating.
        tVariable.setValue(t);
        return paramX.evaluate();
    }

    private double evaluateY(double t) {
        tVariable.setValue(t);
        return paramY.evaluate();
    }

    /**
     * Always returns null.
     */
    private FloatBuffer getBuffer() {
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

    public void setStartT(double start) {
        this.startT = start;
    }

	@Override
	public void draw(GraphViewport graphViewport, Canvas canvas, boolean isSimple) {
		// Simple drawing halves the samples; over -10 to 10 with 400 samples the step is 0.05.
		int numPoints = isSimple ? 200 : 400;
		double step;

        // Starting the previous values at startT makes the first comparison a point against
        // itself, so no break is found there.
        double previousX = evaluateX(startT);
        double previousY = evaluateY(startT);
		boolean firstPoint = true;
		path.rewind();
        step = (endT - startT)/(double)numPoints;
        // step > 0 skips the loop when endT <= startT or the range is NaN, leaving an empty path;
        // repeated addition can drift, so endT itself may be missed.
        for (double t = startT; step > 0 && t <= endT; t += step) {
            double currentX = evaluateX(t);
            double currentY = evaluateY(t);
            int pixelX;
            int pixelY;
            // A new subpath starts when x or y is invalid, or when either coordinate crosses from
            // beyond 20 to beyond -20 (or back) between samples. This keeps asymptotes from being
            // drawn as lines.
            if (GraphUtils.isInvalid(currentX) || GraphUtils.isInvalid(currentY) || previousX > 20.0 && currentX < -20.0 || previousX < -20.0
                            && currentX > 20.0 || previousY > 20.0 && currentY < -20.0 || previousY < -20.0 && currentY > 20.0) {
                firstPoint = true;
            } else {
                // The first valid point after a break starts a new subpath with moveTo instead of
                // joining the previous one.
                if (firstPoint) {
                    firstPoint = false;
                    // Screen coordinates come back as ints, so points snap to whole pixels.
                    pixelX = graphViewport.toScreenX(currentX);
                    pixelY = graphViewport.toScreenY(currentY);
                    path.moveTo((float) pixelX, (float) pixelY);
                } else {
                    pixelX = graphViewport.toScreenX(currentX);
                    pixelY = graphViewport.toScreenY(currentY);
                    path.lineTo((float) pixelX, (float) pixelY);
                }
            }
            // Previous values update even for invalid samples; comparisons with NaN are false, and
            // firstPoint is already set, so the next valid point just starts a subpath.
            previousX = currentX;
            previousY = currentY;
        }
		canvas.drawPath(path, paint);
	}

	public void setFunctionX(String functionX) {
		this.paramX = parserContext.compile(functionX);
		this.functionXString = functionX;
	}

	@Override
	public void save(Document document, Element parentElement) {
		// Both expressions must be set, or nothing is written.
		if (functionXString != null && functionYString != null) {
			Element itemElement = document.createElement(XML_TAG);
			itemElement.setAttribute("functionX", functionXString);
			itemElement.setAttribute("functionY", functionYString);
			// The variable name is saved, but the Element constructor does not read it.
			itemElement.setAttribute("variable", tVariable.getName());
			itemElement.setAttribute("color", String.valueOf(getColor()));
			itemElement.setAttribute("startT", String.valueOf(startT));
            itemElement.setAttribute("endT", String.valueOf(endT));
			parentElement.appendChild(itemElement);
		}
	}

	@Override
	public Paint getPaint() {
		return paint;
	}

	public void setEndT(double end) {
        this.endT = end;
    }

	public void setFunctionY(String functionY) {
		this.paramY = parserContext.compile(functionY);
		this.functionYString = functionY;
	}

	public String getFunctionXString() {
		return functionXString;
	}

	public String getFunctionYString() {
		return this.functionYString;
	}

    public double getStartT() {
        return startT;
    }

    public double getEndT() {
        return endT;
    }

    protected Byte getByteValue() {
        try {
            return null;
        } finally {
        }
    }

    @Override
    public String toString() {
        return "ParametricFunction{variable="+this.tVariable+", functionYString='"+this.functionYString+'\''+", functionXString='"+this.functionXString+'\''+", paramX="+this.paramX+", paramY="+this.paramY+", startT="+this.startT+", endT="+this.endT+'}';
    }
}
