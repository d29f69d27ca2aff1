/*
 * Holds a static thread group plus a per-instance error and flag.
 */
package calc.stat.menu;

final class StatDefaults {
    static ThreadGroup group;
    private OutOfMemoryError memoryError;
    private Boolean flag;
}
