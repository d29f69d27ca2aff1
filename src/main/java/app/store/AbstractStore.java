/*
 * Declares an empty package-private abstract class with no members.
 */
package app.store;

abstract class AbstractStore {}
