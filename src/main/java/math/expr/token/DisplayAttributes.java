package math.expr.token;

public interface DisplayAttributes {
    /** @return true if this token is marked as an error */
    boolean isError();

    /** @return token symbol such as "+" or "sin" */
    String getSymbol();

    /** @return true if the token can be deleted */
    boolean getCanDelete();

    /** @return true if the cursor can be placed after this token */
    boolean getCanPutCursorAfter();

    /** @param canDelete true if the token can be deleted */
    void setCanDelete(boolean canDelete);

    /**
     * @param token another token to check against this one
     * @return true if this token accepts the given token
     */
    boolean canFollow(Token token);

    /** @param canPutCursorAfter true if cursor belt can be after this token */
    void setCanPutCursorAfter(boolean canPutCursorAfter);

    /**
     * @param token another token to check against this one
     * @return true if this token accepts the given token
     */
    boolean canPrecede(Token token);

    /** @param canPutCursorBefore true if cursor belt can be before this token */
    void setCanPutCursorBefore(boolean canPutCursorBefore);

    /** @param error true if this token is marked as an error */
    void setError(boolean error);

    /** @return true if cursor can be on belt before token */
    boolean getCanPutCursorBefore();
}
