/*
 * SimpleResult built from separate result and display lists that reports the decimal format name;
 * without a Context it returns the key text itself.
 */
package app.math.result;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.PrintStream;

import app.model.ExpressionList;

public class RealResult extends SimpleResult {
	private Number number;

	public RealResult(ExpressionList result, ExpressionList display) {
		super(result, display);
	}

	protected PrintStream getPrintStream() {
		return null;
	}

	@Override
	public String getFormatName(Context context) {
		return context == null ? "output_format_decimal" : context.getString(R.string.output_format_decimal);
	}

	protected Appendable getAppendable() {
		return null;
	}

	protected Integer getInteger() {
		return null;
	}
}
