/*
 * Lays out one leaf of a formula, either text or a drawn symbol. onMeasure sizes the node from the
 * shared text paint at the node's font size, and the kind then overrides width or height. It also
 * stores the ascent that getBaseline reads, so the baseline holds only after measuring. draw
 * strokes lines, brackets and arrows with the context's stroke paint, writes text at the baseline,
 * and draws the big operators as scaled glyphs.
 */
package math.layout.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import math.expr.token.Token;
import math.layout.parse.ParseContext;

/**
 * A leaf of the formula layout: the text of one token, or a drawn symbol (line, bracket, arrow,
 * empty box) whose size follows a model text.
 */
public class SymbolNode extends LayoutElement {
	/**
	 * Reused on every draw and reset first.
	 */
	private final Path path = new Path();
	private Token token;
	private SymbolKind kind = SymbolKind.TEXT;
	private String text;
	/**
	 * Positive distance from the text's top to its baseline, set by onMeasure.
	 */
	private int ascent;
	private int span = -1;

	public SymbolNode(ParseContext context) {
		super(context);
	}

	public SymbolNode(ParseContext context , SymbolKind kind) {
		super(context);
		this.kind = kind;
	}

	public SymbolNode(ParseContext context , Token token) {
		super(context);
		this.token = token;
	}

	public Token getToken() {
		return token;
	}

	public SymbolKind getKind() {
		return kind;
	}

	public void setKind(SymbolKind kind) {
		this.kind = kind;
	}

	/** The text shown, or for a drawn symbol the text whose size it takes. */
	public String getText() {
		if (text != null) return text;
		// An explicit text wins over the token's symbol; with neither, the text is empty.
		return token != null && token.getSymbol() != null ? token.getSymbol() : "";
	}

	public void setText(String text) {
		this.text = text;
	}

	/** Baseline of the row that stretched this symbol to its height. */
	public void setSpan(int baseline) {
		this.span = baseline;
	}

	private Paint textPaint() {
		// The context hands out one shared paint per style, so the text size must be set again on
		// every call.
		Paint paint = context.getPaints().getPaint(ParseContext.PaintStyle.TEXT);
		paint.setTextSize(size);
		return paint;
	}

	private Paint strokePaint() {
		Paint paint = context.getPaints().getPaint(ParseContext.PaintStyle.NORMAL);
		// Scales with the font size, but is never thinner than 1 pixel.
		paint.setStrokeWidth(context.getStrokeWidth(size));
		return paint;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec , int heightMeasureSpec) {
		// Still 0 when measured before initialize.
		if (size <= 0) size = getFontSize();
		Paint paint = textPaint();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// Font metrics give the ascent as a negative number.
		ascent = -fm.ascent;
		int textHeight = fm.descent - fm.ascent;
		if (textHeight <= 0) {    // no font metrics
			// For example, size 20 gives ascent 16 and height 20.
			ascent = size * 4 / 5;
			textHeight = size;
		}
		// Drawn symbols also take the model text's width.
		int w = (int) Math.ceil(paint.measureText(getText()));
		int h = textHeight;
		// For example, size 30 with the 0.06 ratio gives 1.8, rounded up to 2.
		int stroke = (int) Math.ceil(context.getStrokeWidth(size));
		switch (kind) {
			case HORIZONTAL_LINE:
				// A line gets its width only from the spec, such as an exact one.
				w = 0;
				h = stroke;
				break;
			case VERTICAL_LINE:
				w = Math.max(w , stroke * 3);
				break;
			case EMPTY:
				h = 0;
				break;
			default:
				break;
		}
		// Paddings are added after the kind has set the size.
		w += paddingLeft + paddingRight;
		h += paddingTop + paddingBottom;
		setMeasuredDimension(resolveSizeAndState(w , widthMeasureSpec , 0) , resolveSizeAndState(h , heightMeasureSpec , 0));
	}

	@Override
	public int getBaseline() {
		// BaseBox lowers a column's baseline from this middle.
		if (kind == SymbolKind.HORIZONTAL_LINE) return getHeight() / 2;
		return paddingTop + ascent;
	}

	@Override
	public void draw(Canvas canvas) {
		if (getVisibility() != View.VISIBLE) return;
		int l = paddingLeft, t = paddingTop;
		int r = getWidth() - paddingRight, b = getHeight() - paddingBottom;
		float cx = (l + r) / 2f, cy = (t + b) / 2f;
		Paint paint = strokePaint();
		path.reset();
		switch (kind) {
			case TEXT:
				canvas.drawText(getText() , l , getBaseline() , textPaint());
				return;
			case EMPTY:
				return;
			case HORIZONTAL_LINE:
				canvas.drawLine(l , cy , r , cy , paint);
				return;
			case VERTICAL_LINE:
				canvas.drawLine(cx , t , cx , b , paint);
				return;
			case EMPTY_BLOCK:
				// Inset by one pixel so the stroke stays inside the box.
				canvas.drawRect(l + 1 , t + 1 , r - 1 , b - 1 , paint);
				return;
			case DOT:
				canvas.drawCircle(cx , cy , Math.max(1f , paint.getStrokeWidth()) , paint);
				return;
			case RIGHT_ARROW:
				path.moveTo(l , cy);
				path.lineTo(r , cy);
				// The arrow's legs span a quarter of the height, so a height of 20 gives 5 back
				// and 5 up or down.
				path.moveTo(r - (b - t) / 4f , cy - (b - t) / 4f);
				path.lineTo(r , cy);
				path.lineTo(r - (b - t) / 4f , cy + (b - t) / 4f);
				break;
			case LEFT_SQR_BRACKET:
				path.moveTo(r , t);
				path.lineTo(cx , t);
				path.lineTo(cx , b);
				path.lineTo(r , b);
				break;
			case RIGHT_SQR_BRACKET:
				path.moveTo(l , t);
				path.lineTo(cx , t);
				path.lineTo(cx , b);
				path.lineTo(l , b);
				break;
			case LEFT_PARENTHESES:
				// The ellipse is centred on r, and the 120° to 240° sweep is its left side,
				// reaching cx.
				path.addArc(new RectF(cx , t , cx + 2 * (r - cx) , b) , 120 , 120);
				break;
			case RIGHT_PARENTHESES:
				// The ellipse is centred on l, and the -60° to 60° sweep is its right side,
				// reaching cx.
				path.addArc(new RectF(cx - 2 * (cx - l) , t , cx , b) , -60 , 120);
				break;
			default:    // big operators
				Paint text = textPaint();
				// The glyph fills the inner height; the next textPaint call resets this size.
				text.setTextSize(b - t);
				canvas.drawText(kind.glyph , l , b - text.getFontMetrics().descent , text);
				return;
		}
		canvas.drawPath(path , paint);
	}

	@Override
	public void dump() {
		System.out.print(" [" + getText() + "]");
	}

	public enum SymbolKind {
		TEXT(""), EMPTY(""), EMPTY_BLOCK(""), HORIZONTAL_LINE(""), VERTICAL_LINE(""), DOT(""), RIGHT_ARROW(""),
		LEFT_SQR_BRACKET(""), RIGHT_SQR_BRACKET(""), LEFT_PARENTHESES(""), RIGHT_PARENTHESES(""),
		INTEGRAL("\u222B"), SUMMATION("\u2211"), PRODUCT("\u220F");

		final String glyph;

		SymbolKind(String glyph) {
			this.glyph = glyph;
		}
	}
}
