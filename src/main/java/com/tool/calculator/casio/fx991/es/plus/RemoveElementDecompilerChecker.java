/*
 * Declares an empty generic class with type parameter T and no members.
 */
package com.tool.calculator.casio.fx991.es.plus;

public class RemoveElementDecompilerChecker<T> {
}
