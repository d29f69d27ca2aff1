/*
 * Draws an editable expression as laid-out math. Every change of tokens, text size or typeface
 * goes through refreshView, which parses the tokens into a new FormulaView tree and requests
 * layout. onMeasure sizes the view from that tree, onLayout positions the tree and then places the
 * cursor, and onDraw paints the tree and a cursor line. The cursor is a gap index from 0 to the
 * token count, clamped on every set; its place on screen comes from finding the symbol node of the
 * neighbouring token in the tree.
 */
package com.tool.calculator.casio.fx991.es.plus.view.display;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;

import app.editor.Cursor;
import app.editor.EditorView;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import app.settings.NumberFormatter;
import app.view.Scrollable;
import math.expr.token.Token;
import math.layout.parse.GroupingRules;
import math.layout.parse.ParseContext;
import math.layout.view.BaseBox;
import math.layout.view.FormulaView;
import math.layout.view.LayoutElement;
import math.layout.view.SymbolNode;

/**
 * Shows an expression as formatted math: the tokens are laid out by {@link ExpressionParser} into
 * a tree of layout elements (fractions stacked, powers raised, roots drawn), with a cursor
 * between tokens.
 */
public class FormulaDisplayView extends View implements EditorView {
    protected final ParseContext parseContext = new ParseContext(20);
    protected NumberFormatter preferences;
    protected ExpressionList tokens = new ExpressionList();
    /**
     * Built in the constructor through setTextSize, so it is not null by the time measure, layout
     * or draw run.
     */
    protected FormulaView rootLayout;
    /**
     * Gap index: 0 is before the first token, and tokens.size() is after the last.
     */
    protected int cursorIndex = 0;
    private final Cursor cursor = new Cursor();
    private boolean cursorEnabled = true;

    public FormulaDisplayView(Context context) {
        this(context, null);
    }

    public FormulaDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormulaDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Order matters: parseContext needs density, colour, typeface and grouping rules before
        // setTextSize, since that lays the tokens out for the first time.
        preferences = NumberFormatter.load(context);
        parseContext.setSetting(ParseContext.Setting.DENSITY, getResources().getDisplayMetrics().scaledDensity);
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        // Falls back to black when the theme has no primary text colour.
        parseContext.getPaints().setColor(colors.getColor(0, Color.BLACK));
        colors.recycle();
        // the font chosen on the font screen
        parseContext.getPaints().setTypeface(preferences.getTypeface());
        parseContext.setRules(new GroupingRules(preferences.getGroupSeparator(), preferences.getThousandsSeparator(),
                preferences.getDecimalSeparator(), "\u00F7", false));
        setTextSize(preferences.getTextSize());
    }

    // ---- expression

    public void setExpression(ExpressionList expression) {
        // Each token records its position, so token i reports index i.
        tokens = new ExpressionList(expression);
        for (int i = 0; i < tokens.size(); i++) {
            tokens.get(i).setIndexInList(i);
        }
        // Keeps the old cursor gap when it still exists, while a shorter expression pulls it to
        // the end; for example, cursor 5 with 3 new tokens becomes 3. The cursor's screen place is
        // updated when the requested layout runs.
        cursorIndex = Math.min(cursorIndex, tokens.size());
        refreshView();
    }

    public ExpressionList getExpression() {
        return tokens;
    }

    /** Shows nothing, as before a new expression is set. */
    public void clear() {
        setExpression(new ExpressionList());
    }

    /** The laid out formula, or null when nothing is shown. */
    public FormulaView getFormulaView() {
        // rootLayout is still built for an empty list, so emptiness is checked on the tokens
        // instead.
        return tokens.isEmpty() ? null : rootLayout;
    }

    @Override
    public void setSelection(ExpressionList selection) {
        setExpression(selection);
        // A selection puts the cursor after its last token.
        setCursorIndex(tokens.size());
    }

    @Override
    public void clearSelection() {
        setSelection(new ExpressionList());
    }

    /** Lays the tokens out again, as with a new text size. */
    @Override
    public void refreshView() {
        // Rebuilds the whole tree from scratch; requestLayout follows because the formula's size
        // may have changed, not just its look.
        rootLayout = new FormulaView(parseContext, ExpressionParser.parseTokens(parseContext, tokens));
        rootLayout.initialize();
        rootLayout.layout();
        requestLayout();
        invalidate();
    }

    @Override
    public void setTextSize(float textSize) {
        parseContext.setSetting(ParseContext.Setting.TEXT_SIZE, textSize);
        refreshView();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        parseContext.getPaints().setTypeface(typeface);
        refreshView();
    }

    // ---- measure, layout, draw

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The tree is measured without limits to get its natural size; the parent's specs are
        // applied only at the end, through resolveSize.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        rootLayout.measure(unspecified, unspecified);
        int w = rootLayout.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        // Height is at least one base-level font size, so an empty expression still has the height
        // of a line of text.
        int h = Math.max(rootLayout.getMeasuredHeight(), parseContext.getFontSize(0)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children are placed relative to the content area, and padding is added only when
        // drawing. The cursor is placed after this because it reads the children's positions.
        rootLayout.layout(0, 0, rootLayout.getMeasuredWidth(), rootLayout.getMeasuredHeight());
        updateCursor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int save = canvas.save();
        // Shifts by the padding so that the tree and the cursor, both in content coordinates, land
        // inside it.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        rootLayout.draw(canvas);
        if (cursorEnabled && cursor.isVisible()) {
            Paint paint = parseContext.getPaints().getPaint(ParseContext.PaintStyle.CURSOR);
            // The cursor line is twice as thick as the stroke width for the base font size.
            paint.setStrokeWidth(parseContext.getStrokeWidth(parseContext.getFontSize(0)) * 2);
            canvas.drawLine(cursor.getX(), cursor.getY(), cursor.getX(), cursor.getY() + cursor.getHeight(), paint);
        }
        canvas.restoreToCount(save);
    }

    // ---- cursor

    /** Places the cursor after the symbol of token {@code cursorIndex - 1}, or before the first. */
    protected void updateCursor() {
        cursor.setIndex(cursorIndex);
        // The default place is the content origin with one line's height; it is used for an empty
        // expression or when the token has no symbol in the tree.
        int[] place = {0, 0, parseContext.getFontSize(0)};
        if (cursorIndex > 0) {
            // For example, cursorIndex 2 puts the cursor at the right edge of token 1's symbol.
            findSymbol(rootLayout, 0, 0, tokens.get(cursorIndex - 1), true, place);
        } else if (!tokens.isEmpty()) {
            findSymbol(rootLayout, 0, 0, tokens.get(0), false, place);
        }
        cursor.setPosition(place[0], place[1]);
        cursor.setHeight(place[2]);
        setNeedsScrollToCursor();
    }

    private boolean findSymbol(BaseBox box, int x, int y, Token token, boolean after, int[] place) {
        for (int i = 0; i < box.getChildCount(); i++) {
            LayoutElement e = box.getChildAt(i);
            if (e instanceof BaseBox) {
                // Searches depth-first, adding each nested box's left and top so the result is in
                // root coordinates, and stops at the first match.
                if (findSymbol((BaseBox) e, x + e.getLeft(), y + e.getTop(), token, after, place)) return true;
            } else if (e instanceof SymbolNode && ((SymbolNode) e).getToken() == token) {
                place[0] = x + (after ? e.getRight() : e.getLeft());
                place[1] = y + e.getTop();
                place[2] = e.getHeight();
                return true;
            }
        }
        return false;
    }

    /** Gives feedback that a touch was taken. */
    protected void ack() {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    protected void handleLongPress() {
        performLongClick();
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public int getCursorIndex() {
        return cursorIndex;
    }

    @Override
    public void setCursorIndex(int position) {
        // Clamps to 0..tokens.size(): with 3 tokens, 5 becomes 3 and -1 becomes 0.
        cursorIndex = Math.max(0, Math.min(position, tokens.size()));
        updateCursor();
        invalidate();
    }

    @Override
    public void setCursorEnable(boolean enable) {
        cursorEnabled = enable;
        invalidate();
    }

    public boolean isCursorEnabled() {
        return cursorEnabled;
    }

    @Override
    public boolean isEditing() {
        // Editing here means only that the cursor is shown.
        return cursorEnabled;
    }

    @Override
    public void refreshCursor() {
        updateCursor();
        invalidate();
    }

    @Override
    public void setNeedsScrollToCursor() {
    }

    @Override
    public void moveLeft() {
        setCursorIndex(cursorIndex - 1);
    }

    @Override
    public void moveRight() {
        setCursorIndex(cursorIndex + 1);
    }

    @Override
    public void moveUp() {
        // A one-line formula has no rows, so up and down jump to the start and the end.
        moveHome();
    }

    @Override
    public void moveDown() {
        moveEnd();
    }

    @Override
    public void moveHome() {
        setCursorIndex(0);
    }

    @Override
    public void moveEnd() {
        setCursorIndex(tokens.size());
    }

    // ---- gestures, set up by GestureDisplayView

    @Override
    public void setScrollView(Scrollable scrollable) {
    }

    @Override
    public void setEnableGestureDetector(boolean enable) {
    }

    @Override
    public void setZoomEnable(boolean enable) {
    }
}
