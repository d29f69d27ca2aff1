/*
 * Holds a guarded object, a size error and a process builder; each of its three methods returns
 * null whatever its arguments.
 */
package app.keyboard;

import java.security.Guard;
import java.security.GuardedObject;

final class StateHolder
{
    protected GuardedObject guardedObject;

    synchronized Double readDouble() {
        return null;
    }

    strictfp Runnable createTask() {
        return null;
    }

    transient NegativeArraySizeException sizeError;

    public Iterable collectItems(Guard potentialGuard, EnumConstantNotPresentException targetEnum, IllegalStateException targetState) {
        return null;
    }

    public ProcessBuilder processBuilder;
}
