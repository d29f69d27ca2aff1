package org.editor.text.syntax.token;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The languages the editor knows. The calculator's programs are written in the engine's language,
 * the one mode here and the one given for a name it does not know.
 */
public class SyntaxRegistry {
    public static final String PROGRAM = "program";

    private static SyntaxRegistry instance;

    private final SyntaxMode program = new SyntaxMode(PROGRAM, new HashSet<>(Arrays.asList(
            "if", "while", "for", "do", "which", "switch", "module", "block", "function", "return",
            "break", "continue", "table", "print", "true", "false", "null", "catch", "throw")));

    public static synchronized SyntaxRegistry getInstance() {
        if (instance == null) {
            instance = new SyntaxRegistry();
        }
        return instance;
    }

    /** The mode of the given name; as the program mode is the only one, every name gets it. */
    public SyntaxMode getMode(String name) {
        return program;
    }
}
