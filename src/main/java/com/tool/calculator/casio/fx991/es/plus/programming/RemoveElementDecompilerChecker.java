/*
 * Declares an empty generic class with one type parameter and no members.
 */
package com.tool.calculator.casio.fx991.es.plus.programming;

public class RemoveElementDecompilerChecker<T> {
}
