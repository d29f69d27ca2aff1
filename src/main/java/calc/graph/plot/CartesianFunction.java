/*
 * Plots y = f(x) for a single expression. The expression is compiled against a context that holds
 * the one variable x, and a symbolic derivative is taken from the compiled form. evaluate and
 * evaluateDerivative both write that shared variable before evaluating, so calls on one instance
 * share state. draw samples the curve column by column into a reused Path. findRoots searches an x
 * range for zeros by bisection.
 */
package calc.graph.plot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.soltavik.common.utils.AppLogger;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphScale;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import calc.graph.ParserSetup;

import app.expr.Variable;

import java.io.CharArrayReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CartesianFunction implements GraphFunction {
    private static final String LOG_TAG = "CartesianFunction";
    public static final String TAG = "cartesian";
    public IllegalArgumentException argumentException;
    public FileOutputStream outputStream;
    public NoSuchFieldException fieldException;
    private final app.expr.Context2 context = new EvalContext();
    private final Variable variable = new Variable("x");
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays null when the colour-only constructor is used, so evaluate and draw need setExpression
     * first.
     */
    private app.expr.RealFunction compiled;
    private app.expr.RealFunction derivative;

    private String expression;

    public CartesianFunction(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(GraphScale.STROKE_WIDTH);
        paint.setColor(color);
        // x must be in the context before compile runs, which the other constructors do right
        // after this.
        context.addVariable(variable);
        ParserSetup.registerDefaults(context);
    }

    public CartesianFunction(String function, int color) {
        this(color);
        this.expression = function;
        compiled = context.compile(expression);
        derivative = compiled.derivative(variable);
    }

    public CartesianFunction(Element element) {
        // Reads the attributes save writes. A missing or non-numeric colour makes parseInt throw
        // NumberFormatException.
        this(element.getAttribute("function"), Integer.parseInt(element.getAttribute("color")));
    }

    @Override
    public double evaluate(double x) {
        // The compiled expression reads x from this shared variable, so it must be set right
        // before evaluating.
        variable.setValue(x);
        return compiled.evaluate();
    }

    @Override
    public int getColor2() {
        return paint.getColor();
    }

    @Override
    public void draw(GraphViewport viewport, Canvas canvas, boolean fastDraw) {
        // Only the jump test for the first sample reads this value.
        double lastY = evaluate(viewport.getMinX());
        double minX = viewport.getMinX();
        double maxX = viewport.getMaxX();
        int boxWidth = viewport.getWidth();
        path.rewind();
        boolean jump = true;

        /* Draw graph */
        for (int i = 0, step_accurate = 1, step_fast = 3, step = fastDraw ? step_fast : step_accurate; i < boxWidth; i += step) {
            // Maps column i to the x at its right edge. With minX -10, maxX 10 and 200 columns, i
            // = 0 gives -9.9 and i = 199 gives 10.
            double x = (double) (i + 1) * (maxX - minX) / boxWidth + minX;
            double y = evaluate(x);

            int pixelX = i + 1;

			/* Ignore invalid numbers, set jump flag so that we don't draw a line to it */
            //jump: giai tri nhay
            if (GraphUtils.isInvalid(y) || lastY > 15 && y < -15 || lastY < -15 && y > 15) {
                jump = true;
                lastY = y;
                continue;
            }

            //  Calculate the corresponding Y coordinate of the drawing area
            int pixelY = viewport.toPixelY(y);

			/* If jump flag is set, then restart drawing */
            if (jump) {
                jump = false;
                path.moveTo(pixelX, pixelY);
            } else {
                path.lineTo(pixelX, pixelY);
            }

            lastY = y;
        }
        canvas.drawPath(path, paint);
    }

    /**
     * FunctionRoots calls this on an instance built from a colour alone.
     */
    public void setExpression(String function) {
        compiled = context.compile(function);
        derivative = compiled.derivative(variable);
        this.expression = function;
    }

    /**
     * Bisects [minX, maxX] recursively. Down to min_depth every half is searched, so sign changes
     * hidden between coarse ends are still found. Below that, only intervals whose end values
     * differ in sign are split, up to max_depth. At max_depth, an end within 1e-5 of zero is
     * reported, the left end first. A half is skipped when its outer end value is NaN or infinite.
     */
    void findRoots(List<Double> results, double minX, double maxX, double depth, int min_depth, int max_depth) {
        // Any call entered once the list holds 41 entries returns at once, which caps the work on
        // oscillating functions.
        if (results.size() > 40) {
            if (AppLogger.DEBUG) AppLogger.log(LOG_TAG, (Object) "findRoot: maximum number of roots");
            return;
        }
        double midX = (maxX + minX) / 2;
        double minY = evaluate(minX);
        double maxY = evaluate(maxX);
        if (depth < min_depth) {
            {
                //left
                if (GraphUtils.isValid(minY)) {
                    findRoots(results, minX, midX, depth + 1, min_depth, max_depth);
                }
                //right
                if (GraphUtils.isValid(maxY)) {
                    findRoots(results, midX, maxX, depth + 1, min_depth, max_depth);
                }
            }
        } else if (Math.signum(minY) != Math.signum(maxY)) {
            if (depth < max_depth) {
                //left
                if (GraphUtils.isValid(minY)) {
                    findRoots(results, minX, midX, depth + 1, min_depth, max_depth);
                }
                //right
                if (GraphUtils.isValid(maxY)) {
                    // maxX - (maxX - midX) equals midX up to rounding, so this is the right half.
                    findRoots(results, maxX - (maxX - midX), maxX, depth + 1, min_depth, max_depth);
                }
            } else {
                Double root = null;
                // A sign change with neither end near zero, as across the pole of 1/x, adds
                // nothing.
                if (GraphUtils.isValid(minY) && Math.abs(minY) <= 1e-5) {
                    root = minX; //minX is root
                } else if (GraphUtils.isValid(maxY) && Math.abs(maxY) <= 1e-5) {
                    root = maxX;
                }
                if (root != null) {
                    results.add(root);
                }
            }
        } else {
            return;
        }
    }

    @Override
    public void save(Document doc, Element root) {
        // A function built from a colour alone has no expression and writes nothing.
        if (expression == null) {
            return;
        }
        Element function = doc.createElement(TAG);
        function.setAttribute("function", expression);
        function.setAttribute("color", String.valueOf(getColor2()));
        root.appendChild(function);
    }

    @Override
    public double evaluateDerivative(double x) {
        variable.setValue(x);
        return derivative.evaluate();
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    public CharArrayReader getCharArrayReader() {
        return null;
    }

    public FileNotFoundException getFileNotFoundException() {
        return null;
    }

    protected BigInteger getBigInteger() {
        return null;
    }

    @Override
    public String toString() {
        return "CartesianFunction{" +
                "function=" + compiled +
                ", derivative=" + derivative +
                ", functionString='" + expression + '\'' +
                '}';
    }
}
