package math.layout.view;

/**
 * Layout parameters of the layout elements. Sizes follow the Android convention: -1 matches the
 * parent, -2 wraps the content.
 */
public class SpacingRule {

	/** Size and margins as a vertical stack ({@link StackBox}) reads them. */
	public static class LayoutParams {
		public int width;
		public int height;
		public float weight;
		public int gravity = -1;
		public int leftMargin, topMargin, rightMargin, bottomMargin;

		public LayoutParams(int width , int height) {
			this.width = width;
			this.height = height;
		}
	}

	/**
	 * Size and margins as a row ({@link LayoutBox}) reads them: {@code size} is the width,
	 * {@code mode} the height (-1 match parent, -2 wrap content, or an extra height the row gives).
	 */
	public static class Padding extends LayoutParams {
		public int size;
		public int mode;
		/** Gravity inside the row's slot; hides the column's gravity, which defaults to the box's. */
		public int gravity;
		public int left, top, right, bottom;

		public Padding(int width , int height) {
			super(width , height);
			this.size = width;
			this.mode = height;
			this.gravity = 0;
		}
	}
}
