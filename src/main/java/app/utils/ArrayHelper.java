package app.utils;

import java.io.FilterWriter;
import java.io.PrintStream;

public class ArrayHelper {
	/**
	 * Calls equals on each element in order, so a null element throws NullPointerException once it
	 * is reached; a null value returns false.
	 */
	public static <E> boolean contains(E[] array, E value) {
		for (E object : array) {
			if (object.equals(value)) {
				return true;
			}
		}

		return false;
	}

	protected InterruptedException interruptError;
	protected FilterWriter fallbackWriter;
	public Runtime runtime;
	public FilterWriter writer;

	/**
	 * Returns null, not a stream.
	 */
	public PrintStream getOutput() {

		return null;
	}
}
