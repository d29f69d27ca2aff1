package app.calc.menu;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.function.ActionCallback;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

import java.io.NotSerializableException;
import java.io.Writer;

/**
 * Function list menu - Interface for displaying and selecting from available mathematical functions
 */
public class FuncListMenu extends BaseMenu implements ActionCallback {

  /**
   * Function list menu
   * Initializes with parent calculator activity reference
   *
   * @param caller Parent ScienceCalculatorActivity
   */

  public FuncListMenu( final ScienceCalculatorActivity caller )
  {
    super( caller );
  }

  /**
   * Binds the function list button found in the view.
   * @param view Target view containing buttons */
  private void bindFuncList(View view) {
    MultiButtonView btn = (MultiButtonView) view.findViewById(R.id.btn_func_list);
    if (btn != null) {
      btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys(Object v, View h) {
          getMenu().openFunctionList();
          return false;
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }));
      bindButton(btn);
    }
  }

  public NotSerializableException serializeError;

  public OutOfMemoryError memoryFault;

  @Override
  public Object convertView(Object controller, View view) {
    return bindKeys(controller, view);
  }

  /**
   * Binds the function list key.
   * @param action unused
   * @param value Target view containing buttons
   * @return always true
   */
  public Boolean bindKeys( Object action, View value ) {
    bindFuncList(value);
    return true;
  }

  private Writer writer;

  public InternalError internalFault;

}
