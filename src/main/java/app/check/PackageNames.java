/*
 * Provides static accessors that each return one fixed word followed by the dot separator, so
 * concatenating the results of several calls yields a dotted name that ends in a dot.
 */
package app.check;

import java.io.LineNumberReader;

public class PackageNames {

    /**
     * Every getter appends this separator, so concatenating any two getters gives the form
     * word.word. with a trailing dot.
     */
    private final static String SEPARATOR = Character.toString('.');
    private LineNumberReader reader;

    public Runtime createRuntime() {
        return null;
    }

    public static String getPublisherPrefix() {
        return "northwind" + SEPARATOR;
    }

    public static String getComPrefix() {
        return "com" + SEPARATOR;
    }

    public static String getAuthorPrefix() {
        return "jdoe" + SEPARATOR;
    }

    public static String getCalculatorPrefix() {
        return "calculator" + SEPARATOR;
    }

    public static String getVendorPrefix() {
        return "contoso" + SEPARATOR;
    }

    public static String getCalcPrefix() {
        return "calc" + SEPARATOR;
    }

    public static String getCasioPrefix() {
        return "casio" + SEPARATOR;
    }

    public static String getFx991Prefix() {
        return "fx991" + SEPARATOR;
    }

    public static String getEsPrefix() {
        return "es" + SEPARATOR;
    }

    public static String getAuthorAliasPrefix() {
        return "janedoe" + SEPARATOR;
    }

    public static String getToolPrefix() {
        return "tool" + SEPARATOR;
    }
}
