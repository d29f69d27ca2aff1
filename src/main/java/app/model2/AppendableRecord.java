/*
 * Extends Base with one protected Appendable field that subclasses can read and set.
 */
package app.model2;

import app.unitpicker.Base;

public class AppendableRecord extends Base {
    protected Appendable appendable;
}
