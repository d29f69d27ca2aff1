package app.math.symbol;

/**
 * NamedValue a value with a name.
 */
public interface NamedValue<T> {
    public String getName();

    public T getValue();

    public void setValue(T value);
}
