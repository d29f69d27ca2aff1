/*
 * Thrown when a serialized token map matches no known token. Its message embeds the map's string
 * form, so the failing properties show up in logs.
 */
package app.serial;

import app.model.ValueMap;
import math.error.MathException;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;

public class ParseException extends MathException {


    protected DataInputStream input;
    public BufferedOutputStream output;

    private ClassCastException castFailure;

    public NullPointerException emptyAbstractError() {
        return null;
    }

    public ParseException(ValueMap map) {
        super("Couldn't find appropriate token with properties: " + map);
    }
}
