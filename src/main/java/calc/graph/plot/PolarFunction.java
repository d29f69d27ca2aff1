/*
 * Plots r = f(t) over an angle range by sampling one compiled expression and passing each (t, r)
 * through the viewport's polar mapping into a reused Path. The path is broken at invalid values or
 * at jumps across ±20. setFunction compiles the expression and its derivative with respect to t,
 * and both evaluate and evaluateDerivative write the shared tVariable first. save and the Element
 * constructor round-trip the expression, color and range.
 */
package calc.graph.plot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import calc.graph.ParserSetup;

import com.tool.calculator.casio.fx991.es.plus.graph.GraphSettings;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import app.expr.CompiledFunction;
import app.expr.Context2;
import app.expr.RealFunction;
import app.expr.Variable;

import java.io.FileReader;
import java.nio.CharBuffer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PolarFunction implements GraphFunction {

    public static final String XML_TAG = "polar";

    public FileReader reader;
    protected CharBuffer charBuffer;

    public Byte byteValue;

	private final Context2 parserContext  = new EvalContext();
    private final Path path = new Path();
	/**
	 * The angle range is one full turn, -π to π, until set otherwise.
	 */
	private double startPolar = -Math.PI;
    private double endPolar = Math.PI;

	private final Variable tVariable = new Variable("t");
    private final Paint paint;
	private String functionString;
	private CompiledFunction parsedFunction;
	private RealFunction derivative;
    private IndexOutOfBoundsException boundsError;

	public PolarFunction(int color) {
		parserContext.addVariable(tVariable);
		ParserSetup.registerDefaults(parserContext);

		this.paint = new Paint(1);
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeWidth(GraphSettings.strokeWidth);
		this.paint.setColor(color);
	}

	public PolarFunction(String function, int color, double startPolar, double endPolar) {
		this(color);
		functionString = function;
		this.startPolar = startPolar;
        this.endPolar = endPolar;
		setFunction(function);
	}

	public PolarFunction(Element element) {
		this(element.getAttribute("function"), Integer.parseInt(element.getAttribute("color")), Double.parseDouble(element.getAttribute("startPolar")), Double.parseDouble(element.getAttribute("endPolar")));
	}

	@Override
    public double evaluate(double t) {
		tVariable.setValue(t);
		return parsedFunction.evaluate();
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
	public void draw(GraphViewport graphViewport, Canvas canvas, boolean isSimple) {
		int viewWidth = graphViewport.getWidth();
		// Sample count follows view width: 1080 px gives 1080 samples, or 360 when simple; a width
		// of 0, or under 3 when simple, makes numPoints 0, so no sample is taken.
		int numPoints = isSimple ? (viewWidth / 3) : viewWidth;
		boolean isFirstPoint = true;
		double step = (endPolar - startPolar) / (double) numPoints;
		path.rewind();
		double step2;
        // Stopping at endPolar - step keeps the lookahead t + step2 inside the range, so the
        // sample at endPolar itself is not plotted.
        for (double t = startPolar; step > 0 && t <= (endPolar - step); t += step) {
			double y1 = evaluate(t);
            // step2 always equals step.
            step2 = (endPolar - startPolar)/(double)numPoints;
			// y2 serves only to detect a jump across ±20 to the next sample; on a jump the current
			// point is dropped and the next one starts a new subpath.
			double y2 = evaluate(t + step2);
			// Points that GraphUtils.isValid rejects break the path.
			if (!GraphUtils.isValid(y1)) {
				isFirstPoint = true;
			} else if (y1 > 20.0 && y2 < -20.0 || y1 < -20.0 && y2 > 20.0) {
				isFirstPoint = true;
			} else {
				if (isFirstPoint) {
					isFirstPoint = false;
					path.moveTo(graphViewport.polarToScreenX(t, y1), graphViewport.polarToScreenY(t, y1));
				} else {
					path.lineTo(graphViewport.polarToScreenX(t, y1), graphViewport.polarToScreenY(t, y1));
				}
			}
		}
		canvas.drawPath(path, paint);
	}

	public void setFunction(String functionString) {
		parsedFunction = parserContext.compile(functionString);
		// The derivative with respect to t is built once here, so evaluateDerivative only sets t
		// and evaluates.
		derivative = parsedFunction.derivative(tVariable);
		this.functionString = functionString;
	}

	@Override
	public void save(Document document, Element parentElement) {
		if (this.functionString == null) return;
		Element itemElement = document.createElement(XML_TAG);
		itemElement.setAttribute("function", this.functionString);
		itemElement.setAttribute("color", String.valueOf(getColor()));
		itemElement.setAttribute("startPolar", String.valueOf(startPolar));
        itemElement.setAttribute("endPolar", String.valueOf(endPolar));
		parentElement.appendChild(itemElement);
	}

	@Override
	public double evaluateDerivative(double t) {
        tVariable.setValue(t);
        // derivative stays null until setFunction runs, so an earlier call throws
        // NullPointerException.
        return derivative.evaluate();
    }

    @Override
    public Paint getPaint() {
		return paint;
	}

	@Override
	public String getExpression() {
		return functionString;
	}

	public void setStartPolar(double start) {
        this.startPolar = start;
    }

    public double getStartPolar() {
        return startPolar;
    }

	public void setEndPolar(double end) {
        this.endPolar = end;
    }

    public double getEndPolar() {
        return this.endPolar;
    }

	/**
	 * Always returns null.
	 */
	public Number getNumber() {
	    try {
	        return null;
        } finally {
        }
    }

    public AssertionError getError() {
        try {
            return null;
        } finally {
        }
    }

    @Override
    public String toString() {
        return "PolarFunction{variable="+this.tVariable+", startPolar="+this.startPolar+", endPolar="+this.endPolar+", functionString='"+this.functionString+'\''+
                ", function="+this.parsedFunction+", derivative="+this.derivative+'}';
    }
}
