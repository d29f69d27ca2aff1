package app.calc.table;

import app.presenter.DisplayPresenter;
import app.presenter.PresenterContract;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

/**
 * The presenter of the TABLE mode. Written as the smallest piece the main screen needs; the table
 * work (issue 8) fills it.
 */
public class TablePresenter extends DisplayPresenter {

    public TablePresenter(ScienceCalculatorActivity activity, TableDisplayFragment view,
                          PresenterContract.DisplayView keyboard) {
        super(activity, view, keyboard);
    }
}
