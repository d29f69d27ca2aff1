/*
 * Drives one calculator button view that has a descriptor for each input mode. setMode picks the
 * matching descriptor, or falls back to NORMAL, and isVisible asks that descriptor's action about
 * the view. setLabel writes main, shift and alpha content either into the button's own children or
 * into a label row beside it in the parent layout.
 */
package app.view.button;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.utils.AppLogger;
import com.tool.calculator.casio.fx991.es.plus.ViewSettings;
import com.tool.calculator.casio.fx991.es.plus.view.calcbutton.ImageCalcButton;
import com.tool.calculator.casio.fx991.es.plus.view.calcbutton.TextCalcButton;

import app.keyboard.ButtonLabel;
import app.text.HtmlFormatter;

import java.util.ArrayList;

/**
 * The button is multi mode depend on state of button
 */
public class MultiButtonViewImpl implements MultiButtonView {
	/**
	 * Tag used only for debug error logging in setLabel.
	 */
	private static final String TAG = "MultiButtonViewImpl";
	/**
	 * commands of the button, one per mode
	 */
	private ArrayList<ButtonDescriptor> commands = new ArrayList<>();

	/**
	 * current action will perform when user click on button
	 */
	private ButtonDescriptor currentDescriptor;

	/**
	 * view of button
	 */
	private final View view;

	/**
	 * For labels to apply, the view must be a ViewGroup or have ViewGroup parents; getId delegates
	 * to it.
	 */
	public MultiButtonViewImpl(View view) {
		this.view = view;
	}

	/**
	 * Chooses a setter by view type, then by content type. An Integer is treated as a resource id,
	 * and any other content clears the view. Views of neither button type are left untouched,
	 * including a null view.
	 */
	private void applyContent(View textView, Object content) {
		if (textView instanceof TextCalcButton) {
			if (content instanceof CharSequence) {
				((TextCalcButton) textView).setText((CharSequence) content);
			} else if (content instanceof Integer) {
				// A missing resource id throws Resources.NotFoundException, which setLabel
				// catches.
				String string = view.getResources().getString((Integer) content);
				CharSequence text = string;
				// Only strings containing a closing tag or a self-closing tag are parsed as HTML.
				// For example, x<sup>2</sup> is parsed because it contains </, while plain x2 is
				// set as is.
				if (string.contains("</") || string.contains("/>")) {
					text = HtmlFormatter.fromHtml(text);
				}
				((TextCalcButton) textView).setText(text);
			} else {
				((TextCalcButton) textView).setText(null);
			}
		} else if (textView instanceof ImageCalcButton) {
			if (content instanceof Bitmap) {
				((ImageCalcButton) textView).setImageBitmap((Bitmap) content);
			} else if (content instanceof Integer) {
				((ImageCalcButton) textView).setImageResource((Integer) content);
			} else {
				((ImageCalcButton) textView).setImageDrawable(null);
			}
		}
	}

	private void applyLabel(ButtonLabel label) {
		View main = null;
		View top;
		// With no children, main stays null and applyContent ignores it. With one child, that
		// child is the main label. With two or more, child 0 is the top area and child 1 is the
		// main label.
		if (((ViewGroup) view).getChildCount() <= 1) {
			if (((ViewGroup) view).getChildCount() == 1) {
				main = ((ViewGroup) view).getChildAt(0);
			}
		} else {
			top = ((ViewGroup) view).getChildAt(0);
			//top label
			main = ((ViewGroup) view).getChildAt(1); // main label
			// A single top text shows shift when present, else alpha; if both are null it keeps
			// its previous content.
			if (top instanceof TextCalcButton) {
				if (label.getShift() != null) {
					applyContent(top, label.getShift());
				} else if (label.getAlpha() != null) {
					applyContent(top, label.getAlpha());
				}
			} else if (top instanceof ViewGroup) {
				if (((ViewGroup) top).getChildCount() > 0) {
					View shiftLabel = ((ViewGroup) top).getChildAt(0); // shift
					if (label.getShift() != null) {
						applyContent(shiftLabel, label.getShift());
					} else {
						// A missing shift clears the first top label with an empty string, while a
						// missing alpha removes the second one with GONE.
						applyContent(shiftLabel, "");
					}
					if (((ViewGroup) top).getChildCount() > 1) {
						View alphaLabel = ((ViewGroup) top).getChildAt(1); // alpha
						if (label.getAlpha() == null) {
							alphaLabel.setVisibility(View.GONE);
						} else {
							alphaLabel.setVisibility(View.VISIBLE);
							applyContent(alphaLabel, label.getAlpha());
						}
					}
				}
			}
		}
		// The main label is applied last, whatever layout the top area had.
		applyContent(main, label.getMain()); //main label
	}

	private void applyParentLabel(ButtonLabel label) {
		ViewGroup texts = (ViewGroup) view.getParent();
		// With at most two siblings there is no label row, so only the main content is written to
		// the button itself.
		if (texts.getChildCount() <= 2) {
			applyContent(view, label.getMain());
			return;
		}
		ViewGroup parentOfTexts = (ViewGroup) texts.getParent();
		// The label row is the sibling just before the buttons' container in the grandparent. If
		// the container comes first, the index is -1, getChildAt returns null and the row step is
		// skipped.
		View rootView = parentOfTexts.getChildAt(parentOfTexts.indexOfChild(texts) - 1);
		int indexOfButton = texts.indexOfChild(view);

		if (rootView instanceof ViewGroup) {
			// The row child at the button's own index holds its labels; a button at index 3 uses
			// row child 3.
			View firstChild = ((ViewGroup) rootView).getChildAt(indexOfButton);
			if (firstChild instanceof TextCalcButton) {
				if (label.getShift() != null) {
					((TextCalcButton) firstChild).setVisibility(View.VISIBLE);
					applyContent(firstChild, label.getShift());
				} else if (label.getAlpha() == null) {
					// Hiding happens only for enabled labels, so a disabled label keeps whatever
					// visibility it had. INVISIBLE keeps the space, unlike the GONE used for alpha
					// below.
					if (label.isEnabled())
						firstChild.setVisibility(View.INVISIBLE);
				} else {
					((TextCalcButton) firstChild).setVisibility(View.VISIBLE);
					applyContent(firstChild, label.getAlpha());
				}
			} else if (firstChild instanceof ViewGroup) {
				if (((ViewGroup) firstChild).getChildCount() > 0) {
					View topLabel = ((ViewGroup) firstChild).getChildAt(0); // shift
					if (label.getShift() != null) {
						topLabel.setVisibility(View.VISIBLE);
						applyContent(topLabel, label.getShift());
					} else {
						if (label.isEnabled())
							topLabel.setVisibility(View.INVISIBLE);
					}
					if (((ViewGroup) firstChild).getChildCount() > 1) {
						View bottomLabel = ((ViewGroup) firstChild).getChildAt(1); // alpha

						if (label.getAlpha() == null) {
							if (label.isEnabled()) {
								bottomLabel.setVisibility(View.GONE);
							}
						} else {
							bottomLabel.setVisibility(View.VISIBLE);
							applyContent(bottomLabel, label.getAlpha());
						}
					}
				}
			}
		}
		// The button's main content is set after its labels.
		applyContent(view, label.getMain());
	}

	@Override
	public void setMode(ButtonMode mode) {
		// The first pass takes the first descriptor whose mode matches exactly.
		for (ButtonDescriptor comment : commands) {
			if (comment.getMode().equals(mode)) {
				this.currentDescriptor = comment;
				return;
			}
		}
		// With no exact match, the first NORMAL descriptor is used, so pressing SHIFT on a button
		// with only NORMAL and ALPHA runs NORMAL. With no NORMAL either, the current descriptor is
		// left as it was.
		for (ButtonDescriptor comment : commands) {
			if (comment.getMode().equals(ButtonMode.NORMAL)) {
				this.currentDescriptor = comment;
				break;
			}
		}
	}

	@Override
	public void addCommands(ButtonDescriptor... commands) {
		// Adds to the existing list without checking duplicates. Each NORMAL descriptor becomes
		// current as it is added, so the last NORMAL wins here, while setMode later picks the
		// first.
		for (ButtonDescriptor c : commands) {
			this.commands.add(c);
			if (c.getMode() == ButtonMode.NORMAL) {
				this.currentDescriptor = c;
			}
		}
	}

	@Override
	public boolean isVisible() {
		ButtonDescriptor descriptor;
		// When ViewSettings.useFirstCommand is set, the first descriptor is used whatever the
		// mode. An empty list then throws IndexOutOfBoundsException instead of returning false.
		if (ViewSettings.useFirstCommand) {
			descriptor = commands.get(0);
		} else {
			descriptor = currentDescriptor;
			if (descriptor == null) {
				return false;
			}
		}

		// Visibility is whatever the action's convertView returns when given null and this
		// button's view.
		return descriptor.getAction().convertView(null, view);
	}

	@Override
	public void reset() {
		// Afterwards isVisible returns false, unless useFirstCommand makes it read the now empty
		// list.
		commands.clear();
		currentDescriptor = null;
	}

	@Override
	public int getId() {
		return view.getId();
	}

	@Override
	public void setCommands(ArrayList<ButtonDescriptor> commands) {
		// Keeps the caller's list itself, so later addCommands calls also add to that list.
		this.commands = commands;
		this.currentDescriptor = null;

		// The first NORMAL entry becomes current; without one, current stays null until setMode
		// finds a match.
		for (ButtonDescriptor commandMode : commands) {
			if (commandMode.getMode().equals(ButtonMode.NORMAL)) {
				this.currentDescriptor = commandMode;
				break;
			}
		}
	}

	@Override
	public void setTextSizeScale(float textSizeScale) {

	}

	@Override
	public void setLabel(ButtonLabel label) {
		// A null label leaves the button unchanged.
		if (label == null)
			return;
		// Any exception, such as a parent that is not a ViewGroup or a missing resource, is
		// swallowed. It is logged only in debug builds, so a label may be left partly applied.
		try {
			if (view instanceof ViewGroup) {
				applyLabel(label);
			} else {
				applyParentLabel(label);
			}
		} catch (Exception e) {
			if (AppLogger.DEBUG) AppLogger.error(TAG, "setButtonLabel: " + this.toString(), e);
		}
	}
}
