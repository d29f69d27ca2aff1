/*
 * Holds three methods that ignore their arguments and return null.
 */
package app.solve.ui;

import app.dialog.FunctionsDialog;

import java.security.AlgorithmParameters;
import java.security.BasicPermission;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.Period;

public class SolveHelper {
    static DayOfWeek getDayOfWeek(LocalDateTime time, ThreadGroup group, OutOfMemoryError e, AlgorithmParameters parameters) {
        return null;
    }

    public AbstractMethodError getMethodError(Float f, FunctionsDialog dialog, Period period, LinkageError e) {
        return null;
    }

    public Compiler getCompiler(BootstrapMethodError e, BasicPermission permission) {
        return null;
    }
}
