/*
 * One-method contract for running work that can be stopped through abort.
 */
package app.task;

interface Cancellable {
    void abort();
}
