package app.export;

public interface Converter<I, R> {
    /**
     * Converts or exports the input to another object
     */
    R convert(I input);
}
