package app.view.button;

import app.function.ActionCallback;

/**
 * Pairs a ButtonMode with the action that button runs in that mode. MultiButtonViewImpl picks
 * among these by getMode. Both fields are final, so a descriptor never changes after construction.
 */
public class ButtonDescriptor {
	/**
	 * mode of button
	 */
	private final ButtonMode mMode;

	/**
	 * action of the button in this mode
	 */
	private final ActionCallback<Boolean, Object> mAction;

	public ButtonDescriptor(ButtonMode mode, ActionCallback<Boolean, Object> action) {
		this.mMode = mode;
		this.mAction = action;
	}

	public ButtonMode getMode() {
		return mMode;
	}

	public ActionCallback<Boolean, Object> getAction() {
		return mAction;
	}

	@Override
	public String toString() {
		return "ButtonDescriptor{" + "mMode=" + mMode + ", mAction=" + mAction + '}';
	}
}
