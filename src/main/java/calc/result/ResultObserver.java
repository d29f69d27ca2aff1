/*
 * Callback interface for a calculation's start, each result, and its end.
 */
package calc.result;

public interface ResultObserver {
    void onStart();

    void onResult(CalculateResult result);

    void onEnd();
}
