/*
 * Empty abstract class, visible only inside its package, with no members.
 */
package app.currency.fees;

abstract class FeeBase {
}
