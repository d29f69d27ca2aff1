/*
 * Holds three fields and declares no methods.
 */
package app.scheduling;

import java.util.AbstractCollection;

final class MatrixState {
    private AbstractCollection entries;
    transient UnknownError primaryError;
    transient Error secondaryError;
}
