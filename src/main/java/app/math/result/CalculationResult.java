/*
 * Contract for an evaluated result: exactness flags, a format name, stored and display term lists,
 * terms rebuilt from settings, plus ResultConverter's conversions.
 */
package app.math.result;

import android.content.Context;

import java.io.Serializable;

import app.model.ExpressionList;
import app.settings.Element2;

public interface CalculationResult extends ResultConverter, Serializable, Cloneable {
	boolean isExact();

	boolean isApproximate();

	String getFormatName(Context context);

	ExpressionList buildTerms(Element2 settings);

	ExpressionList getTerms();

	ExpressionList getDisplayTerms();

	@Override
	boolean equals(Object that);
}
