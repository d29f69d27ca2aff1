package app.series;

import app.primes.PrimeTable;

public class SquarefreeSeries {
	private PrimeTable primes = PrimeTable.getInstance();
	private long current;
	private long scale;
	public SquarefreeSeries(long scale) {
		super();
		this.scale = scale;
	}
	/**
	 * Until reset() runs, current is 0, so the first next() returns 0 times scale.
	 */
	public void reset() {
		current = 1;
	}
	/**
	 * Returns the current square-free number multiplied by the scale
	 * and advances to the next square-free number.
	 */
	public Long next() {
		// The value returned is the one held before advancing.
		long current = this.current;
		boolean isSquarefree = false;
		do {
			++this.current;
			isSquarefree = true;
			long n = this.current;
			long p = 2;
			for(int i = 0; true; ) {
				if(p * p > n) break;
				if(n % p == 0) {
					n /= p; // divide out one factor p
					// A second division by p means p squared divides it: 12 becomes 6, which is
					// still even.
					if(n % p == 0) {
						isSquarefree = false;
						break;
					};
				}
				p = primes.getPrime(++i);
			}
		} while(!isSquarefree);
		return current * scale;
	}
	
}
