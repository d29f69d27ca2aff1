/*
 * Reset and grid moves that MatrixDisplayFragment applies to its matrix view only while editing.
 */
package app.scheduling;

public interface MatrixListener {
    void reset();

    void moveLeft2();

    void moveRight2();

    void moveUp2();

    void moveDown2();

    void moveHome2();

    void moveEnd2();
}
