/*
 * Package-private abstract class that declares no members of its own.
 */
package app.database;

abstract class BaseHelper {
}
