/*
 * Binds eight keys of a calculator layout that each open a list of functions for one category.
 * Four keys call the command handler's show methods with the pressed view and pass their Boolean
 * result on; the other four ask the activity to show a list taken from a string-array resource and
 * report false. Each key found gets a single NORMAL descriptor and is registered through
 * bindButton, and convertView forwards to bindKeys.
 */
package app.calc.menu;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.function.ActionCallback;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

/**
 * Mathematical functions menu Implementation
 */
public class MathMenu extends BaseMenu implements ActionCallback {

  /**
   * Mathematical functions menu Implementation
   * @param caller Parent activity
   */
  public MathMenu( ScienceCalculatorActivity caller ) {
    super( caller );
  }

  /**
   * Binds the buttons that open the function category lists
   * @param controller unused
   * @param view View containing buttons
   * @return always false
   */
  public Boolean bindKeys(Object controller, View view) {
    // A null view returns false at once; ids missing from the layout are skipped one by one, so a
    // partial layout binds what it contains.
    if (view == null) return false;
    MultiButtonView btn = (MultiButtonView) view.findViewById(R.id.btn_linear_algebra_functions);
    if (btn != null) {
      btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys(Object v, View h) {
          // h is the view passed to the callback when it runs, not the layout view given to
          // bindKeys, and it is handed on to the handler; getMenu is looked up on each press.
          return getMenu().showLinearAlgebraFunctions(h);
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }));
      bindButton(btn);
    }
    btn = (MultiButtonView) view.findViewById(R.id.btn_number_theory_functions);
    if (btn != null) {
      btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys(Object v, View h) {
          return getMenu().showNumberTheoryFunctions(h);
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }));
      bindButton(btn);
    }
    btn = (MultiButtonView) view.findViewById(R.id.btn_other_functions);
    if (btn != null) {
      btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys(Object v, View h) {
          return getMenu().showOtherFunctions(h);
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }));
      bindButton(btn);
    }
    // The boolean key goes through the handler like the first three, rather than through a
    // resource array.
    btn = (MultiButtonView) view.findViewById(R.id.btn_boolean_functions);
    if (btn != null) {
      btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys(Object v, View h) {
          return getMenu().showBooleanFunctions(h);
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }));
      bindButton(btn);
    }
    btn = (MultiButtonView) view.findViewById(R.id.btn_combinatorics_functions);
    if (btn != null) {
      btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys(Object v, View h) {
          // MathMenu.this is required: inside this callback a bare controller would resolve to the
          // Object parameter of the enclosing bindKeys, not to the activity field.
          MathMenu.this.controller.showFunctionList(R.array.Combinatoric, h);
          return false;
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }));
      bindButton(btn);
    }
    btn = (MultiButtonView) view.findViewById(R.id.btn_special_functions);
    if (btn != null) {
      btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys(Object v, View h) {
          MathMenu.this.controller.showFunctionList(R.array.SpecialFunctions, h);
          return false;
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }));
      bindButton(btn);
    }
    btn = (MultiButtonView) view.findViewById(R.id.btn_algebra_functions);
    if (btn != null) {
      btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys(Object v, View h) {
          // The algebra key opens the Polynomial array, and the combinatorics key above opens
          // Combinatoric; the array ids, not the key ids, choose which list is shown.
          MathMenu.this.controller.showFunctionList(R.array.Polynomial, h);
          return false;
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }));
      bindButton(btn);
    }
    btn = (MultiButtonView) view.findViewById(R.id.btn_statistics_functions);
    if (btn != null) {
      btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys(Object v, View h) {
          // Statistics, like the other resource-backed keys, returns false no matter what
          // showFunctionList does.
          MathMenu.this.controller.showFunctionList(R.array.Statistics, h);
          return false;
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }));
      bindButton(btn);
    }
    // Always false, whether or not any key was bound.
    return false;
  }

  /**
   call bind keys;
   * @param controller
   * @param view */
  @Override
  public Object convertView(Object controller, View view) {
    // The ActionCallback entry; the controller argument reaches bindKeys but is not read there.
    return bindKeys(controller, view);
  }

  public IllegalStateException openOutputStream() {
    return null;
  }

  protected Class getType() {
    return null;
  }
}
