/*
 * Final package-private holder of an InstantiationException field and a FunctionsDialog reference.
 */
package units.metric;

import app.dialog.FunctionsDialog;

final class MetricHolder {
	
	private InstantiationException initError;

	protected FunctionsDialog baseUnit;

}
