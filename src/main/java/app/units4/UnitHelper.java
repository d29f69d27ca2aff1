/*
 * An abstract holder of one field, whose private toShort always returns null.
 */
package app.units4;

abstract class UnitHelper {
    protected java.security.AccessController accessController;

    private Short toShort(ClassCircularityError classCircularityError) {
        return null;
    }
}
