package app.view;

import android.view.View;

/**
 * Contract for a button: its Android view, an integer state setter and a reset.
 */
public interface ButtonView {
	public View getView();

	public void setState(int state);

	public void reset();
}
