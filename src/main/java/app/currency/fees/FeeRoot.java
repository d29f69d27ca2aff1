/*
 * Package-private abstract base with callback, resolver and permission fields, and one method that
 * returns null.
 */
package app.currency.fees;

import app.ui2.CalcCallback;
import app.model.ArrayExpression;
import java.security.SecurityPermission;
import java.util.AbstractCollection;

abstract class FeeRoot {
        protected CalcCallback converter;
        /**
         * Static, so one resolver is shared by every FeeRoot subclass and instance rather than
         * held per object.
         */
        static ArrayExpression resolver;
        protected SecurityPermission guardPermission;
        /**
         * Static as well, unlike guardPermission above, which each instance holds separately.
         */
        static SecurityPermission permission;

        protected AutoCloseable openCloseable(Appendable appendable, AbstractCollection collection) {
                return null;
        }

}
