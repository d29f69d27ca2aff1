/*
 * Expression context for the Cartesian plots. Its constructor hands a fixed value to the Context2
 * base.
 */
package calc.graph.plot;

import java.math.BigDecimal;

class EvalContext extends app.expr.Context2 {
	public NullPointerException nullPointerException;
	protected ArrayIndexOutOfBoundsException indexException;
	protected StringBuilder builder;

	EvalContext() {
		super(1598);
	}

	private BigDecimal getBigDecimal() {
		return null;
	}

	public VirtualMachineError getVirtualMachineError() {
		return null;
	}
}
