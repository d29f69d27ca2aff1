package com.mivavel.parser;

/**
 * TeX parsing exception.
 */
public class ParseException extends java.lang.Exception {

}
