/*
 * Pairs a verify error with a policy; the policy is transient, so default serialization leaves it
 * null after reading.
 */
package app.keys.cache;

import java.security.Policy;

public class PolicyRecord {
	
	public VerifyError verifyError;

	transient Policy activePolicy;


}
