/*
 * Wires six calculus and expression keys of a calculator layout to the command handler of the
 * owning activity. bindKeys looks up each key by resource id, attaches one ButtonDescriptor per
 * input mode whose callback calls into the handler returned by getMenu, and then registers the key
 * through bindButton. convertView forwards to bindKeys, so the menu itself can be used wherever an
 * ActionCallback is expected. Keys absent from the layout are skipped, so any subset of the ids
 * may be present.
 */
package app.calc.menu;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.function.ActionCallback;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

import java.io.FilterOutputStream;

/**
 * Calculus menu Implementation - Provides buttons for integral, derivative, factor, expand, simplify and graph
 */
public class CalculusMenu extends BaseMenu implements ActionCallback {

  /**
   * Calculus menu Implementation constructor.
   * @param controller Parent ScienceCalculatorActivity instance
   */
  public CalculusMenu( final ScienceCalculatorActivity controller ) {
    // Stores the activity in BaseMenu; bindButton reads it at binding time and getMenu reads it on
    // each press, so it must be non-null before bindKeys runs.
    super( controller );
  }

  public StringBuilder output;

  private FilterOutputStream logStream;

  private StringBuilder changeBuffer;

  private IncompatibleClassChangeError getChangeError() {
    return null;
  }

  private IllegalAccessException getAccessError() {
    return null;
  }

  private Double getPrecision() {
    return null;
  }

  protected Double scale;

  /**
   Binds the calculus and expression keys.
   * @param controller unused
   * @param view Target view containing buttons
   * @return always false */
  public Boolean bindKeys( Object controller, View view ) {
    // The view must be non-null, since findViewById is called on it with no check here. The
    // parameter named controller shadows the activity field but is never read; callbacks reach the
    // activity through getMenu.
    MultiButtonView btn = ( MultiButtonView )view.findViewById( R.id.btn_undefined_integral );
    if( btn != null ) {
      // getMenu is evaluated inside the callback, so the handler is fetched from the activity on
      // each press rather than captured at binding time. Insert actions report false whatever the
      // handler does.
      btn.addCommands( new ButtonDescriptor( ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys( Object v, View h ) {
          getMenu().insertIntegral();
          return false;
        }
        @Override
        public Object convertView( Object controller, View view ) {
          // convertView forwards to this callback's own bindKeys, so the Boolean comes back boxed
          // as an Object.
          return bindKeys(controller, view);
        }
      }
        ) );
      bindButton( btn );
    }

    btn = ( MultiButtonView )view.findViewById( R.id.btn_symbolic_derivative );
    if( btn != null ) {
      btn.addCommands( new ButtonDescriptor( ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys( Object v, View h )
        {
          getMenu().insertDerivative();
          return false;
        }
        @Override
        public Object convertView( Object controller, View view ) {
          return bindKeys( controller, view );
        }
      }
        ) );
      // A second descriptor gives the same key a SHIFT action; each descriptor carries its own
      // mode, and the key is registered only after both are added.
      btn.addCommands( new ButtonDescriptor( ButtonMode.SHIFT, new ActionCallback() {
              public Boolean bindKeys( Object v, View h )
              {
                getMenu().onDerivativeShift();
                return false;
              }
              @Override
              public Object convertView( Object controller, View view ) {
                return bindKeys( controller, view );
              }
            }
        ) );
      bindButton( btn );
    }

    btn = ( MultiButtonView )view.findViewById( R.id.btn_factor_expr );
    if( btn != null ) {
      btn.addCommands( new ButtonDescriptor( ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys( Object v, View h )
        {
          // Unlike the insert actions, factor, expand, simplify and graph pass the handler's
          // Boolean result through to the caller.
          return getMenu().factorExpression();
        }
        @Override
        public Object convertView( Object controller, View view ) {
          return bindKeys( controller, view );
        }
      }
        ) );
      btn.addCommands( new ButtonDescriptor( ButtonMode.SHIFT, new ActionCallback() {
              public Boolean bindKeys( Object v, View h )
              {
                getMenu().onFactorShift();
                return false;
              }
              @Override
              public Object convertView( Object controller, View view ) {
                return bindKeys( controller, view );
              }
            }
        ) );
      bindButton( btn );
    }

    btn = ( MultiButtonView )view.findViewById( R.id.btn_expand_expr );
    if( btn != null ) {
      btn.addCommands( new ButtonDescriptor( ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys( Object v, View h )
        {
          return getMenu().expandExpression();
        }
        @Override
        public Object convertView( Object controller, View view ) {
          return bindKeys( controller, view );
        }
      }
        ) );
      btn.addCommands( new ButtonDescriptor( ButtonMode.SHIFT, new ActionCallback() {
              public Boolean bindKeys( Object v, View h )
              {
                getMenu().onExpandShift();
                return false;
              }
              @Override
              public Object convertView( Object controller, View view ) {
                return bindKeys( controller, view );
              }
            }
        ) );
      bindButton( btn );
    }

    btn = ( MultiButtonView )view.findViewById( R.id.btn_simplify_expr );
    if( btn != null ) {
      btn.addCommands( new ButtonDescriptor( ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys( Object v, View h ) {
          return getMenu().simplifyExpression();
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }
        ));
      // Simplify and graph get only a NORMAL descriptor.
      bindButton( btn );
    }

    btn = ( MultiButtonView )view.findViewById( R.id.btn_graph );
    if( btn != null ) {
      btn.addCommands( new ButtonDescriptor( ButtonMode.NORMAL, new ActionCallback() {
        public Boolean bindKeys( Object v, View h )
        {
          return getMenu().showGraph();
        }
        @Override
        public Object convertView(Object controller, View view) {
          return bindKeys(controller, view);
        }
      }
        ));
      bindButton( btn );
    }

    // Returns false even when every key was bound, so the result carries no success information.
    return false;
  }

  /**
   call bind keys;
   * @param controller
   * @param view */
    @Override
    public Object convertView(Object controller, View view) {
      // Entry point used through ActionCallback; the controller argument is passed along, but
      // bindKeys ignores it.
      return bindKeys(controller, view);
    }

  public Runnable getTask() {
    return null;
  }
}
