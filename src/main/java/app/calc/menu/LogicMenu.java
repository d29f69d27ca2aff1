/*
 * Binds six logic keys of a calculator layout, giving each a normal-mode command and
 * alternate-mode commands for comparisons, extrema and signs. Commands come from the activity's
 * createCommand or createPrefixCommand and take either an operator or constant object from the
 * factories or a plain function name. Each key found is registered through bindButton, and
 * convertView forwards to bindKeys.
 */
package app.calc.menu;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.function.ActionCallback;
import app.math.symbol.ConstantFactory;
import expr.operator.OperatorFactory;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

/**
 * Logic menu Implementation
 */
public class LogicMenu extends BaseMenu implements ActionCallback {

  /**
   * Logic menu Implementation constructor.
   * @param caller Parent activity
   */
  public LogicMenu( ScienceCalculatorActivity caller ) {
    super( caller );
  }

  private Short getCode() {
    return null;
  }

  /**
   Binds the logic, comparison and boolean constant keys.
   * @param controller unused
   * @param view Target view containing buttons
   * @return always false
   */
  public Boolean bindKeys(Object controller, View view ) {
    // Returns false on a null view before any lookup. this.controller reaches the activity field,
    // since the Object parameter named controller shadows it.
    if( view == null ) return false;
    MultiButtonView item = ( MultiButtonView )view.findViewById( R.id.btn_logic_and );
    if( item != null ) {
      // The and key carries the less-than pair in SHIFT and ALPHA; the or key below carries the
      // greater-than pair, and the xor key carries equality and inequality.
      item.addCommands( this.controller.createCommand( ButtonMode.NORMAL, OperatorFactory.createAnd() ) );
      item.addCommands( this.controller.createCommand( ButtonMode.SHIFT,  OperatorFactory.createLessThan()   ) );
      item.addCommands( this.controller.createCommand( ButtonMode.ALPHA,  OperatorFactory.createLessEqual() ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_logic_or );
    if( item != null ) {
      item.addCommands( this.controller.createCommand( ButtonMode.NORMAL, OperatorFactory.createOr() ) );
      item.addCommands( this.controller.createCommand( ButtonMode.SHIFT,  OperatorFactory.createGreaterThan()   ) );
      item.addCommands( this.controller.createCommand( ButtonMode.ALPHA,  OperatorFactory.createGreaterEqual() ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_logic_xor );
    if( item != null ) {
      // Xor has no factory operator here and is passed as a name string, unlike and and or.
      item.addCommands( this.controller.createCommand( ButtonMode.NORMAL, "Xor" ) );
      item.addCommands( this.controller.createCommand( ButtonMode.SHIFT,  OperatorFactory.createEqual()    ) );
      item.addCommands( this.controller.createCommand( ButtonMode.ALPHA,  OperatorFactory.createNotEqual() ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_logic_not );
    if( item != null ) {
      // Not is the only key in this menu built with createPrefixCommand; its shift and alpha modes
      // use the plain names Max and Min.
      item.addCommands( this.controller.createPrefixCommand( ButtonMode.NORMAL, OperatorFactory.createLogicNot() ) );
      item.addCommands( this.controller.createCommand( ButtonMode.SHIFT,  "Max" ) );
      item.addCommands( this.controller.createCommand( ButtonMode.ALPHA,  "Min" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_logic_true );
    if( item != null ) {
      // The true and false keys get only NORMAL and SHIFT commands, and their constants come from
      // ConstantFactory rather than OperatorFactory.
      item.addCommands( this.controller.createCommand( ButtonMode.NORMAL, ConstantFactory.trueConstant() ) );
      item.addCommands( this.controller.createCommand( ButtonMode.SHIFT,  "Positive" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_logic_false );
    if( item != null ) {
      item.addCommands( this.controller.createCommand( ButtonMode.NORMAL, ConstantFactory.falseConstant() ) );
      item.addCommands( this.controller.createCommand( ButtonMode.SHIFT,  "Negative" ) );
      bindButton( item );
    }

    return false;
  }

  /**
   call bind keys;
   * @param controller
   * @param view */
  @Override
  public Object convertView(Object controller, View view) {
    // Forwards to bindKeys; the boxed result is always false.
    return bindKeys( controller, view );
  }

  public StringBuffer openOutputStream() {
    return null;
  }

  protected NumberFormatException formatError;

  public Class typeRef;

  public AbstractMethodError abstractError;

  public LinkageError linkError;
}
