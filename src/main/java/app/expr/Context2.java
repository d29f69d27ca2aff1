package app.expr;

/**
 * The environment handed through evaluation checks and derivation; operations that need more
 * than their own node read it.
 */
public class Context2 {
}
