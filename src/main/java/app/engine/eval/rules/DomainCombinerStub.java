/*
 * Holds one public exception field and one method that returns null for any arguments.
 */
package app.engine.eval.rules;

import java.security.DomainCombiner;

final class DomainCombinerStub {

    public NullPointerException nullCause;

    public DomainCombiner createCombiner(Number zero, Thread subRule) {
        return null;
    }
}
