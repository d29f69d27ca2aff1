/*
 * Binds the complex-number keys, conjugate and gamma, of a calculator layout. Conjugate gets three
 * named commands built by the activity's createCommand, one per mode, while gamma mixes a named
 * command with callbacks into the command handler; every key found is then registered through
 * bindButton. convertView forwards to bindKeys.
 */
package app.calc.menu;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.function.ActionCallback;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.InvalidMarkException;

/**
 * Complex menu - Complex number operations menu providing conjugate and gamma functions
 */
public class ComplexMenu extends BaseMenu implements ActionCallback {

  /**
   * Creates the menu for the given activity.
   * @param caller Parent activity
   */
  public ComplexMenu( ScienceCalculatorActivity caller ) {
    super( caller );
  }

  protected UnsupportedEncodingException lastEncodingError;

  /**
   * binds menu specific support keys ;
   * @param controller unused
   * @param view Target view containing buttons
   * @return always false
   */
  public Boolean bindKeys( Object controller, View view ) {
    // A null view returns false before any lookup, and missing keys are skipped individually.
    // this.controller is needed because the parameter named controller shadows the activity field.
    if( view == null ) return false;
    MultiButtonView item = ( MultiButtonView )view.findViewById( R.id.btn_conjugate );
    if( item != null ) {
      // createCommand takes the mode and a function name; the conjugate key gets NORMAL, SHIFT and
      // ALPHA commands, in that order.
      item.addCommands( this.controller.createCommand( ButtonMode.NORMAL, "Conjugate" ) );
      item.addCommands( this.controller.createCommand( ButtonMode.SHIFT,  "Re" ) );
      item.addCommands( this.controller.createCommand( ButtonMode.ALPHA,  "Im" ) );
      bindButton( item );
    }
    item = ( MultiButtonView )view.findViewById( R.id.btn_gamma );
    if( item != null ) {
      item.addCommands( this.controller.createCommand( ButtonMode.NORMAL, "Gamma" ) );
      // The ALPHA and SHIFT gamma actions go through the handler fetched by getMenu at press time
      // and always report false.
      item.addCommands( new ButtonDescriptor( ButtonMode.ALPHA, new ActionCallback() {
          public Boolean bindKeys( Object v, View h ) {
            getMenu().onGammaAlpha();
            return false;
          }
          @Override
          public Object convertView(Object controller, View view) {
            return bindKeys(controller, view);
          }
        } ));
      item.addCommands( new ButtonDescriptor( ButtonMode.SHIFT, new ActionCallback() {
          public Boolean bindKeys( Object v, View h )
          {
            getMenu().onGammaShift();
            return false;
          }
          @Override
          public Object convertView(Object controller, View view) {
            return bindKeys(controller, view);
          }
        } ));
      bindButton( item );
    }
    // Always false; a caller cannot tell from it whether any key was found.
    return false;
  }

  /**
   * call bind keys
   * @param controller
   * @param view
   * @return result of bindKeys
   */
  @Override
  public Object convertView(Object controller, View view) {
    return bindKeys( controller, view );
  }

  private StringBuffer formatLabel( ) {
    return null;
  }

  private ObjectOutputStream openLog( ) {
    return null;
  }

  public InvalidMarkException getMarkError( ) {
    return null;
  }

  protected Long getSequence( ) {
    return null;
  }
}
