/*
 * Lays out and draws a square root. parseRadical cuts the square-root bracket group from the
 * tokens, parses what is inside it, and builds a RadicalView whose first child is an empty spacer
 * followed by the parsed content. initialize fetches the stroke paint, and layout adds top padding
 * when a top bar is set. draw paints the children and then, for the SQRT kind, traces the radical
 * sign and bar as a single path. initialize must run before draw, because drawRadicalSign reads
 * the paint that initialize sets.
 */
package math.layout.view;

import app.formula.convert.ExprTokens;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import math.layout.parse.ParseContext;
import calc.parser.TokenType;
import math.expr.token.Token;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class RadicalView extends LayoutBox
{
    /**
     * Reused across draws and reset before each trace.
     */
    private final Path path = new Path();

    private Paint strokePaint;
    private RadicalKind kind = RadicalKind.NONE;
    private boolean hasTopBar = false;
    /**
     * Index of the child the sign is shaped around. While it is -1 the sign uses its default start
     * point and height.
     */
    private int radicandIndex = -1;

    private RadicalView(ParseContext context)
    {
        super(context);
    }

    protected RadicalView(ParseContext context, ArrayList<LayoutElement> children)
    {
        super(context, children);
    }

    //==========================
    // Parsing
    //==========================

    public static int parseRadical(ParseContext context, List<? extends Token> tokenList, ArrayList<LayoutElement> layoutList, int startIndex)
    {
        // Get inner terms
        ExpressionList innerTerms = ExprTokens.extractGroupForward(tokenList, startIndex + 1, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);

        // An empty first child that its decorator sizes to SMALL_SYMBOL_SIZE at its font size. The
        // sign's slanted part spans that same metric in width.
        SymbolNode nullSpace = new SymbolNode(context);
        nullSpace.setKind(SymbolNode.SymbolKind.EMPTY);
        nullSpace.setText("M");
        nullSpace.setDecorator(new NodeDecorator()
        {
            @Override
            public void decorate(LayoutElement node)
            {
                SymbolNode empty = (SymbolNode) node;
                empty.setSize(empty.getContext().getMetric(ParseContext.Metric.SMALL_SYMBOL_SIZE, empty.getFontSize()));
            }
        });

        // The content must hold at least one element, because the last one is fetched to get right
        // padding of HOR_SYMBOL_PADDING.
        ArrayList<LayoutElement> content = ExpressionParser.parseTokens(context, innerTerms);
        content.get(content.size() - 1).setDecorator(new NodeDecorator()
        {
            @Override
            public void decorate(LayoutElement node)
            {
                node.setPadding(0, 0, node.getContext().getMetric(ParseContext.Metric.HOR_SYMBOL_PADDING, node.getFontSize()), 0);
            }
        });

        RadicalView base = new RadicalView(context);
        base.setKind(RadicalKind.SQRT);
        base.setTopBar(true);
        base.addChild(nullSpace);
        base.addChildren(content);
        // The returned startIndex + group size is the closing bracket's index, because the group
        // starts at startIndex + 1.
        layoutList.add(base);

        // Calc total length
        return startIndex + innerTerms.size();
    }

    //==========================
    // Layout
    //==========================

    private void drawRadicalSign(Canvas g)
    {
        // The path starts size/4 below the baseline at the left and rises to the baseline a third
        // of size across. It then drops to the height less the bottom margin at two thirds across,
        // and climbs to startX at textY0. From there it runs right to the right edge and down by
        // the top padding. With size 30 and no radicand, startX is 30 and topX0 is 0, so the x
        // points are 0, 10, 20 and 30.
        int stroke = (int) strokePaint.getStrokeWidth();

        int size = context.getMetric(ParseContext.Metric.SMALL_SYMBOL_SIZE, getFontSize());
        int textY0 = stroke;
        int startX = size;
        int topX0, topY0;
        int right = getHeight() - getBottomMargin();

        // Only an in-range radicand whose visibility is not 8 moves the start point. Its bottom
        // margin shifts textY0, and its left margin becomes startX.
        if (radicandIndex >= 0 && radicandIndex < getChildCount())
        {
            LayoutElement radicand = getChild(radicandIndex);
            if (radicand != null && radicand.getVisibility() != 8)
            {
                textY0 = Math.max(0, textY0 + radicand.getBottomMargin() - getPaddingTop());
                startX = radicand.getLeftMargin();
            }
        }

        topX0 = Math.max(0, startX - size);
        topY0 = getBaseline();

        path.reset();
        path.moveTo(topX0, topY0 + size / 4);
        path.lineTo(topX0 + size / 3, topY0);
        path.lineTo(topX0 + size * 2 / 3, right);
        path.lineTo(startX, textY0);
        path.lineTo(getWidth() - getLeftMargin() - getPaddingRight(), textY0);
        path.lineTo(getWidth() - getLeftMargin() - getPaddingRight(), textY0 + getPaddingTop());

        g.drawPath(path, strokePaint);
    }

    //========================================
    // Rendering
    //========================================

    @Override
    public void draw(Canvas g)
    {
        // Children are drawn first, so the sign is painted over them.
        super.draw(g);

        if (kind == RadicalKind.SQRT)
        {
            drawRadicalSign(g);
        }
    }

    //==========================
    // Accessors
    //==========================

    protected void setKind(RadicalKind kind)
    {
        this.kind = kind;
    }

    protected void setTopBar(boolean hasTopBar)
    {
        this.hasTopBar = hasTopBar;
    }

    protected void setRadicandIndex(int radicandIndex)
    {
        this.radicandIndex = radicandIndex;
    }

    @Override
    public void initialize()
    {
        super.initialize();

        // Init stroke paint
        strokePaint = context.getPaints().getPaint(ParseContext.PaintStyle.NORMAL);
        // The stroke width is scaled from the inherited size field and is set only here.
        strokePaint.setStrokeWidth(context.getStrokeWidth(size));
    }

    @Override
    public void layout()
    {
        super.layout();

        // After super.layout, the top padding is replaced with VERT_TERM_PADDING, the same padding
        // drawRadicalSign uses for the bar's closing drop.
        if (hasTopBar)
        {
            int vertPadding = context.getMetric(ParseContext.Metric.VERT_TERM_PADDING, getFontSize());
            setPadding(getPaddingLeft(), vertPadding, getPaddingRight(), getPaddingBottom());
        }
    }

    public enum RadicalKind
    {
        NONE, SQRT
    }
}
