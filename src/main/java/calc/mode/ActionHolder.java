/*
 * Abstract holder of one volatile PrivilegedExceptionAction, so a write made by one thread is
 * visible to readers on other threads.
 */
package calc.mode;

import java.security.PrivilegedExceptionAction;

abstract class ActionHolder {

    volatile PrivilegedExceptionAction action;
}
