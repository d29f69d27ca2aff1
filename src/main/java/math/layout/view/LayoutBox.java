/*
 * Lays out children in one horizontal row on a shared baseline, where a BaseBox child's Alignment
 * can tie its vertical position to the previous or next child. onMeasure runs measureRows, which
 * measures each child and sums the widths and the largest extents above and below the baseline.
 * Once the row height is known, measureRows records sizes for BELOW_THE_NEXT and match-parent
 * children. getBaseline repeats the alignment arithmetic, and layoutVertical uses its result to
 * place children left to right. layoutVertical then makes extra passes for TOP_OF_NEXT and
 * BELOW_THE_NEXT children, which depend on the next child's final position. The children's Padding
 * params are shared state: measurement writes mode and size into them, and layout reads them back.
 */
package math.layout.view;

import android.graphics.Rect;
import android.view.View;

import math.layout.parse.ParseContext;
import math.layout.view.SpacingRule.Padding;

import java.util.ArrayList;

/**
 * Generic layout container that aligns its children according to the {@code Alignment} hint
 * provided via {@link BaseBox#setAlignment(Alignment)}.
 */
public class LayoutBox extends BaseBox {
	public LayoutBox(ParseContext ctx) {
		this(ctx , new ArrayList<LayoutElement>());
	}

	public LayoutBox(ParseContext ctx , ArrayList<LayoutElement> elts) {
		super(ctx , elts);
	}

	/** Re-measures all visible children with MATCH_PARENT padding mode against the
	 *  height of this box, keeping their current width
	 * @param childCount    number of children
	 * @param widthSpec     measure spec for width
	 * @param baseline      base line
	 */
	private void stretchToRowHeights(int childCount , int widthSpec , int baseline) {
		// The exact spec is built from getHeight(), so every stretched child is re-measured to
		// that one height.
		int heightSpec = View.MeasureSpec.makeMeasureSpec(getHeight() , View.MeasureSpec.EXACTLY);
		for (int i = 0; i < childCount; i++) {
			LayoutElement e = getChildOrNull(i);
			if (e == null || e.getVisibility() == View.GONE) continue;
			Padding padding = (Padding) e.getLayoutParams();
			if (padding.mode == -1) {    // match parent
				int t = padding.size;
				// measureChild reads padding.size, so size holds the child's current width only
				// for this call and is restored straight after.
				padding.size = e.getWidth(); //temporary value to maintain width
				measureChild(e , widthSpec , 0 , heightSpec , 0);
				padding.size = t;
				// Stretched SymbolNodes also receive the row baseline that measureRows computed.
				if (e instanceof SymbolNode)
					((SymbolNode) e).setSpan(baseline);
			}
		}
	}


	/**
	 * Returns pos plus however much the child's extent below pos exceeds refPos; pos 10, height 30
	 * and refPos 12 give 10 + 8 = 18, while height 15 gives just 10.
	 */
	private int computeOffset(int pos , int height , int refPos) {
		return pos + Math.max(0 , height - pos - refPos);
	}

	/**
	 * Only BaseBox children carry an alignment; any other element counts as NONE.
	 */
	private Alignment getAlignment(LayoutElement e) {
		return e instanceof BaseBox ? ((BaseBox) e).alignment : Alignment.NONE;
	}


	private void measureRows(int widthMeasureSpec , int heightMeasureSpec) {
		// Children are placed side by side; their extents above and below a common
		// baseline are combined according to their alignment. BELOW_THE_NEXT and
		// MATCH_PARENT items are sized once the total height is known.
		this.spacingTotal = 0;
		final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
		final int sz = countChildren();
		final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int childState = 0;
		// A null slot stands for space before a child and only adds getSpacing(i) to spacingTotal;
		// visible children are measured, and their states are OR-ed into childState.
		for (int i = 0; i < sz; i++) {
			LayoutElement e = getChildOrNull(i);
			if (e == null)    // space before child
				this.spacingTotal += getSpacing(i);
			else if (e.getVisibility() != View.GONE) {    // ignore invisible child
				measureChildBeforeLayout(e , i , widthMeasureSpec , 0 , heightMeasureSpec , 0);
				childState = e.getMeasuredState() | childState;
			}
		}

		boolean needsHeightStretch = false;
		boolean needsWidthStretch = false;
		int totalW = 0;    // sum of the horizontal size
		int row1 = 0 , row3 = 0;    // height above (row1) and below (row3) the baseline
		int prevBaseLine = 0 , prevHeight = 0;
		for (int i = 0; i < sz; i++) {
			LayoutElement e = getChildAt(i);
			Alignment a = getAlignment(e);
			if (e.getVisibility() == View.GONE) continue;
			// Skipped before its width is added, so a BELOW_THE_NEXT child adds nothing to the
			// row's width or height.
			if (a == Alignment.BELOW_THE_NEXT) {    // don't take this into account to compute max height
				needsHeightStretch = true;
				continue;
			}
			Padding padding = (Padding) e.getLayoutParams();
			int childWidth = e.getWidth();
			totalW += (childWidth + padding.left + padding.right);
			// With a non-exact height, a match-parent child adds its width but not its height;
			// stretchToRowHeights re-measures it after the height is set.
			if (heightMode != View.MeasureSpec.EXACTLY && padding.mode == -1) {    // match parent
				needsWidthStretch = true;
				continue;
			}
			int baseH = e.getBaseline();
			int h = e.getHeight();
			if (a == Alignment.TOP_OF_PREVIOUS) {
				// With a previous baseline of 10 and a child of baseline 8 and height 20,
				// computeOffset gives 8 + 2 = 10 and pos is 20, so row1 is at least 20 and row3 at
				// least 0.
				int pos = prevBaseLine + computeOffset(baseH , h , prevBaseLine);
				row1 = Math.max(row1 , pos);
				row3 = Math.max(row3 , h - pos);
			}
			else if (a == Alignment.BELOW_THE_PREVIOUS) {
				// Only the part of h that fits below the previous baseline counts above the baseline
				int gap = computeGap(h , baseH , prevHeight , prevBaseLine);
				row1 = Math.max(row1 , gap);
				// A previous child of height 20 with baseline 14 leaves 6 below its baseline; a
				// 10-high child gets gap 6, and row3 becomes at least 6 + 10 - 6 = 10.
				row3 = Math.max(row3 , prevHeight - prevBaseLine + h - gap);
			}
			else if (a == Alignment.TOP_OF_NEXT && i + 1 < getChildCount()) {
				LayoutElement e2 = getChildAt(i + 1);
				if (e2.getVisibility() != View.GONE && e2.getLayoutParams().mode == -2) {    // wrap content
					int baseLine2 = e2.getBaseline();
					int pos = baseLine2 + computeOffset(baseH , h , baseLine2);
					row1 = Math.max(row1 , pos);
					row3 = Math.max(row3 , h - pos);
				}

			}
			else {
				row1 = Math.max(row1 , baseH);
				row3 = Math.max(row3 , h - baseH);
			}
			// Updated for every counted child, including a TOP_OF_NEXT child that added no extent.
			prevBaseLine = baseH;
			prevHeight = h;
		}
		int w, h;
		// The row baseline excludes top padding.
		final int baseLine = row1;
		if (heightMode == View.MeasureSpec.EXACTLY) h = heightSize;
		else {
			h = Math.max(row1 + row3 + getPaddingTop() + getPaddingBottom() , getMinHeight());
			if (heightMode == View.MeasureSpec.AT_MOST)
				h = Math.min(h , heightSize);
		}
		if (widthMode == View.MeasureSpec.EXACTLY) w = widthSize;
		else {
			w = Math.max(totalW + getPaddingLeft() + getPaddingRight() , getMinWidth());
			if (widthMode == View.MeasureSpec.AT_MOST)
				w = Math.min(w , widthSize);
		}
		// The shift by 16 moves the child states into the height-state bits that Android's
		// resolveSizeAndState uses.
		setMeasuredDimension(resolveSizeAndState(w , widthMeasureSpec , childState) ,
				resolveSizeAndState(h , heightMeasureSpec , childState << 16));

		// Height is now known: each BELOW_THE_NEXT item gets the height left under the next item
		if (needsHeightStretch) {
			for (int i = 0; i < sz - 1; i++) {
				LayoutElement e = getChildAt(i);
				LayoutElement e2 = getChildAt(i + 1);
				if (getAlignment(e) != Alignment.BELOW_THE_NEXT || e.getVisibility() == View.GONE) continue;
				if (e2.getVisibility() == View.GONE || e2.getLayoutParams().mode != -2)
					continue;
				Padding padding = (Padding) e.getLayoutParams();
				// Recorded only when the row is taller than the next item: a row height of 40 and
				// a next height of 25 store 15 in padding.mode and the next item's width in
				// padding.size.
				int extraH = h - e2.getHeight();
				if (extraH > 0) {
					padding.mode = extraH;
					padding.size = e2.getWidth();
				}
			}
		}
		// Runs last, once the row height and baseline are settled.
		if (needsWidthStretch)
			stretchToRowHeights(sz , widthMeasureSpec , baseLine);
	}

	/**
	 * Equals min(currHeight, prevHeight - prevBaseLine), the part of the current child that fits
	 * under the previous baseline.
	 */
	private int computeGap(int currHeight , int currBaseLine , int prevHeight , int prevBaseLine) {
		return currHeight - Math.max(0 , currHeight - (prevHeight - prevBaseLine));
	}


	/**
	 * Returns the largest child baseline position plus top padding, or -1 when no counted child
	 * reports a baseline. Unlike measureRows, a TOP_OF_NEXT child here needs only a visible next
	 * child, not a wrap-content one.
	 */
	@Override
	public int getBaseline() {
		int prevBaseLine = 0;
		int baseLine = -1;
		for (int i = 0; i < getChildCount(); i++) {
			LayoutElement e = getChildAt(i);
			Alignment a = getAlignment(e);
			if (e.getVisibility() == View.GONE
					|| a == Alignment.BELOW_THE_NEXT || a == Alignment.BELOW_THE_PREVIOUS) continue;
			int baseH = e.getBaseline();
			int h = e.getHeight();
			if (baseH == -1) continue;        // child without baseline
			int pos = 0;
			if (a == Alignment.TOP_OF_PREVIOUS) {
				pos = prevBaseLine + computeOffset(baseH , h , prevBaseLine) + getPaddingTop();
				baseLine = Math.max(baseLine , pos);
			}
			else if (a == Alignment.TOP_OF_NEXT && i + 1 < getChildCount()) {
				if (getChildAt(i + 1).getVisibility() != View.GONE) {
					int baseLine2 = getChildAt(i + 1).getBaseline();
					pos = baseLine2 + computeOffset(baseH , h , baseLine2) + getPaddingTop();
					baseLine = Math.max(baseLine , pos);
				}
			}
			else {
				pos = baseH + getPaddingTop();
				baseLine = Math.max(baseLine , pos);
			}
			prevBaseLine = baseH;
		}
		return baseLine;
	}

	/**
	 * Scratch rectangles reused for every child that layoutVertical places.
	 */
	private final Rect childRect = new Rect();
	private final Rect resultRect = new Rect();


	@Override
	public void layoutVertical(boolean changed , int l , int t , int r , int b) {
		super.layoutVertical(changed , l , t , r , b);
		final int sz = getChildCount();

		// Bounds are local to this box: bottom is the height b - t minus the bottom padding.
		int top = getPaddingTop();
		int bottom = b - t - getPaddingBottom();
		// prevTop and prevBottom start at the baseline, so a first child aligned to a previous one
		// measures from there.
		int baseline = getBaseline() , prevTop = baseline , prevBottom = baseline;
		int prevBaseline = 0;
		int childBaseline;
		int x = getPaddingLeft();
		int width, height;
		boolean stretch = false , placeBelow = false;
		for (int i = 0; i < sz; i++) {
			LayoutElement e = getChildAt(i);
			Alignment a = getAlignment(e);
			if (e.getVisibility() == View.GONE) continue;
			Padding padding = (Padding) e.getLayoutParams();
			width = e.getWidth();
			childRect.left = x + padding.left;
			childRect.right = x + width + padding.right;
			height = e.getHeight();
			// A match-parent child instead spans the full inner height between the top and bottom
			// padding.
			if (padding.mode != -1) {    // not match parent
				int offset = 0;
				childBaseline = e.getBaseline();
				switch (a) {
					case TOP_OF_PREVIOUS:
						offset = computeOffset(childBaseline , height , prevBaseline);
						childRect.top = prevTop - offset - padding.top;
						prevBaseline = childBaseline;
						break;
					case TOP_OF_NEXT:    // actual alignment is deferred to next object (may not be possible if this
						stretch = true;        // entity is the last one)
						// Placed on the baseline for now; the stretch pass moves it once the next
						// child is laid out.
						childRect.top = baseline - childBaseline - padding.top;
						prevBaseline = childBaseline;
						break;
					case BELOW_THE_NEXT:    // placed under the next object afterwards
						// A temporary position at the bottom edge; the placeBelow pass moves it
						// under the next child.
						childRect.top = bottom - height;
						placeBelow = true;
						break;
					case BELOW_THE_PREVIOUS:
						// If the previous child spans 20 with baseline 14 and this child is 10
						// high, the gap is 6, so its top lands at prevBottom - 6, level with the
						// previous baseline.
						childRect.top = prevBottom - computeGap(height , childBaseline , prevBottom - prevTop ,
								prevBaseline);
						prevBaseline = childBaseline;
						break;
					default:
						childRect.top = baseline - childBaseline - padding.top;
						prevBaseline = childBaseline;
						break;
				}
				childRect.bottom = childRect.top + height + padding.bottom;
			}
			else {
				childRect.top = top + padding.top;
				childRect.bottom = bottom - padding.bottom;
			}
			// Gravity.applyGravity receives the child's size and childRect and writes the final
			// bounds into resultRect.
			Gravity.applyGravity(padding.gravity , width , height , childRect , resultRect);
			e.layout(resultRect.left , resultRect.top , resultRect.right , resultRect.bottom);
			// BELOW_THE_NEXT items don't move the running boundaries
			if (a != Alignment.BELOW_THE_NEXT) {
				prevTop = resultRect.top;
				prevBottom = resultRect.bottom;
				x = childRect.right;
			}
		}

		if (stretch) {
			// Needs the next child already placed, hence a separate pass; only wrap-content
			// TOP_OF_NEXT children followed by a visible wrap-content child move, and they keep
			// their horizontal position.
			for (int i = 0; i < sz - 1; i++) {
				LayoutElement e = getChildAt(i);
				Padding padding = (Padding) e.getLayoutParams();
				LayoutElement e2 = getChildAt(i + 1);
				if (getAlignment(e) != Alignment.TOP_OF_NEXT || e.getVisibility() == View.GONE
						|| padding.mode != -2
						|| e2.getVisibility() == View.GONE
						|| e2.getLayoutParams().mode != -2) continue;

				int pos = e.getBaseline();
				int offset = computeOffset(pos , e.getHeight() , e2.getBaseline());
				width = e.getWidth();
				height = e.getHeight();
				childRect.left = e.getLeft();
				childRect.right = e.getRight();
				childRect.top = e2.getTop() - offset - padding.top;
				childRect.bottom = childRect.top + height + padding.bottom;
				Gravity.applyGravity(padding.gravity , width , height , childRect , resultRect);
				e.layout(resultRect.left , resultRect.top , resultRect.right , resultRect.bottom);
			}
		}

		// Each BELOW_THE_NEXT item spans from the bottom of the next item down to the bottom edge
		if (placeBelow) {
			for (int i = 0; i < sz - 1; i++) {
				LayoutElement e = getChildAt(i);
				LayoutElement e2 = getChildAt(i + 1);
				if (getAlignment(e) != Alignment.BELOW_THE_NEXT || e.getVisibility() == View.GONE
						|| e2.getVisibility() == View.GONE
						|| e2.getLayoutParams().mode != -2) continue;
				// The horizontal extent is copied from the next item, not from this item's own
				// width.
				resultRect.left = e2.getLeft();
				resultRect.right = e2.getRight();
				resultRect.top = e2.getBottom();
				resultRect.bottom = bottom;
				e.layout(resultRect.left , resultRect.top , resultRect.right , resultRect.bottom);
			}
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec , int heightMeasureSpec) {
		measureRows(widthMeasureSpec , heightMeasureSpec);
	}

	@Override
	public void dump() {
		// Prints the class name, then each child's dump on the same line, then one newline.
		System.out.print("+" + getClass().getSimpleName());
		for (int i = 0 ; i < getChildCount(); i++)
			getChildAt(i).dump();
		System.out.println();
	}
}
