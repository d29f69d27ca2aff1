/*
 * Empty final class with package access and no members.
 */
package app.task;

final class Constants {
}
