/*
 * Single-method generic interface that maps one input value to a result.
 */
package app.function;

public interface Converter<Result, Input> {
    Result convert(Input input);
}
