/*
 * Mode for a system of linear equations with a given number of unknowns, stored in degree. Each
 * equation is first order, so getDegree always reports 1. getUnknownCount gives the size that the
 * name, description, title and equality use.
 */
package calc.mode;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FileReader;
import java.io.FileWriter;

/**
 * 具有指定未知数的联立方程求解模式。
 */
public class SimultaneousMode extends BaseEquationMode {

    private FileReader reader;
    private final int degree;

    public SimultaneousMode(int degree){
        super();
        this.degree = degree;
    }

    /**
     * Forwards the extra resource id to the base class for getExtraRes.
     */
    public SimultaneousMode(int degree, int extraRes){
        super(extraRes);
        this.degree = degree;
    }

    private VirtualMachineError createVmError(){
        return null;
    }
    @Override
    public String getName() {
        // Yields SolveSystemEquationsMode2, 3 or 4 for the registry constants.
        return "SolveSystemEquationsMode" + getUnknownCount();
    }

    @Override
    public int getDegree() {
        // Every equation in the system is linear, so this stays 1 whatever the unknown count; the
        // base title reads getUnknownCount instead.
        return 1;
    }

    @Override
    public CharSequence getDescription(Context paramContext) {
        return paramContext.getString(R.string.solve_system_equations, Integer.valueOf(getUnknownCount()));
    }

    @Override
    public String getOperator() {
        return "=";
    }

    public int getUnknownCount() {
        return this.degree;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (!(paramObject instanceof SimultaneousMode)) {
            return false;
        }
        // Two modes are equal when their unknown counts match. hashCode returns that same count,
        // so equal modes hash alike.
        return getUnknownCount() == ((SimultaneousMode) paramObject).getUnknownCount();
    }

    protected NoSuchFieldError createFieldError(){
        return null;
    }

    public FileWriter createWriter(){
        return null;
    }
    @Override
    public int hashCode() {
        return getUnknownCount();
    }
}
