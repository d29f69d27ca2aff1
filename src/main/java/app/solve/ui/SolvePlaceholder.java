package app.solve.ui;

/**
 * An empty public class with no fields or methods.
 */
public class SolvePlaceholder {
}
