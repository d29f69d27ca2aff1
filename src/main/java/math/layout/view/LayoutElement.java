package math.layout.view;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import math.layout.parse.ParseContext;

/**
 * A node of the formula layout: measured, placed and drawn like a view, but without being one.
 * Sizes are measured in pixels; the font size comes from the context and the script level.
 */
public abstract class LayoutElement {
	protected final ParseContext context;
	protected BaseBox parent;
	/** Font size in pixels, set by {@link #initialize()}. */
	protected int size;
	protected int paddingLeft, paddingTop, paddingRight, paddingBottom;
	private int fixedSize = -1;
	private int scriptLevel = -1;
	private int visibility = View.VISIBLE;
	private int left, top, right, bottom;
	private int measuredWidth, measuredHeight;
	private SpacingRule.Padding layoutParams = new SpacingRule.Padding(-2 , -2);
	private NodeDecorator decorator;

	protected LayoutElement(ParseContext context) {
		this.context = context;
	}

	public ParseContext getContext() {
		return context;
	}

	public BaseBox getParent() {
		return parent;
	}

	// ---- font size

	/** Sets the script level: 0 is normal text, 1 fraction terms, 3 sub- and superscripts. */
	public void setScriptLevel(int level) {
		this.scriptLevel = level;
	}

	/** Own script level, or the parent's when none is set. */
	public int getScriptLevel() {
		if (scriptLevel >= 0) return scriptLevel;
		return parent != null ? parent.getScriptLevel() : 0;
	}

	/** Font size given in pixels, instead of the one of the script level. */
	public void setSize(int size) {
		this.fixedSize = size;
		this.size = size;
	}

	public int getFontSize() {
		return fixedSize > 0 ? fixedSize : context.getFontSize(getScriptLevel());
	}

	// ---- preparation

	public void setDecorator(NodeDecorator decorator) {
		this.decorator = decorator;
	}

	/** Takes the font size from the context; then the decorator adjusts the paddings. */
	public void initialize() {
		size = getFontSize();
		if (decorator != null) decorator.decorate(this);
	}

	/** Runs after {@link #initialize()}, before measuring. */
	public void layout() {
	}

	// ---- size and place

	public final void measure(int widthMeasureSpec , int heightMeasureSpec) {
		onMeasure(widthMeasureSpec , heightMeasureSpec);
	}

	protected abstract void onMeasure(int widthMeasureSpec , int heightMeasureSpec);

	protected final void setMeasuredDimension(int measuredWidth , int measuredHeight) {
		this.measuredWidth = measuredWidth;
		this.measuredHeight = measuredHeight;
	}

	public int getMeasuredWidth() {
		return measuredWidth & View.MEASURED_SIZE_MASK;
	}

	public int getMeasuredHeight() {
		return measuredHeight & View.MEASURED_SIZE_MASK;
	}

	public int getMeasuredState() {
		return (measuredWidth & View.MEASURED_STATE_MASK)
				| ((measuredHeight >> View.MEASURED_HEIGHT_STATE_SHIFT) & (View.MEASURED_STATE_MASK >> View.MEASURED_HEIGHT_STATE_SHIFT));
	}

	public void layout(int l , int t , int r , int b) {
		boolean changed = l != left || t != top || r != right || b != bottom;
		left = l;
		top = t;
		right = r;
		bottom = b;
		onLayout(changed , l , t , r , b);
	}

	protected void onLayout(boolean changed , int l , int t , int r , int b) {
	}

	/** Measured width; the size the element is laid out with. */
	public int getWidth() {
		return getMeasuredWidth();
	}

	public int getHeight() {
		return getMeasuredHeight();
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getRight() {
		return right;
	}

	public int getBottom() {
		return bottom;
	}

	/** Distance of the text baseline from the top, or -1 when there is none. */
	public int getBaseline() {
		return -1;
	}

	public int getMinWidth() {
		return 0;
	}

	public int getMinHeight() {
		return 0;
	}

	protected int getSuggestedMinimumWidth() {
		return getMinWidth();
	}

	protected int getSuggestedMinimumHeight() {
		return getMinHeight();
	}

	public int getLayoutDirection() {
		return View.LAYOUT_DIRECTION_LTR;
	}

	protected static int resolveSizeAndState(int size , int measureSpec , int childMeasuredState) {
		return View.resolveSizeAndState(size , measureSpec , childMeasuredState);
	}

	protected static int getChildMeasureSpec(int spec , int padding , int childDimension) {
		return ViewGroup.getChildMeasureSpec(spec , padding , childDimension);
	}

	// ---- paddings and layout params

	public void setPadding(int left , int top , int right , int bottom) {
		paddingLeft = left;
		paddingTop = top;
		paddingRight = right;
		paddingBottom = bottom;
	}

	public int getPaddingLeft() {
		return paddingLeft;
	}

	public int getPaddingTop() {
		return paddingTop;
	}

	public int getPaddingRight() {
		return paddingRight;
	}

	public int getPaddingBottom() {
		return paddingBottom;
	}

	public SpacingRule.Padding getLayoutParams() {
		return layoutParams;
	}

	public void setLayoutParams(SpacingRule.Padding params) {
		this.layoutParams = params;
	}

	public int getLeftMargin() {
		return layoutParams.left;
	}

	public int getBottomMargin() {
		return layoutParams.bottom;
	}

	public int getVisibility() {
		return visibility;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}

	// ---- drawing

	/** Draws the element with the canvas at its own top left corner. */
	public void draw(Canvas canvas) {
	}

	public void dump() {
		System.out.print(" " + getClass().getSimpleName());
	}
}
