/*
 * Public class with no fields, methods or constructors of its own.
 */
package calc.vector;

public class VectorMarker {
}
