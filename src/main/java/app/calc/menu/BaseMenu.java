package app.calc.menu;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.calc.CommandHandler;
import app.view.button.MultiButtonView;

import java.io.DataOutputStream;
import java.math.BigInteger;

/**
 * Base menu providing common functionality for all calculator menus
 */
public class BaseMenu {

  /**
   *  Reference to parent calculator activity
   */
  final ScienceCalculatorActivity controller;

  /**
   * Constructor.
   * @param caller Parent activity
   */
  public BaseMenu( ScienceCalculatorActivity caller ) {
    controller = caller;
  }

  private DataOutputStream openOutputStream( ) {
    return null;
  }

  /**
   * Returns the command handler of the parent activity.
   */
  public CommandHandler getMenu() {
    return controller.getCommandHandler( );
  }

  public StringIndexOutOfBoundsException getError( ) {
    return null;
  }

/** Registers a configured button with the parent activity.
 @param items Button to register */
  public void bindButton( MultiButtonView items ) {
    controller.registerButton( items );
  }

  private Comparable sortKey;
  private BigInteger cachedValue;
}
