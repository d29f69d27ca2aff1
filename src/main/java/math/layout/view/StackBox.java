/*
 * Measures and lays out children as one top-to-bottom column. measureVertical sums child heights,
 * margins and the spacing of null slots into the inherited totalLength, and finds the widest
 * child. layoutVertical then reads totalLength to offset the column by its vertical gravity, and
 * places each child left, centred or right. Children with width -1 are measured a second time once
 * the box's own width is known.
 */
package math.layout.view;

import android.view.View;

import java.util.ArrayList;

import math.layout.parse.ParseContext;

public class StackBox extends BaseBox {
	public StackBox(ParseContext paramContext) {
		this(paramContext, new ArrayList<>());
	}

	public StackBox(ParseContext paramContext, ArrayList<LayoutElement> childrenList) {

		super(paramContext, childrenList);
	}
	/**
	 * For each visible child with width -1, measures it at exactly this box's measured width
	 * (1073741824 is MeasureSpec.EXACTLY). During that call its height is pinned to its current
	 * measured height, then restored.
	 */
	private void remeasureMatchParent(int paramInt1, int paramInt2) {
		int MatchParentHeight = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 1073741824);
		for (int i = 0; ; i++) {
			if (i >= paramInt1) {
				return;
			}
			LayoutElement localView = getChild(i);
			if ((localView != null) && (localView.getVisibility() != 8)) {
				SpacingRule.LayoutParams localLayoutParams = (SpacingRule.LayoutParams) localView.getLayoutParams();
				if (localLayoutParams.width == -1) {
					int j = localLayoutParams.height;
					localLayoutParams.height = localView.getMeasuredHeight();
					measureWithMargins(localView, MatchParentHeight, 0, paramInt2, 0);
					localLayoutParams.height = j;
				}
			}
		}
	}
	@Override
	public void measureChild(LayoutElement paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4,
			int paramInt5) {
		// Drops the child index and forwards the other arguments to measureWithMargins.
		measureWithMargins(paramView, paramInt2, paramInt3, paramInt4, paramInt5);
	}
	/**
	 * 垂直布局
	 */
	@Override
	public void layoutVertical(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
		// i is the left padding, l is the right limit for children, and MatchParentHeight is the
		// horizontal space between the paddings.
		int i = this.paddingLeft;
		int j = paramInt3 - paramInt1;
		int l = j - this.paddingRight;
		int MatchParentHeight = j - i - this.paddingRight;
		int n = getChildCount();
		// j is reused to hold the vertical gravity bits. paramInt3 holds the horizontal and
		// relative bits, which serve as each child's default gravity.
		j = this.gravity & 0x70;
		paramInt3 = this.gravity & 0x800007;
		/**
		 * 居中显示
		 */
		if (j != 16) {
			/**
			 * 底部显示
			 */
			if (j != 80) {
				j = this.paddingTop;
			}
			else {
				j = this.paddingTop + paramInt4 - paramInt2 - this.totalLength;
			}
		}
		else {
			// 16 centres the column and 80 pushes it to the bottom. Example: a height of 200,
			// totalLength 120 and paddingTop 10 give a first top of 10 + 40 = 50.
			j = this.paddingTop + (paramInt4 - paramInt2 - this.totalLength) / 2;
		}
		/**
		 * 循环布局children
		 */
		for (int k = 0; ; k++) {

			if (k >= n) {
				return;
			}
			LayoutElement localView = getChild(k);

			/**
			 * 对于null viewGroup的处理
			 */
			if (localView == null) {
				// A null slot takes up only the spacing for its index.
				j += getSpacingAt(k);
			}
			else {
				/**
				 * 对于GONE的viewGroup 不做处理
				 */
				if (localView.getVisibility() == 8) {
					continue;
				}
				paramInt2 = localView.getMeasuredWidth();
				paramInt4 = localView.getMeasuredHeight();
				SpacingRule.LayoutParams localLayoutParams = (SpacingRule.LayoutParams) localView.getLayoutParams();
				int i1 = localLayoutParams.gravity;
				// A negative child gravity falls back to the box's own horizontal gravity.
				if (i1 < 0) {
					i1 = paramInt3;
				}
				i1 = Gravity.resolveGravity(i1, getLayoutDirection()) & 0x7;
				if (i1 != 1) {
					if (i1 != 5) {
						paramInt1 = localLayoutParams.leftMargin;
						paramInt1 += i;
					}
					else {
						i1 = l - paramInt2;
						paramInt1 = i1 - localLayoutParams.rightMargin;
					}
				}
				else {
					// Example: a space of 100, a child width of 40, paddingLeft 8 and no margins
					// give a left edge of 8 + 30 = 38.
					i1 = (MatchParentHeight - paramInt2) / 2;
					i1 = i1 + i + localLayoutParams.leftMargin;
					paramInt1 = i1 - localLayoutParams.rightMargin;
				}
				j += localLayoutParams.topMargin;
				i1 = getBaselineOffset(localView);
				// The baseline offset shifts only this child's frame, not the running top j.
				setChildFrame(localView, paramInt1, j + i1,
						paramInt2, paramInt4);
				int i2 = getNextLocationOffset(localView);
				j += paramInt4 + localLayoutParams.bottomMargin + i2;
				k += getChildrenSkipCount(localView, k);
			}
		}
	}

	@Override
	public void onMeasure(int paramInt1, int paramInt2) {
		measureVertical(paramInt1, paramInt2);
	}

	protected void measureVertical(int paramInt1, int paramInt2) {
		// totalLength is rebuilt from zero on every measure.
		this.totalLength = 0;
		int i1 = getChildCount();
		int i2 = View.MeasureSpec.getMode(paramInt1);
		int i3 = View.MeasureSpec.getMode(paramInt2);
		int i5 = this.baselineAlignedChildIndex;
		boolean bool = this.useLargestChild;
		// Running state: k is the largest child height, j the widest child plus its margins, and
		// i4/i8 the widest unweighted/weighted child. i6 stays 1 while every child has width -1, m
		// marks that a remeasure is needed, i7 collects child states, and f sums the weights.
		int k = Integer.MIN_VALUE;
		int i4 = 0;
		int i7 = 0;
		int i8 = 0;
		int m = 0;
		int i6 = 1;
		float f = 0;
		int j = 0;
		int n = 0;
		while (true) {
			if (n >= i1) {
				// With useLargestChild and an AT_MOST or UNSPECIFIED height, the total is
				// recomputed as if every visible child were as tall as the largest.
				if ((bool) && ((i3 == Integer.MIN_VALUE) || (i3 == 0))) {
					this.totalLength = 0;
					for (n = 0; ; n++) {
						if (n >= i1) {
							break;
						}
						LayoutElement localView3 = getChild(n);
						if (localView3 == null) {
							this.totalLength += getSpacingAt(n);
						}
						else {
							if (localView3.getVisibility() == 8) {
								n += getChildrenSkipCount(localView3, n);
							}
							else {
								SpacingRule.LayoutParams localLayoutParams3 = (SpacingRule.LayoutParams) localView3.getLayoutParams();
								int i12 = this.totalLength;
								this.totalLength = Math.max(i12, i12 + k + localLayoutParams3.topMargin +
										localLayoutParams3.bottomMargin + getNextLocationOffset(localView3));
							}
						}
					}
				}
				this.totalLength += this.paddingTop + this.paddingBottom;
				int i11 = Math.max(this.totalLength, getSuggestedMinimumHeight());
				// i5 now holds the resolved height, because the baseline index is no longer
				// needed.
				i5 = resolveSizeAndState(i11, paramInt2, 0);
				i11 = this.totalLength;
				n = Math.max(i4, i8);
				// Weighted children are re-measured at exactly their current width and the largest
				// height.
				if ((bool) && (i3 != 1073741824)) {
					for (int i9 = 0; ; i9++) {
						if (i9 >= i1) {
							break;
						}
						LayoutElement localView2 = getChild(i9);
						if ((localView2 != null) && (localView2.getVisibility() != 8)) {
							SpacingRule.LayoutParams localLayoutParams2 = (SpacingRule.LayoutParams) localView2.getLayoutParams();
							if (localLayoutParams2.weight > 0.0F) {
								localView2.measure(View.MeasureSpec.makeMeasureSpec(localView2.getMeasuredWidth(), 1073741824),
										View.MeasureSpec.makeMeasureSpec(k, 1073741824));
							}
						}
					}
				}
				k = j;
				// If not every child has width -1 and the width is not exact, the width falls back
				// to max(i4, i8).
				if (i6 == 0) {
					k = j;
					if (i2 != 1073741824) {
						k = n;
					}
				}
				i4 = this.paddingLeft;
				n = this.paddingRight;


				setMeasuredDimension(resolveSizeAndState(Math.max(k + (i4 + n),
						getSuggestedMinimumWidth()), paramInt1, i7), i5);
				if (m != 0) {
					remeasureMatchParent(i1, paramInt2);
				}
				return;
			}
			LayoutElement  localView1 = getChild(n);
			/**
			 * 对于null的处理
			 */
			if (localView1 == null) {
				this.totalLength += getSpacingAt(n);
			}
			else {
				if (localView1.getVisibility() == 8) {
					n += getChildrenSkipCount(localView1, n);
				}
				else {
					SpacingRule.LayoutParams localLayoutParams1 = (SpacingRule.LayoutParams) localView1.getLayoutParams();
					f += localLayoutParams1.weight;
					int i9;
					// A child with height 0 and a positive weight counts only its margins when the
					// height is exact.
					if ((localLayoutParams1.height == 0) && (localLayoutParams1.weight > 0.0F)) {
						i9 = 1;
					} else {
						i9 = 0;
					}
					if ((i3 == 1073741824) && (i9 != 0)) {
						int i10 = this.totalLength;
						this.totalLength = Math.max(i10, localLayoutParams1.topMargin + i10 + localLayoutParams1.bottomMargin);
					} else {
						// In the other case that child is measured at height -2 and then set back
						// to 0. The height already used is passed only while no weight has been
						// seen.
						if (i9 != 0) {
							localLayoutParams1.height = -2;
						}
						/**
						 * 测量每个child的宽和高
						 */
						measureChild(localView1, n, paramInt1, 0, paramInt2, f == 0.0F ? this.totalLength : 0);
						int i10 = localView1.getMeasuredHeight();
						if (i9 != 0) {
							localLayoutParams1.height = 0;
						}
						int i12 = this.totalLength;
						i9 = localLayoutParams1.topMargin;
						int i13 = localLayoutParams1.bottomMargin;
						int i14 = getNextLocationOffset(localView1);
						// Math.max keeps the total from dropping if the sum wraps or an offset is
						// negative.
						this.totalLength = Math.max(i12, i12 + i10 + i9 + i13 + i14);
						if (bool) {
							k = Math.max(i10, k);
						}
					}
					// The baseline child's top is the total after the child before it.
					if ((i5 >= 0) && (i5 == n + 1)) {
						this.baselineChildTop = this.totalLength;
					}
					// A weighted child placed before the baseline index throws.
					if ((n >= i5) || !(localLayoutParams1.weight > 0.0F)) {
						if ((i2 == 1073741824) || (localLayoutParams1.width != -1)) {
							i9 = 0;
						}
						else {
							// Width -1 under a non-exact width triggers remeasureMatchParent, and
							// only the child's margins count toward i4 or i8.
							m = 1;
							i9 = m;
						}
						int i12 = localLayoutParams1.leftMargin + localLayoutParams1.rightMargin;
						int i14 = localView1.getMeasuredWidth();
						int i13 = i12 + i14;
						j = Math.max(j, i13);
						i7 = View.combineMeasuredStates(i7, localView1.getMeasuredState());
						i6 = i6 != 0 ? localLayoutParams1.width == -1 ? 1 : 0 : 0;
						if (localLayoutParams1.weight > 0.0F) {
							if (i9 == 0) {
								i12 = i13;
							}
							i8 = Math.max(i8, i12);
						}
						else {
							if (i9 == 0) {
								i12 = i13;
							}
							i4 = Math.max(i4, i12);
						}
						n += getChildrenSkipCount(localView1, n);
					}
					else {
						throw new RuntimeException("A child of LinearLayout with index less than mBaselineAlignedChildIndex has weight > 0, which won't work.  Either remove the weight, or don't set mBaselineAlignedChildIndex.");
					}
				}
			}
			n++;
		}
	}
}
