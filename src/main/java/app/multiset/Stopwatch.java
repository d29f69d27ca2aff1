/*
 * Measures wall-clock milliseconds between successive lap calls; reset restarts timing from now.
 */
package app.multiset;

public class Stopwatch {
	private long start, last;

	public Stopwatch() {
		reset();
	}

	public void reset() {
		start = last = System.currentTimeMillis();
	}

	public long lap() {
		long t = last;
		last = System.currentTimeMillis();
		return last - t;
	}
}
