/*
 * Registry of every calculator mode instance. It defines the polynomial, linear-system and
 * inequality mode constants plus a unit converter. getAllModes gathers them, together with the
 * BuiltinMode values, into one lazily built list. findMode searches that list by getName, so the
 * name each mode type produces acts as its lookup key.
 */
package calc.mode;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 所有计算器模式的注册表
 */
public class ConverterType {
    /**
     * Polynomial equation modes of degree 2 to 4. Only degrees 2 and 3 carry an extra resource, so
     * POLY_DEGREE_4.getExtraRes() is 0.
     */
    public static final MatrixMode POLY_DEGREE_2 = new MatrixMode(2,R.string._818565688265847367326981856584737978);

    public static final MatrixMode POLY_DEGREE_3 = new MatrixMode(3,R.string._6785667367326981856584737978);

    public static final MatrixMode POLY_DEGREE_4 = new MatrixMode(4);

    /**
     * Linear systems with 2 to 4 unknowns; only the 2-unknown system has an extra resource id.
     */
    public static final SimultaneousMode SYSTEM_2 = new SimultaneousMode(2,R.string._838983846977327970328487793276737869658232698185658473797883);

    public static final SimultaneousMode SYSTEM_3 = new SimultaneousMode(3);

    public static final SimultaneousMode SYSTEM_4 = new SimultaneousMode(4);

    /**
     * One inequality mode per degree from 2 to 4 and per operator <, <=, > and >=. Each name
     * combines both, such as SolveInequalityMode2<=, so all twelve names are distinct.
     */
    public static final InequalityMode INEQ_2_LT = new InequalityMode(2, "<");

    public static final InequalityMode INEQ_2_LE = new InequalityMode(2, "<=");

    /**
     * The only inequality constant given an extra resource id.
     */
    public static final InequalityMode INEQ_2_GT = new InequalityMode(2, ">",R.string._8185656882658473673273786981856584737978);

    public static final InequalityMode INEQ_2_GE = new InequalityMode(2, ">=");

    public static final InequalityMode INEQ_3_LT = new InequalityMode(3, "<");

    public static final InequalityMode INEQ_3_LE = new InequalityMode(3, "<=");

    public static final InequalityMode INEQ_3_GT = new InequalityMode(3, ">");

    public static final InequalityMode INEQ_3_GE = new InequalityMode(3, ">=");

    public static final InequalityMode INEQ_4_LT = new InequalityMode(4, "<");

    public static final InequalityMode INEQ_4_LE = new InequalityMode(4, "<=");

    public static final InequalityMode INEQ_4_GT = new InequalityMode(4, ">");

    public static final InequalityMode INEQ_4_GE = new InequalityMode(4, ">=");


    /**
     * Anonymous mode with no extra resource that shows the same unit_converter string as both its
     * title and its description.
     */
    public static final CalcMode UNIT_CONVERTER = new CalcMode() {
        @Override
        public String getName() {
            return "UnitConverter";
        }

        @Override
        public int getExtraRes() {
            return 0;
        }

        @Override
        public CharSequence getDescription(Context paramContext) {
            return paramContext.getString(R.string.unit_converter);
        }

        @Override
        public CharSequence getTitle(Context paramContext) {
            return paramContext.getString(R.string.unit_converter);
        }
    };
    /**
     * Returns the first mode whose getName matches name character for character, or null if none
     * does; a null name throws NullPointerException from contentEquals. For example,
     * SolveEquationMode3 returns POLY_DEGREE_3. The first call also builds the mode list.
     */
    public static CalcMode findMode(String name) {
        for (CalcMode mode : getAllModes()) {
            if (mode.getName().contentEquals(name)) {
                return mode;
            }
        }
        return null;
    }
    private static final int ZERO_CODE = 0;
    private static ArrayList<CalcMode> modeCache;

    /**
     * Fills the cache on the first call and returns the same list instance afterwards, so a caller
     * that changes the list changes what later calls and findMode see. Entries run: the seven
     * BuiltinMode values, polynomial degrees 2 to 4, systems of 2 to 4 unknowns, the inequalities
     * by degree in >, <, >=, <= order, then the unit converter, 26 in all.
     */
    public static ArrayList<CalcMode> getAllModes() {
        if (modeCache != null) {
            return modeCache;
        }
        modeCache = new ArrayList<>();
        modeCache.addAll(Arrays.asList(BuiltinMode.values()));

        modeCache.addAll(Arrays.asList(new MatrixMode[]{POLY_DEGREE_2, POLY_DEGREE_3, POLY_DEGREE_4}));

        modeCache.addAll(Arrays.asList(new SimultaneousMode[]{SYSTEM_2, SYSTEM_3, SYSTEM_4}));
        modeCache.addAll(Arrays.asList(new InequalityMode[]{INEQ_2_GT, INEQ_2_LT, INEQ_2_GE, INEQ_2_LE}));
        modeCache.addAll(Arrays.asList(new InequalityMode[]{INEQ_3_GT, INEQ_3_LT, INEQ_3_GE, INEQ_3_LE}));
        modeCache.addAll(Arrays.asList(new InequalityMode[]{INEQ_4_GT, INEQ_4_LT, INEQ_4_GE, INEQ_4_LE}));
        modeCache.add(UNIT_CONVERTER);
        return modeCache;
    }

    protected Cloneable cloneHandle;

    private StringBuilder builder;

    private ObjectStreamException streamError;

    public StringIndexOutOfBoundsException getBoundsError(){
        return null;
    }
}
