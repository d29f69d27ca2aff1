package app.view.button;

import app.keyboard.ButtonLabel;

import java.util.ArrayList;

public interface MultiButtonView {
	/**
	 * set current mode of button
	 * 
	 * @param mode {@link ButtonMode}
	 */
	void setMode(ButtonMode mode);

	/**
	 * create mode, add command to button
	 * 
	 * @param commands commands to add
	 */
	void addCommands(ButtonDescriptor... commands);

	boolean isVisible();

	void reset();

	int getId();

	void setCommands(ArrayList<ButtonDescriptor> commands);

	/**
	 * set label of the button
	 * 
	 * @param label {@link ButtonLabel}
	 */
	void setLabel(ButtonLabel label);

	void setTextSizeScale(float textSizeScale);

}
