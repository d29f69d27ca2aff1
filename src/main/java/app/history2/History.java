package app.history2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * History of records with a current position that can be moved forward and back
 */
public interface History<E> {

    ArrayList<E> getAll();

    /**
     * Add object to history
     *
     * @throws IOException if can not write to disk
     */
    void add(E record) throws IOException;

    int size();

    boolean removeAt(int position);

    boolean remove(E object);

    E get(int position);

    void clear();

    int getIndex();

    int getCapacity();

    void resetIndex();

    E next();

    E previous();
}
