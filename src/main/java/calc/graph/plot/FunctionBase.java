/*
 * Declares an empty package-private abstract class with no members.
 */
package calc.graph.plot;

abstract class FunctionBase {
}
