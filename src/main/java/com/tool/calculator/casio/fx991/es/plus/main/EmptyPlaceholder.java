/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.tool.calculator.casio.fx991.es.plus.main;

public class EmptyPlaceholder {
}
