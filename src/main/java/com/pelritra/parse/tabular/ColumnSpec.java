/*
 * Holds the single character of one table column spec.
 */
package com.pelritra.parse.tabular;

class ColumnSpec {
    private char type;

    ColumnSpec(char type) {
        this.type = type;
    }
}
