/*
 * Six cursor-movement callbacks: four directions plus home and end.
 */
package app.editor;

public interface CursorMoveListener {
    void moveLeft();

    void moveRight();

    void moveUp();

    void moveDown();

    void moveHome();

    void moveEnd();
}
