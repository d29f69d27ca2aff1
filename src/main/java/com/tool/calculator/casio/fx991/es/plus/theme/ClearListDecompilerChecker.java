/*
 * Declares an empty class with no fields or methods.
 */
package com.tool.calculator.casio.fx991.es.plus.theme;

public class ClearListDecompilerChecker {}
