package math.layout.view;

import android.graphics.Canvas;
import android.view.View;

import math.layout.parse.ParseContext;

import java.util.ArrayList;
import java.util.List;

/**
 * An element holding others: the children list, how a child is measured against the box, and
 * drawing the children at their places. {@link LayoutBox} lays them out as a row, {@link StackBox}
 * as a column.
 */
public abstract class BaseBox extends LayoutElement {
	private final ArrayList<LayoutElement> children = new ArrayList<>();
	protected Alignment alignment = Alignment.NONE;
	protected int orientation;
	protected int spacing;
	protected int spacingTotal;
	protected int gravity = Gravity.HORIZONTAL_CENTER;
	protected int totalLength;
	protected int baselineAlignedChildIndex = -1;
	protected int baselineChildTop;
	protected boolean useLargestChild;

	protected BaseBox(ParseContext context , List<LayoutElement> elements) {
		super(context);
		addChildren(elements);
	}

	// ---- children

	public void addChild(LayoutElement e) {
		addChildAt(children.size() , e);
	}

	public void addChildAt(int index , LayoutElement e) {
		e.parent = this;
		children.add(index , e);
	}

	public void addChildren(List<? extends LayoutElement> elements) {
		for (LayoutElement e : elements) addChild(e);
	}

	public int getChildCount() {
		return children.size();
	}

	public int countChildren() {
		return children.size();
	}

	public LayoutElement getChildAt(int index) {
		return children.get(index);
	}

	public LayoutElement getChild(int index) {
		return children.get(index);
	}

	public LayoutElement getChildOrNull(int index) {
		return index >= 0 && index < children.size() ? children.get(index) : null;
	}

	// ---- settings

	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
	}

	/** 0 horizontal, 1 vertical. */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	/** Space in pixels around the children. */
	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	/** Space taken before child {@code index}; only a missing (null) child takes any. */
	protected int getSpacing(int index) {
		return getChildOrNull(index) == null ? spacing : 0;
	}

	protected int getSpacingAt(int index) {
		return getSpacing(index);
	}

	public int getContentWidth() {
		return getWidth();
	}

	// ---- preparation

	@Override
	public void initialize() {
		super.initialize();
		for (LayoutElement e : children) {
			e.initialize();
			e.layout();
		}
	}

	// ---- measuring

	/** Measures a child of a row: its width from {@code size}, its height from {@code mode}. */
	public void measureChild(LayoutElement child , int widthSpec , int widthUsed , int heightSpec , int heightUsed) {
		SpacingRule.Padding lp = child.getLayoutParams();
		child.measure(getChildMeasureSpec(widthSpec , paddingLeft + paddingRight + lp.left + lp.right + widthUsed , lp.size) ,
				getChildMeasureSpec(heightSpec , paddingTop + paddingBottom + lp.top + lp.bottom + heightUsed , lp.mode));
	}

	public void measureChild(LayoutElement child , int index , int widthSpec , int widthUsed , int heightSpec , int heightUsed) {
		measureChild(child , widthSpec , widthUsed , heightSpec , heightUsed);
	}

	protected void measureChildBeforeLayout(LayoutElement child , int index , int widthSpec , int widthUsed ,
	                                        int heightSpec , int heightUsed) {
		measureChild(child , index , widthSpec , widthUsed , heightSpec , heightUsed);
	}

	/** Measures a child of a column: its width and height with the margins. */
	protected void measureWithMargins(LayoutElement child , int widthSpec , int widthUsed , int heightSpec , int heightUsed) {
		SpacingRule.LayoutParams lp = child.getLayoutParams();
		child.measure(getChildMeasureSpec(widthSpec ,
				paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed , lp.width) ,
				getChildMeasureSpec(heightSpec ,
						paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed , lp.height));
	}

	/**
	 * Baseline of a column: on its fraction line (a horizontal line child) lowered by the math axis,
	 * else the first child's baseline.
	 */
	@Override
	public int getBaseline() {
		int y = paddingTop;
		int first = -1;
		for (LayoutElement e : children) {
			if (e.getVisibility() == View.GONE) continue;
			if (e instanceof SymbolNode && ((SymbolNode) e).getKind() == SymbolNode.SymbolKind.HORIZONTAL_LINE
					&& e != children.get(0)) {
				return y + e.getHeight() / 2 + getFontSize() * 3 / 10;
			}
			if (first < 0 && e.getBaseline() >= 0) first = y + e.getBaseline();
			y += e.getHeight() + spacing;
		}
		return first;
	}

	// ---- placing

	@Override
	protected void onLayout(boolean changed , int l , int t , int r , int b) {
		layoutVertical(changed , l , t , r , b);
	}

	public void layoutVertical(boolean changed , int l , int t , int r , int b) {
	}

	protected int getBaselineOffset(LayoutElement child) {
		return 0;
	}

	protected void setChildFrame(LayoutElement child , int left , int top , int width , int height) {
		child.layout(left , top , left + width , top + height);
	}

	protected int getNextLocationOffset(LayoutElement child) {
		return spacing;
	}

	protected int getChildrenSkipCount(LayoutElement child , int index) {
		return 0;
	}

	// ---- drawing

	@Override
	public void draw(Canvas canvas) {
		for (LayoutElement e : children) {
			if (e.getVisibility() != View.VISIBLE) continue;
			int save = canvas.save();
			canvas.translate(e.getLeft() , e.getTop());
			e.draw(canvas);
			canvas.restoreToCount(save);
		}
	}
}
