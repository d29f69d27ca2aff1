/*
 * Callback through which a unit list reports the unit whose row was tapped.
 */
package app.ui;

import app.unit.ConversionUnit;

public interface OnUnitSelectedListener {

    void onUnitSelected(ConversionUnit unit);

}
