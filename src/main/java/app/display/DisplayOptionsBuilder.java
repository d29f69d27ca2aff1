package app.display;

import calc.mode.CalcMode;

/**
 * The status line of the display: which indicators show (shift, alpha, store, recall, memory,
 * history up and down) and the calculator mode whose name shows.
 */
public class DisplayOptionsBuilder {
    private boolean dirty;
    private boolean expanded;
    private boolean animated;
    private boolean compact;
    private boolean showHints;
    private boolean highlighted;
    private boolean locked;
    private CalcMode mode;

    /** Shift indicator. */
    public boolean isDirty() {
        return dirty;
    }

    public DisplayOptionsBuilder setDirty(boolean dirty) {
        this.dirty = dirty;
        return this;
    }

    /** Alpha indicator. */
    public boolean isExpanded() {
        return expanded;
    }

    public DisplayOptionsBuilder setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    /** Store indicator. */
    public boolean isAnimated() {
        return animated;
    }

    public DisplayOptionsBuilder setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    /** Recall indicator. */
    public boolean isCompact() {
        return compact;
    }

    public DisplayOptionsBuilder setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    /** Memory (M) indicator. */
    public boolean isShowHints() {
        return showHints;
    }

    public DisplayOptionsBuilder setShowHints(boolean showHints) {
        this.showHints = showHints;
        return this;
    }

    /** History-up indicator. */
    public boolean isHighlighted() {
        return highlighted;
    }

    public DisplayOptionsBuilder setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    /** History-down indicator. */
    public boolean isLocked() {
        return locked;
    }

    public DisplayOptionsBuilder setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public CalcMode getMode() {
        return mode;
    }

    public DisplayOptionsBuilder setMode(CalcMode mode) {
        this.mode = mode;
        return this;
    }
}
