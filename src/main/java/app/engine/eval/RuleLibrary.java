/*
 * Holds rule definitions as text in the symbolic engine's syntax and assembles them into a default
 * rule list. Each string defines a function, with a pattern left of := and its replacement on the
 * right. defaultRules adds the fixed rules in a set order and then appends generated trigonometric
 * variants for degrees and gradians.
 */
package app.engine.eval;

import java.io.BufferedOutputStream;
import java.io.CharArrayWriter;
import java.nio.Buffer;
import java.util.ArrayList;

public class RuleLibrary {
    /**
     * name of diagonalization command
     */
    public static final String DIAGONALIZATION_NAME = "Diagonalization";
    /**
     * rule used in <code>NumericDerivative</code> command
     */
    public static final String NUMERIC_DERIVATIVE_RULE =
            "NumericDerivative($expr_,$y_):=Block({x},($tmp=D($expr,x);x=$y;$tmp); $tmp)";
    /**
     * rule used in <code>UndefinedIntegrate</code> command
     */
    public static final String UNDEFINED_INTEGRATE_RULE = "UndefinedIntegrate:=Integrate";
    /**
     * rule used in <code>RandomInt</code> command
     */
    public static final String RANDOM_INT_RULE = "RandomInt($x_Integer, $y_Integer):=" +
    "$x+RandomInteger($y-$x) /; ($y-$x)>0";
    /**
     * Two vectors give their cross product and two matrices their dot product. Every other pairing
     * falls back to plain multiplication.
     */
    static final String MULTIPLY_RULE = "Multiply(lhs_,rhs_):=If(And(VectorQ(lhs),VectorQ(rhs)), " +
            "  Cross(lhs,rhs),   If(MatrixQ(lhs),       If(MatrixQ(rhs),           Dot(lhs, rhs),           " +
            "Times(lhs, rhs)       ),       Times(lhs, rhs)   ))";
        private static final String PERCENT_RULE = "Percent($expr_):=$expr/100";
    /**
     * Counts ordered selections as n!/(n-k)!, so n=5 and k=2 give 120/6 = 20.
     */
    private static final String PERMUTATION_RULE = "Permutation($n_,$k_):=(Factorial($n)/Factorial($n-$k))";
    /**
     * Takes the limit with respect to the variable x only.
     */
    private static final String LIMIT_AT_RULE = "LimitAt($expr_,$value_):=Limit($expr,x->$value)";
    /**
     * The magnitude is |a| + |b|/|c|, and the sign is the product of each argument's sign, with
     * zero counted as positive. For -1, 1, 2 this gives 1.5 times -1, which is -1.5.
     */
    private static final String MIXED_FRACTION_RULE = "MixedFraction($a_,$b_,$c_):=Block({}," +
            "nSign($z_):=If(Sign($z)>=0,1,-1);(Abs($a) + Abs($b)/Abs($c)) * " +
            "(nSign($a) * nSign($b) * nSign($c)))";
    private static final String MATRIX_TIMES_RULE = "MatrixTimes(lhs_, rhs_):=" +
            "If(And(MatrixQ(lhs),MatrixQ(rhs)),Dot(lhs,rhs),Times(lhs,rhs))";
    private static final String ISURD_RULE = "ISurd(exponent_,expr_):=Surd(expr,exponent)";
    /**
     * Nullity is the column count minus the rank, so a 3 by 3 matrix of rank 2 gives 1.
     */
    private static final String NULLITY_RULE = "Nullity($m_):=Last[Dimensions[$m]] - MatrixRank[$m]";
    /**
     * Returns the diagonal matrix of eigenvalues, the matrix whose columns are the eigenvectors,
     * and that matrix's inverse.
     */
    private static final String DIAGONALIZATION_RULE = "Diagonalization($m_):=Block({s, j},s =" +
    " DiagonalMatrix[Eigenvalues[$m]];j =" +
            " Transpose[Eigenvectors[$m]];\n{s,j,Inverse[j]})";
    /**
     * Two values count as approximately equal when they differ by less than 10^-4, so 1 and
     * 1.00005 match.
     */
    private static final String APPROX_RULE = "Approx(lhs_,rhs_):=Abs(lhs-rhs)<10^-4";
    /**
     * Builds a new list on each call, so a caller can modify it without affecting later calls. The
     * list holds 13 fixed rules plus 30 trigonometric ones, 43 in all.
     */
    static ArrayList<String> defaultRules() {
        final ArrayList<String> list = new ArrayList<>();
        list.add(PERCENT_RULE);
        list.add(RANDOM_INT_RULE);
        list.add(PERMUTATION_RULE);
        list.add(LIMIT_AT_RULE);
        list.add(NUMERIC_DERIVATIVE_RULE);
        list.add(UNDEFINED_INTEGRATE_RULE);
        list.add(MIXED_FRACTION_RULE);
        list.add(ISURD_RULE);
        list.add(MULTIPLY_RULE);
        list.add(MATRIX_TIMES_RULE);
        list.add(NULLITY_RULE);

        list.add(DIAGONALIZATION_RULE);

        list.add(APPROX_RULE);
        addTrigRules(list);

        return list;
    }

    /**
     * For each of the six functions this appends four rules. The degree and gradian forms convert
     * the argument to radians, and the arc forms convert the radian result back. With the six
     * two-argument, Arg and VectorAngle rules after the loop, this adds 30 entries.
     */
    private static void addTrigRules(ArrayList<String> list) {
        String[] arr = new String[] {"Sin", "Cos", "Tan", "Cot",
                "Sec", "Csc"};
        String e;
        for(String t : arr) {
            // For Sin this yields SinDegree($x_):=Sin($x*Pi/180), so SinDegree(90) evaluates
            // Sin(Pi/2).
            e = t+"Degree($x_):="+t+"($x*Pi/180)";
            list.add(e);
            e = t+"Gradian($x_):="+t+"($x*Pi/200)";
            list.add(e);
            // The arc forms scale the output rather than the input, so ArcSinDegree(1) becomes
            // (Pi/2)*180/Pi = 90.
            e = "Arc"+t+"Degree($x_):=Arc"+t+"($x)*180/Pi";
            list.add(e);
            e = "Arc"+t+"Gradian($x_):=Arc"+t+"($x)*200/Pi";
            list.add(e);
        }

        list.add("ArcTanDegree($x_,$y_):=ArcTan($x,$y)*180/Pi");
        list.add("ArcTanGradian($x_,$y_):=ArcTan($x,$y)*200/Pi");
        list.add("ArgDegree($x_):=Arg($x)*180/Pi");
        list.add("ArgGradian($x_):=Arg($x)*200/Pi");
        list.add("VectorAngleDegree($x_,$y_):=VectorAngle($x,$y)*180/Pi");
        list.add("VectorAngleGradian($x_,$y_):=VectorAngle($x,$y)*200/Pi");
    }

    protected BufferedOutputStream stream;

    protected CharArrayWriter charBuffer;

    private Buffer buffer;
}
