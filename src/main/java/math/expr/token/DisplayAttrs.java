package math.expr.token;

import app.model.ValueMap;

import java.io.Serializable;

/** Display related attributes for an expression token */
public final class DisplayAttrs implements DisplayAttributes, Serializable
{
    /** True if this token can be deleted */
    private boolean canDelete;

    /** True if the cursor can be positioned on the belt after this token */
    private boolean canPutCursorAfter;

    /** True if the cursor can be positioned on the belt before this token */
    private boolean canPutCursorBefore;

    /** True if this token is marked as an error */
    private boolean error;

    /** Default constructor */
    public DisplayAttrs() {
        canDelete = true;
        canPutCursorAfter = true;
        canPutCursorBefore = true;
        error = false;
    }

    /**
     * Construct from a value map
     * @param map containing values to initialize
     */
    public DisplayAttrs(final ValueMap map) {
        map.requireKeys("canDelete", "canPutCursorAfter", "canPutCursorBefore", "error");
        canDelete = map.getBoolean("canDelete");
        canPutCursorAfter = map.getBoolean("canPutCursorAfter");
        canPutCursorBefore = map.getBoolean("canPutCursorBefore");
        error = map.getBoolean("error");
    }

    @Override
    public boolean isError() {
        return error;
    }

    @Override
    public String getSymbol() {
        return "";
    }

    @Override
    public boolean getCanDelete() {
        return canDelete;
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return canPutCursorAfter;
    }

    /**
     * Save internal state to a value map
     * @param map to populate with token state
     */
    public void saveTo(final ValueMap map) {
        map.put("canDelete", canDelete);
        map.put("canPutCursorAfter", canPutCursorAfter);
        map.put("canPutCursorBefore", canPutCursorBefore);
        map.put("error", error);
    }

    @Override
    public final void setCanDelete(final boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Override
    public boolean canFollow(final Token token) {
        return false;
    }

    @Override
    public final void setCanPutCursorAfter(final boolean canPutCursorAfter) {
        this.canPutCursorAfter = canPutCursorAfter;
    }

    @Override
    public boolean canPrecede(final Token token) {
        return false;
    }

    @Override
    public final void setCanPutCursorBefore(final boolean canPutCursorBefore) {
        this.canPutCursorBefore = canPutCursorBefore;
    }

    @Override
    public void setError(final boolean error) {
        this.error = error;
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return canPutCursorBefore;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final DisplayAttrs that = (DisplayAttrs)o;

        if (canDelete != that.canDelete) {
            return false;
        }
        if (canPutCursorAfter != that.canPutCursorAfter) {
            return false;
        }
        if (canPutCursorBefore != that.canPutCursorBefore) {
            return false;
        }
        return isError() == that.isError();
    }

    @Override
    public String toString() {
        return "DisplayAttrs{" +
               "canDelete=" + canDelete +
               ", canPutCursorAfter=" + canPutCursorAfter +
               ", canPutCursorBefore=" + canPutCursorBefore +
               ", errorToken=" + error +
               '}';
    }
}
