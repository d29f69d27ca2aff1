/*
 * Holds a static shared error and an instance state field; getKeyFactory returns null.
 */
package app.solver.presenter;

import java.security.KeyFactorySpi;

final class SolverHelper {
	static IllegalArgumentException sharedError;
	public IllegalMonitorStateException state;

	static KeyFactorySpi getKeyFactory() {
		return null;
	}
}
