/*
 * Two-way outcome of a computation: either a result or the exception raised.
 */
package app.solver.presenter;

public interface ResultCallback<T> {
    void onResult(T result);
    void onError(Exception exception);
}
