/*
 * Binds sixteen vector and matrix keys of a calculator layout. Unlike the other menus, bindKeys
 * takes the activity as a parameter and builds every command through it: from named functions,
 * from a dot-product operator, and as vector or matrix commands given literal arguments.
 * Registration via bindButton still goes to the activity given at construction, and one key
 * delegates to the command handler instead. convertView casts its argument to the activity type
 * and forwards.
 */
package app.calc.menu;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.function.ActionCallback;
import expr.operator.VectorOperators;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

import java.io.CharArrayReader;
import java.io.PrintStream;

/**
 * Vector and matrix operations menu providing vector algebra and matrix linear algebra tools
 */

public class VectorMatrixMenu extends BaseMenu implements ActionCallback {

  /**
   * Constructor.
   * @param caller Parent activity
   */

  public VectorMatrixMenu( ScienceCalculatorActivity caller ) {
    // The activity stored here is the one bindButton registers with, which need not be the one
    // later passed to bindKeys.
    super( caller );
  }

  /**
   * Implements binds vector/matrix operation buttons
   * @param controller Activity creating the button commands
   * @param view Target view containing buttons
   * @return always false
   */
  public Boolean bindKeys(ScienceCalculatorActivity controller, View view) {
    // A null view returns false before any lookup. The controller must be non-null whenever at
    // least one key is present, because createCommand is called on it without a check.
    if( view == null ) return false;
    MultiButtonView item = ( MultiButtonView )view.findViewById( R.id.btn_dot_product );
    if( item != null ) {
      // createCommand accepts both the dot-product operator object and plain names such as
      // Projection for the other modes.
      item.addCommands( controller.createCommand( ButtonMode.NORMAL, VectorOperators.createDotProduct() ) );
      item.addCommands( controller.createCommand( ButtonMode.SHIFT,  "Projection" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_fun_cross );
    if( item != null ) {
      item.addCommands( controller.createCommand( ButtonMode.NORMAL, "Cross" ) );
      item.addCommands( controller.createCommand( ButtonMode.SHIFT,  "Norm" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_vector_angle );
    if( item != null ) {
      item.addCommands( controller.createCommand( ButtonMode.NORMAL, "VectorAngle" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_euclid_distance );
    if( item != null ) {
      item.addCommands( controller.createCommand( ButtonMode.NORMAL, "EuclideanDistance" ) );
      item.addCommands( controller.createCommand( ButtonMode.SHIFT,  "Normalize" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_vector_12 );
    if( item != null ) {
      // Vector and matrix commands take only the literal arguments written here, and nothing is
      // derived from the key id. For example, btn_vector_13 gets createVectorCommand with 3 and
      // createMatrixCommand with 3 and 1.
      item.addCommands( controller.createVectorCommand( ButtonMode.NORMAL, 2 ) );
      item.addCommands( controller.createMatrixCommand( ButtonMode.SHIFT,  1, 1 ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_vector_13 );
    if( item != null ) {
      item.addCommands( controller.createVectorCommand( ButtonMode.NORMAL, 3 ) );
      item.addCommands( controller.createMatrixCommand( ButtonMode.SHIFT,  3, 1 ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_matrix_31 );
    if( item != null ) {
      // Each matrix key carries two matrix commands whose first argument is 3 for NORMAL and 2 for
      // SHIFT, while the second argument stays the same for both: 1, 2 or 3.
      item.addCommands( controller.createMatrixCommand( ButtonMode.NORMAL, 3, 1 ) );
      item.addCommands( controller.createMatrixCommand( ButtonMode.SHIFT,  2, 1 ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_matrix_32 );
    if( item != null ) {
      item.addCommands( controller.createMatrixCommand( ButtonMode.NORMAL, 3, 2 ) );
      item.addCommands( controller.createMatrixCommand( ButtonMode.SHIFT,  2, 2 ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_matrix_33 );
    if( item != null ) {
      item.addCommands( controller.createMatrixCommand( ButtonMode.NORMAL, 3, 3 ) );
      item.addCommands( controller.createMatrixCommand( ButtonMode.SHIFT,  2, 3 ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_insert_matrix );
    if( item != null ) {
      // Here the SHIFT command is added before the NORMAL one, and NORMAL calls the handler's
      // insertMatrix through getMenu at press time, returning its Boolean.
      item.addCommands( controller.createMatrixCommand( ButtonMode.SHIFT, 4, 4 ) );
      item.addCommands( new ButtonDescriptor( ButtonMode.NORMAL, new ActionCallback() {
          public Boolean bindKeys( Object unused, View v ) {
            return getMenu().insertMatrix();
          }
          @Override
          public Object convertView(Object controller, View view) {
            return bindKeys(controller, view);
          }
        } ));
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_fun_tr );
    if( item != null ) {
      item.addCommands( controller.createCommand( ButtonMode.NORMAL, "Tr" ) );
      item.addCommands( controller.createCommand( ButtonMode.SHIFT,  "Transpose" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_fun_det );
    if( item != null ) {
      // Det and MatrixPower get only a NORMAL command, as does VectorAngle above.
      item.addCommands( controller.createCommand( ButtonMode.NORMAL, "Det" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_matrix_power );
    if( item != null ) {
      item.addCommands( controller.createCommand( ButtonMode.NORMAL, "MatrixPower" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_fun_matrix_inverse );
    if( item != null ) {
      item.addCommands( controller.createCommand( ButtonMode.NORMAL, "Inverse" ) );
      item.addCommands( controller.createCommand( ButtonMode.SHIFT, "MatrixRank" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_eigenvalues );
    if( item != null ) {
      // The eigen keys pair Eigenvalues with RowReduce, and Eigenvectors with DiagonalMatrix,
      // under SHIFT.
      item.addCommands( controller.createCommand( ButtonMode.NORMAL, "Eigenvalues" ) );
      item.addCommands( controller.createCommand( ButtonMode.SHIFT, "RowReduce" ) );
      bindButton( item );
    }

    item = ( MultiButtonView )view.findViewById( R.id.btn_eigenvectors );
    if( item != null ) {
      item.addCommands( controller.createCommand( ButtonMode.NORMAL, "Eigenvectors" ) );
      item.addCommands( controller.createCommand( ButtonMode.SHIFT, "DiagonalMatrix" ) );
      bindButton( item );
    }

    // Always false, even when all sixteen keys were bound.
    return false;
  }

  /**
   * Binds the keys using the given activity.
   */
  @Override
  public Object convertView(Object controller, View view) {
    // The cast throws ClassCastException for any non-null argument that is not a
    // ScienceCalculatorActivity; a null argument passes the cast and reaches bindKeys as null.
    return bindKeys( (ScienceCalculatorActivity)controller, view );
  }

  protected String openOutputStream() {

    return null;
  }

  private Double getScale()
  {
    return null;
  }

  private CharArrayReader getReader() {
    return null;
  }

  private PrintStream getPrinter() {

    return null;
  }
}
