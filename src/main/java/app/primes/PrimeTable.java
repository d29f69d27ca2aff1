/*
 * A process-wide list of primes, extended on demand by trial division; getInstance and getPrime
 * are both synchronized, so growth and reads of the shared list happen under a lock.
 */
package app.primes;

import java.util.ArrayList;

/**
 * The primes in order, getPrime(0) being 2; the table grows as higher indices are asked for.
 */
public class PrimeTable {
    private static PrimeTable instance;

    private final ArrayList<Long> primes = new ArrayList<>();

    private PrimeTable() {
        primes.add(2L);
    }

    public static synchronized PrimeTable getInstance() {
        if (instance == null) {
            instance = new PrimeTable();
        }
        return instance;
    }

    public synchronized long getPrime(int index) {
        long candidate = primes.get(primes.size() - 1);
        while (primes.size() <= index) {
            candidate++;
            boolean prime = true;
            for (long p : primes) {
                // Only primes up to the square root are tried, and the list already holds every
                // prime below the candidate. Example: index 3 tests 3, 4, 5, 6 and 7 after 2 and
                // returns 7.
                if (p * p > candidate) break;
                if (candidate % p == 0) {
                    prime = false;
                    break;
                }
            }
            if (prime) primes.add(candidate);
        }
        return primes.get(index);
    }
}
