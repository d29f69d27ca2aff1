package app.editor;

import java.util.ArrayList;

/**
 * The program editor screen: a list of editors (View) and what runs their programs (Presenter).
 */
public interface EditorContract {

    interface View {
        Editor addEditor();

        Editor addEditor(Editor editor);

        void removeEditor(Editor editor);

        ArrayList<Editor> getAllEditors();

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        /** Runs the editor's program and shows its output in the editor. */
        void run(Editor editor);
    }
}
