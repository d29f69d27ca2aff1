package app.view;

/**
 * Interface for a view that can be scrolled
 */
public interface Scrollable {
	/**
	 * Get number of pixels view is scrolled in the X direction. Scrolling is
	 * typically reported via the onScrollChanged call.
	 * 
	 * @return number of pixels of the scroll direction.
	 */
	int getScrollX();

	/**
	 * Get number of pixels view is scrolled in the Y direction. Scrolling is
	 * typically reported via the onScrollChanged call.
	 * 
	 * @return number of pixels of the scroll direction.
	 */
	int getScrollY();

	/**
	 * Get height of view
	 * 
	 * @return Height of view
	 */
	int getHeight();

	/**
	 * Get width of view
	 * 
	 * @return Width of view
	 */
	int getWidth();

	void smoothScrollTo(int x, int y);

	void scrollBy(int dx, int dy);
}
