package app.scheduling;

/**
 * A result type that the code names only in signatures and fields; no member of it is used.
 */
public class CalcResult {
}
