/*
 * A single point drawn as a filled dot of 1.5 stroke widths. Its coordinates can be set one at a
 * time, and draw and save do nothing until both are present. save and the Element constructor use
 * the same x, y and color attributes, so a saved point reloads.
 */
package calc.graph.plot;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.tool.calculator.casio.fx991.es.plus.graph.GraphScale;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphViewport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.Buffer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GraphPoint implements GraphItem {
    public static final String TAG = "point";
    protected DataOutputStream outputStream;
    public File file;
    private StringIndexOutOfBoundsException indexException;
    private Buffer buffer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These are null until set, which is how a point built from a colour alone stays hidden.
     */
    private Double pointX, pointY;

    public GraphPoint(double x, double y, int color) {
        this(color);
        this.pointX = x;
        this.pointY = y;
    }


    public GraphPoint(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public GraphPoint(Element element) {
        // A missing attribute reads as an empty string, which parseDouble and parseInt reject with
        // NumberFormatException.
        this(Double.parseDouble(element.getAttribute("x")),
                Double.parseDouble(element.getAttribute("y")),
                Integer.parseInt(element.getAttribute("color")));
    }

    @Override
    public int getColor2() {
        // The colour is kept only in the paint.
        return paint.getColor();
    }

    public void setPointX(double v) {
        pointX = v;
    }

    @Override
    public void draw(GraphViewport viewport, Canvas canvas, boolean fastDraw) {
        if (pointX == null || pointY == null) return;
        canvas.drawCircle(viewport.toPixelX(pointX), viewport.toPixelY(pointY), GraphScale.STROKE_WIDTH * 1.5f, paint);
    }


    @Override
    public void save(Document doc, Element root) {
        if (pointX == null || pointY == null) return;
        Element point = doc.createElement(TAG);
        // Double.toString output parses back to the same value, so saving and reloading keeps the
        // exact coordinates.
        point.setAttribute("x", String.valueOf(pointX));
        point.setAttribute("y", String.valueOf(pointY));
        point.setAttribute("color", String.valueOf(getColor2()));
        root.appendChild(point);
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    public void setPointY(double v) {
        pointY = v;
    }

    public Double getPointX() {
        return pointX;
    }

    public Double getPointY() {
        return pointY;
    }

    protected DataInputStream getInputStream() {
        return null;
    }

    public Long getLong() {
        return null;
    }

    @Override
    public String toString() {
        return "GraphPoint{" +
                "x=" + pointX +
                ", y=" + pointY +
                '}';
    }
}
