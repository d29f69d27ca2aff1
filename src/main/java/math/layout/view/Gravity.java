package math.layout.view;

import android.graphics.Rect;

public class Gravity {
	public static final int NONE = 0;
	/**
	 * Raw bit controlling whether the layout is centered vertically.
	 */
	public static final int VERTICAL_CENTER = 0x10;
	/**
	 * Axis bit: pull the object to the far edge of its container.
	 */
	public static final int PULL_AFTER = 0x4;
	public static final int CLIP_FLAG = 0x8;
	/**
	 * Place object in the horizontal center of its container, not changing its size.
	 */
	public static final int HORIZONTAL_CENTER = 0x1;
	public static final int TOP_NONE = 0;
	public static final int PULL_END_FLAG = 0x4;
	/**
	 * Push object to the top of its container, not changing its size.
	 */
	public static final int TOP = 0x30;
	/**
	 * Push object to the bottom of its container, not changing its size.
	 */
	public static final int BOTTOM = 0x50;
	/**
	 * Push object to the left of its container, not changing its size.
	 */
	public static final int LEFT = 0x3;
	/**
	 * Push object to the right of its container, not changing its size.
	 */
	public static final int RIGHT = 0x5;
	/**
	 * Bits of the horizontal axis.
	 */
	public static final int HORIZONTAL_MASK = 0x7;
	public static final int AXIS_START = 0x1;
	public static final int RIGHT_PULL = 0x2;
	/**
	 * Bits of the vertical axis.
	 */
	public static final int VERTICAL_MASK = 0x70;
	/**
	 * Place object in the center of its container on both axes, not changing its size.
	 */
	public static final int CENTER = 0x11;
	public static final int FILL_MASK = 0x77;
	/**
	 * Flag to clip the edges of the object to its container along the vertical edging but not along the horizontal edging.
	 */
	public static final int FILL_VERTICAL = 0x80;
	/**
	 * Raw bit controlling whether the object mSize is clipped to its container's mSize along the horizontal edging.
	 */
	public static final int CLIP_HORIZONTAL = 0x8;
	/**
	 * Bit indicating that a gravity mSize has been specified to specify relative
	 * edge positions. This flag affects how the {@link #END} and {@link #START}
	 * bits are interpreted. If this bit is set, they will change the layout
	 * gravity according to the layout direction. If this bit is not set, they
	 * won't change the layout gravity according to the layout direction.
	 */
	public static final int RELATIVE_DIRECTION = 0x800000;
	public static final int RELATIVE_HORIZONTAL_MASK = 0x7;
	public static final int RELATIVE_VERTICAL_MASK = 0x70;
	/**
	 * Push object to the end of its container, not changing its size.
	 */
	public static final int END = 0x800005;
	/**
	 * Push object to the beginning of its container, not changing its size.
	 */
	public static final int START = 0x800003;
	/**
	 * Binary mask to remove the Gravity.START and Gravity.END bits.
	 */
	public static final int RELATIVE_MASK = 0x800007;
	/**
	 * When bit 0x800000 is set, turns START or END into LEFT or RIGHT, then always clears that
	 * bit. Direction 1 swaps the sides: START 0x800003 becomes 0x5, otherwise it becomes 0x3.
	 */
	public static int resolveGravity(int gravity, int layoutDirection) {
		if ((0x800000 & gravity) > 0) {
			if ((gravity & 0x800003) == 8388611) {
				// Clears 0x800000 and the low two bits before OR-ing in the absolute side.
				gravity &= 0xFF7FFFFC;
				if (layoutDirection == 1) {
					gravity |= 0x5;
				} else {
					gravity |= 0x3;
				}
			} else if ((gravity & 0x800005) == 8388613) {
				// Clears 0x800000 and bits 0x1 and 0x4, keeping the vertical bits.
				gravity &= 0xFF7FFFFA;
				if (layoutDirection == 1) {
					gravity |= 0x3;
				} else {
					gravity |= 0x5;
				}
			}
			gravity &= 0xFF7FFFFF;
		}
		return gravity;
	}
	/**
	 * Horizontal placement reads bits 0x6: 0 centers, 2 anchors to the left edge, 4 to the right,
	 * and 6 stretches across. Bit 0x8 clips to the container. Vertical placement reads 0x60 the
	 * same way, with 0x80 clipping. Anchored edges move inward by xAdj or yAdj, while centering
	 * adds them. For a container 0..100 and w 30, centering gives left 35 and right 65.
	 */
	public static void applyGravity(int gravity, int w, int h, Rect container, int xAdj, int yAdj, Rect outRect) {
		switch (gravity & 0x6) {
		// Value 6 fills, and both edges shift by xAdj.
		default:
			outRect.left = container.left + xAdj;
			outRect.right = (container.right + xAdj);
			break;
		case RIGHT_PULL:
			outRect.left = (container.left + xAdj);
			outRect.right = (outRect.left + w);
			if ((gravity & 0x8) == 8) {
				if (outRect.right > container.right) {
					outRect.right = container.right;
				}
			}
			break;
		case PULL_END_FLAG:
			outRect.right = (container.right - xAdj);
			outRect.left = (outRect.right - w);
			if ((gravity & 0x8) == 8) {
				if (outRect.left < container.left) {
					outRect.left = container.left;
				}
			}
			break;
		case NONE:
			outRect.left = container.left + (container.right - container.left - w) / 2 + xAdj;
			outRect.right = (outRect.left + w);
			if ((gravity & 0x8) == 8) {
				if (outRect.left < container.left) {
					outRect.left = container.left;
				}
				if (outRect.right > container.right) {
					outRect.right = container.right;
				}
			}
			break;
		}
		switch (gravity & 0x60) {
		case NONE:
			outRect.top = container.top + (container.bottom - container.top - h) / 2 + yAdj;
			outRect.bottom = (outRect.top + h);
			if ((gravity & 0x80) == 128) {
				if (outRect.top < container.top) {
					outRect.top = container.top;
				}
				if (outRect.bottom > container.bottom) {
					outRect.bottom = container.bottom;
				}
			}
			break;
		case 0x40:
			outRect.bottom = (container.bottom - yAdj);
			outRect.top = (outRect.bottom - h);
			if ((gravity & 0x80) == 128) {
				if (outRect.top < container.top) {
					outRect.top = container.top;
				}
			}
			break;
		case 0x20:
			outRect.top = container.top + yAdj;
			outRect.bottom = (outRect.top + h);
			if ((gravity & 0x80) == 128) {
				if (outRect.bottom > container.bottom) {
					outRect.bottom = container.bottom;
				}
			}
			break;
		// Value 0x60 fills, and both edges shift by yAdj.
		default:
			outRect.top = (container.top + yAdj);
			outRect.bottom = (container.bottom + yAdj);
			break;
		}
	}
	public static void applyGravity(int gravity, int w, int h, Rect container, int xAdj, int yAdj, Rect outRect, int layoutDirection) {
		applyGravity(resolveGravity(gravity, layoutDirection), w, h, container, xAdj, yAdj, outRect);
	}
	public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect) {
		applyGravity(gravity, w, h, container, 0, 0, outRect);
	}
	public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
		applyGravity(resolveGravity(gravity, layoutDirection), w, h, container, 0, 0, outRect);
	}
	/**
	 * A negative gravity, such as an unset value, returns false.
	 */
	public static boolean hasVerticalGravity(int gravity) {
		return (gravity > 0) && ((gravity & 0x70) != 0);
	}
	public static boolean hasRelativeHorizontalGravity(int gravity) {
		return (gravity > 0) && ((gravity & 0x800007) != 0);
	}
}
