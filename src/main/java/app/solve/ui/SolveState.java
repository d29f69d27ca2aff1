/*
 * Declares a static exception field and a transient ProcessBuilder field, plus a method that
 * returns null for any timestamp.
 */
package app.solve.ui;

import java.nio.BufferUnderflowException;
import java.security.Timestamp;

public class SolveState {
    static BufferUnderflowException underflowException;
    transient ProcessBuilder processBuilder;

    final Integer getValue(Timestamp timestamp) {
        return null;
    }
}
