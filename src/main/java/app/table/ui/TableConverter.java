/*
 * Final class whose two instance methods ignore their arguments and each return null, whatever
 * buffer, results or parameters are passed.
 */
package app.table.ui;

import app.model.ExpressionList;

import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.security.AlgorithmParameters;
import java.time.DayOfWeek;

final class TableConverter {

    public FloatBuffer convertToFloatBuffer(LongBuffer buffer, ExpressionList results) {
        return null;
    }

    public DayOfWeek getDayOfWeek(AlgorithmParameters parameters) {
        return null;
    }
}
