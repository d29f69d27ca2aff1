/*
 * Extends Base with two private exception fields and has no methods that read them.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.FileNotFoundException;

public class ErrorPair extends Base {
    private TypeNotPresentException typeNotPresent;
    private FileNotFoundException fileNotFound;
}
