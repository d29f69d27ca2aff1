/*
 * Evaluates Cartesian functions, their slopes and their roots directly, and draws relations,
 * parametric curves and tangents into transparent bitmaps, reading pixel alpha to tell painted
 * from empty. It writes items of five kinds into a graph document and reads them back. It also
 * drives a GraphView with synthesized touch-down events to check which curve a trace or tangent
 * attaches to, and how many markers appear when roots and intersections are shown.
 */
package calc.graph.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import app.graph.GraphReader;
import app.graph.GraphWriter;

import com.tool.calculator.casio.fx991.es.plus.graph.GraphScale;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphView;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rules the plots rest on: values, slopes and roots of y = f(x), the side of a relation that
 * an implicit plot fills, and the document that keeps the functions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlotFunctionsTest {

    @Test
    public void valuesSlopesAndRoots() {
        CartesianFunction square = new CartesianFunction("x^2", Color.BLUE);
        assertEquals(4, square.evaluate(2), 1e-12);
        // The slope of x² at 2 is 2·2 = 4, and it is checked with a wider tolerance than the
        // value.
        assertEquals(4, square.evaluateDerivative(2), 1e-6);
        // Covers implied multiplication and the ² sign: at x = 3, 2(3+1) − 3² = 8 − 9 = −1.
        assertEquals(-1, new CartesianFunction("2(x+1)-x²", Color.BLUE).evaluate(3), 1e-12);

        List<Double> roots = new ArrayList<>();
        // Found roots are appended to the list. Sine has several roots between −10 and 10, so the
        // test only requires one of them to be within 1e-5 of π.
        new CartesianFunction("sin(x)", Color.RED).findRoots(roots, -10, 10, 0, 9, 25);
        boolean pi = false;
        for (double root : roots) pi |= Math.abs(root - Math.PI) < 1e-5;
        assertTrue(roots.toString(), pi);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anExpressionThatDoesNotParseIsRefused() {
        // Nothing follows the operator, so the constructor must throw rather than build a
        // function.
        new CartesianFunction("x+", Color.BLUE);
    }

    /** A 200 by 200 pixel view of x and y from -5 to 5. */
    private static GraphViewport viewport() {
        GraphViewport viewport = new GraphViewport(RuntimeEnvironment.getApplication());
        // With 200 pixels across 10 units, each unit is 20 pixels, so column c is x = −5 + c/20
        // and row r is y = 5 − r/20; the pixel checks below rely on this.
        viewport.layout(0, 0, 200, 200);
        viewport.setWindow(-5, -5, 5, 5, 1, 1);
        return viewport;
    }

    @Test
    public void aRelationFillsItsOwnSide() {
        GraphViewport viewport = viewport();
        // A new ARGB_8888 bitmap starts fully transparent, so any alpha above 0 means the drawing
        // painted that pixel.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        ImplicitFunction disc = new ImplicitFunction("x^2+y^2<4", Color.GREEN);
        disc.draw(viewport, new Canvas(bitmap), false);
        assertTrue(Color.alpha(bitmap.getPixel(100, 100)) > 0);   // (0, 0) lies inside the circle
        assertEquals(0, Color.alpha(bitmap.getPixel(5, 5)));       // (-4.75, 4.75) outside
        assertEquals(Color.GREEN, disc.getColor());                // the colour saved stays the chosen one
    }

    @Test
    public void aParametricCurveBreaksWhereYIsUndefined() {
        GraphViewport viewport = viewport();
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // For t below 0, sqrt(t) has no value, so that half of the range must leave a gap instead
        // of joining points across it.
        new ParametricFunction(Color.GREEN, "t", "sqrt(t)", -4, 4).draw(viewport, new Canvas(bitmap), false);
        // Column 40 is x = −5 + 40/20 = −3, and row 0 is the top edge, y = 5.
        assertEquals(0, Color.alpha(bitmap.getPixel(40, 0)));      // x = -3 has no y: nothing on the top edge
        // Column 120 gives x = 1 and row 80 gives y = 5 − 4 = 1, a point where t = 1 lies on the
        // curve.
        assertTrue(Color.alpha(bitmap.getPixel(120, 80)) > 0);     // (1, 1) is drawn
    }

    @Test
    public void theDocumentKeepsEveryKind() throws Exception {
        List<GraphItem> items = Arrays.asList(new CartesianFunction("x^2", Color.BLUE),
                new PolarFunction("2cos(t)", Color.RED, 0, Math.PI),
                new ParametricFunction(Color.GREEN, "cos(t)", "sin(t)", 0, 6),
                new ImplicitFunction("x^2+y^2=4", Color.BLACK), new GraphPoint(1, 2, Color.GRAY));
        List<GraphItem> read = new ArrayList<>();
        // The writer builds a document from the items, and the reader appends what it parses to
        // the given list, in the same order.
        new GraphReader().readGraph(read, new GraphWriter().buildDocument(items));
        assertEquals(5, read.size());
        // Evaluating the read function at 3 gives 3² = 9, which shows that the expression text
        // survived the round trip.
        assertEquals(9, ((CartesianFunction) read.get(0)).evaluate(3), 1e-12);
        assertEquals(Math.PI, ((PolarFunction) read.get(1)).getEndPolar(), 0);
        assertEquals("sin(t)", ((ParametricFunction) read.get(2)).getFunctionYString());
        assertEquals("x^2+y^2=4", ((ImplicitFunction) read.get(3)).getFunctionString());
        assertEquals(2, ((GraphPoint) read.get(4)).getPointY(), 0);
        assertEquals(Color.RED, read.get(1).getColor2());
    }

    @Test
    public void theGraphPicksTheTouchedCurveAndMarksRoots() {
        GraphView view = new GraphView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 200);   // the window becomes -10..10 on both axes
        CartesianFunction square = new CartesianFunction("x^2", Color.BLUE);
        CartesianFunction sine = new CartesianFunction("sin(x)", Color.RED);
        view.addItem(square);
        view.addItem(sine);
        assertTrue(view.setTraceEnabled(true));
        // a touch at (2, 4) lies on the parabola, far from the sine
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.toPixelX(2), view.toPixelY(4), 0));
        assertTrue(view.getTouchItem() instanceof FunctionTracer);
        assertEquals(square, ((FunctionTracer) view.getTouchItem()).getFunction());
        assertTrue(view.setTangentEnabled(true));
        // At x = 2, sin gives about 0.91, close to y = 1, while x² gives 4 there, so the tangent
        // attaches to the sine.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.toPixelX(2), view.toPixelY(1), 0));
        assertEquals(sine, ((Tangent) view.getTouchItem()).getFunction());
        assertTrue(view.setShowRoots(true) && view.setShowIntersections(true));
        assertEquals(3, view.getMarkers().size());
        view.clear();
        // After clear, the same call that succeeded above returns false.
        assertTrue(!view.setShowRoots(true));
    }

    @Test
    public void aLevelTangentIsDrawn() {
        GraphView view = new GraphView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 200);   // the window becomes -10..10 on both axes
        Tangent tangent = new Tangent(new CartesianFunction("x^2", Color.BLUE));
        // The tangent is placed by a touch at the origin, converted through a GraphScale of the
        // view.
        tangent.onTouch(new GraphScale(view), MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.toPixelX(0), view.toPixelY(0), 0));
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        tangent.draw(view, new Canvas(bitmap), false);
        int drawn = 0;
        // Counts painted pixels on the row of y = 0 across the first 50 columns, which is x from
        // −10 to −5 at 10 pixels per unit.
        for (int x = 0; x < 50; x++) if (Color.alpha(bitmap.getPixel(x, view.toPixelY(0))) > 0) drawn++;
        assertTrue(drawn > 0);   // the slope is 0 at x = 0: the line y = 0 is drawn
    }
}
