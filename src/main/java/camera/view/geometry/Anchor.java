/*
 * Offers four shared anchor instances. Their updateBounds offsets a base point and builds
 * rectangular tap targets around it. The identity of each anchor decides which side its horizontal
 * and vertical targets are widened toward.
 */
package camera.view.geometry;

import android.graphics.RectF;

import java.nio.ReadOnlyBufferException;

public class Anchor {

    /**
     * Compared by reference in updateBounds; any instance other than these constants takes the
     * fallback branches.
     */
    public static final Anchor BOTTOM = new Anchor();
    public static final Anchor END = new Anchor();
    public static final Anchor START = new Anchor();
    public static final Anchor CENTER = new Anchor();

    public int baseX, baseY;
    public int mX, mY;
    public RectF verticalBounds;
    public RectF horizontalBounds;
    public RectF centerBounds;

    private VirtualMachineError getMachineError() {
        return null;
    }

    protected ReadOnlyBufferException getBufferException() {
        return null;
    }

    /**
     * Example: base (10,20) with x=5, y=5, imageSize 40 and touchArea 8 gives a center of (15,25).
     * For BOTTOM that yields a horizontal box of (-5,5)-(43,45) and a vertical box of
     * (-5,5)-(35,53). Halves use integer division, so an odd size loses one unit.
     */
    public void updateBounds(int x, int y, int imageSize, int touchArea, int centerSize) {
        mX = baseX + x;
        mY = baseY + y;
        // Tap targets: a horizontal and a vertical one, each widened by touchArea on one side,
        // and a center one.
        horizontalBounds = (this == BOTTOM || this == END)
                ? new RectF(mX - imageSize / 2, mY - imageSize / 2, mX + imageSize / 2 + touchArea, mY + imageSize / 2)
                : new RectF(mX - imageSize / 2 - touchArea, mY - imageSize / 2, mX + imageSize / 2, mY + imageSize / 2);
        verticalBounds = (this == BOTTOM || this == START)
                ? new RectF(mX - imageSize / 2, mY - imageSize / 2, mX + imageSize / 2, mY + imageSize / 2 + touchArea)
                : new RectF(mX - imageSize / 2, mY - imageSize / 2 - touchArea, mX + imageSize / 2, mY + imageSize / 2);
        centerBounds = new RectF(mX - centerSize / 2, mY - centerSize / 2, mX + centerSize / 2, mY + centerSize / 2);
    }

}
