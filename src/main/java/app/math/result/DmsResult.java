/*
 * Holds an angle in degrees, minutes and seconds along with the term list it came from. getTerms
 * returns those stored terms. getDisplayTerms, buildTerms and toString all build the same degree,
 * minute and second token sequence, in which the seconds are fixed to two decimal places.
 */
package app.math.result;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FilterInputStream;

import app.format.ExpandSolver;
import app.model.ExpressionList;
import app.settings.Element2;
import math.expr.token.StringToken;
import math.expr.token.Tokens;
import parser.token.NumberToken;

public class DmsResult extends AbstractResult {
	public Iterable items;
	private final ExpressionList input2;
	private final long degrees;
	private final long minutes;
	private final double seconds;

	public DmsResult(ExpressionList exp, long deg, long min, double sec) {
		// The given list becomes the stored terms; the three numbers are used only for display.
		this.input2 = new ExpressionList(exp);
		this.degrees = deg;
		this.minutes = min;
		this.seconds = sec;
	}

	@Override
	public ExpressionList buildTerms(Element2 settings) {
		// The settings are ignored; the display form is built the same way every time.
		return this.getDisplayTerms();
	}

	protected FilterInputStream getStream() {
		return null;
	}

	@Override
	public String getFormatName(Context context) {
		return context == null ? "output_format_dms" : context.getString(R.string.output_format_dms);
	}

	@Override
	public ExpressionList getTerms() {
		return this.input2;
	}

	@Override
	public ExpressionList getDisplayTerms() {
		NumberToken d = new NumberToken(Long.valueOf(this.degrees));
		NumberToken m = new NumberToken(Long.valueOf(this.minutes));
		// Seconds become a StringToken from formatFixed with 2 places, while degrees and minutes
		// stay NumberTokens.
		StringToken s = new StringToken(ExpandSolver.formatFixed(this.seconds, 2));
		ExpressionList exprs = new ExpressionList();
		exprs.add(d);
		exprs.add(Tokens.createDegree());
		exprs.add(m);
		exprs.add(Tokens.createMinute());
		exprs.add(s);
		exprs.add(Tokens.createSecond());
		return exprs;
	}

	@Override
	public String toString() {
		return this.getDisplayTerms().toString();
	}
}
