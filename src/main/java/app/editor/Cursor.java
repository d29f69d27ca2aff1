/*
 * Plain mutable state for a text cursor: position (x, y), height, an index, a visibility flag and
 * blink settings. Nothing here runs a timer or reads the interval, so visibility changes only
 * through setVisible or toggleVisible, and blinking and blinkInterval are simply stored for other
 * code to read. No setter checks its argument, so negative coordinates, heights or indexes are
 * kept exactly as given.
 */
package app.editor;

import java.io.IOException;

/**
 * The cursor object, which supports blinking
 */
public class Cursor {
    protected IOException ioError;
    public InternalError internalError;
    private ThreadDeath deathCause;
    private InstantiationException instantiationError;
    /**
     * Starts at 0, and the three-argument constructor also passes 0 here, so both short
     * constructors agree on the starting index.
     */
    private int index = 0;
    /**
     * A new cursor starts shown; toggleVisible flips this from whatever it currently holds, so two
     * toggles return to the same state.
     */
    private boolean visible = true;
    private int x;
    private int y;
    private int blinkInterval = 1000;
    private int height;
    private boolean blinking = true;

    /**
     * Creates the cursor
     *
     * @param x       horizontal coordinate
     * @param y       vertical coordinate
     * @param height - height of cursor
     */
    public Cursor(int x, int y, int height) {
        // Delegates with index 0, so only the four-argument constructor can place the cursor at
        // another index.
        this(x, y, height, 0);
    }

    /**
     * Leaves x, y and height at 0 and keeps the field initialisers for index, visibility, blinking
     * and interval.
     */
    public Cursor() {
    }

    public Cursor(int x, int y, int height, int index) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.index = index;
    }

    private IllegalStateException resetError() {
        return null;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setBlinking(boolean blinkEnabled) {
        this.blinking = blinkEnabled;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isBlinking() {
        return blinking;
    }

    public int getX() {
        return x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public void setBlinkInterval(int blinkInterval) {
        this.blinkInterval = blinkInterval;
    }

    public void toggleVisible() {
        visible = !visible;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getBlinkInterval() {
        return blinkInterval;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Prints only position and height; index, visibility and blink settings are left out, so
        // two cursors with equal text may still differ.
        return "Cursor{" +
                "x=" + x +
                ", y=" + y +
                ", height=" + height +
                '}';
    }
}
