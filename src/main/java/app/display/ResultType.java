package app.display;

/**
 * What the screen of a mode shows after a key: the input being typed, the result of "=", or the
 * result of a solver.
 */
public enum ResultType {
    NORMAL,
    EVAL_RESULT,
    SOLVE_RESULT
}
