/*
 * Final package-private holder of an amount, a DoubleBuffer, an InternalError and a transient
 * Month.
 */
package units.rates;

import java.nio.DoubleBuffer;
import java.time.Month;

final class CurrencyHolder {

	public Double amount;

	public DoubleBuffer doubleBuffer;

	public InternalError internal;
	
	transient Month month;

}
