/*
 * Builds the ordered list of result items shown for a matrix input. The list holds the plain
 * expression, the sum of all entries, and a series of engine functions applied to the matrix,
 * running from dimensions and trace to decompositions. Items that need a square matrix are wrapped
 * in MatrixOperation, which asks the engine SquareMatrixQ on the evaluated input before handing
 * off to ValueItem. A non-square input therefore gets no row from those items. MatrixTotal
 * rebuilds the user's token list as Total(Flatten(...)) and recalculates it, but only when that
 * sum is numeric. Every item writes into the ResultCollector passed to execute.
 */
package app.calc.linalg;

import android.content.Context;

import calc.result.EquationSolver.ExpressionItem;
import calc.result.EquationSolver.ValueItem;
import calc.result.FeatureItem;
import calc.result.FeatureProvider;
import calc.result.ResultCollector;
import app.engine.eval.Calculator;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import math.expr.token.Token;
import app.engine.token.function.Function;
import app.math.symbol.VariableRegistry;
import app.model.ExpressionList;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FileOutputStream;
import java.io.ObjectStreamException;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

import static app.math.token.TokenFactory.createParenClose;
import static app.math.token.TokenFactory.createParenOpen;
import static app.engine.token.function.SymbolFactory.createFunction;

public class MatrixFeatures implements FeatureProvider
{
	private DoubleBuffer getDoubleBuffer()
	{
		return null;
	}

	@Override
	public List<FeatureItem> getTasks()
	{
		// Fresh item objects are created on each call, in this fixed order.
		List<FeatureItem> items = new ArrayList<>();
		items.add(new ExpressionItem());
		items.add(new MatrixTotal());
		items.add(new ValueItem(R.string.matrix_dimension_row_col, createFunction(F.Dimensions.getSymbolName())));
		items.add(new ValueItem(R.string.matrix_trace, createFunction(F.Tr.getSymbolName())));
		items.add(new MatrixOperation(R.string.matrix_determinant, createFunction(F.Det.getSymbolName())));
		items.add(new ValueItem(R.string.matrix_rank, createFunction(F.MatrixRank.getSymbolName())));
		// Nullity here and Diagonalization below are passed by literal name rather than through an
		// F symbol.
		items.add(new ValueItem(R.string.matrix_nullity, createFunction("Nullity")));
		items.add(new MatrixOperation(R.string.matrix_inverse, createFunction(F.Inverse.getSymbolName())));
		// The variable x is passed as an extra argument, so the characteristic polynomial is
		// written in x.
		items.add(new MatrixOperation(R.string.characteristic_polynomial, createFunction(F.CharacteristicPolynomial.getSymbolName()), new Token[]{VariableRegistry.variableX()}));
		items.add(new MatrixOperation(R.string.matrix_eigenvalues, createFunction(F.Eigenvalues.getSymbolName())));
		items.add(new MatrixOperation(R.string.matrix_eigenvectors, createFunction(F.Eigenvectors.getSymbolName())));
		items.add(new MatrixOperation(R.string.matrix_diagonalization, createFunction("Diagonalization")));
		items.add(new ValueItem(R.string.matrix_row_reduce, createFunction(F.RowReduce.getSymbolName())));
		items.add(new ValueItem(R.string.matrix_pseudoinverse, createFunction(F.PseudoInverse.getSymbolName())));
		items.add(new ValueItem(R.string.matrix_transpose, createFunction(F.Transpose.getSymbolName())));
		items.add(new ValueItem(R.string.matrix_conjugate_transpose, createFunction(F.ConjugateTranspose.getSymbolName())));
		items.add(new MatrixOperation(R.string.matrix_l_u_decomposition, createFunction(F.LUDecomposition.getSymbolName())));
		items.add(new ValueItem(R.string.matrix_q_r_decomposition, createFunction(F.QRDecomposition.getSymbolName())));
		items.add(new ValueItem(R.string.matrix_singular_value_decomposition, createFunction(F.SingularValueDecomposition.getSymbolName())));
		return items;
	}

	/**
	 * Matrix operations where result is enabled only if matrix is square
	 */
	private static class MatrixOperation extends ValueItem
	{
		public NoSuchFieldException noSuchField;
		public Exception exception;
		protected ObjectStreamException streamException;

		MatrixOperation(int title, Function function)
		{
			super(title, function);
		}

		MatrixOperation(int title, Function function, Token[] parameters)
		{
			super(title, function, parameters);
		}

		@Override
		public void execute(ExpressionList expression, String expressionString, EvaluateConfig config, IExpr evaluated, ResultCollector results, Context context)
		{
			try
			{
				// The square check comes first, so non-square matrices produce no determinant,
				// inverse, eigen or LU row. Any exception from the check or from ValueItem is
				// printed and swallowed, so it never reaches the caller.
				if (!isSquareMatrix(evaluated)) return;
				super.execute(expression, expressionString, config, evaluated, results, context);
			}
			catch (Exception e) { e.printStackTrace(); }
		}
	}

	private static boolean isSquareMatrix(IExpr m)
	{
		// Evaluates SquareMatrixQ[m] through the shared Calculator instance. Any answer other than
		// True, including one for a non-matrix, counts as not square.
		return Calculator.getInstance().eval(F.unaryAST1(F.SquareMatrixQ, m)).isTrue();
	}

	/**
	 * The total of a matrix, the sum of it's elements
	 */
	public static class MatrixTotal implements FeatureItem
	{
		protected FileOutputStream outputStream;
		protected StringBuilder builder;
		public ObjectStreamException streamException;

		private NumberFormatException getNumberFormatException()
		{
			return null;
		}

		@Override
		public String getTitle(Context context)
		{
			return context.getString(R.string.total);
		}

		protected ByteBuffer getByteBuffer()
		{
			return null;
		}

		@Override
		public void execute(ExpressionList expression, String expressionString, EvaluateConfig config, IExpr evaluated, ResultCollector results, Context context)
		{
			// Flatten turns the nested rows into one list and Total sums it. For [[1,2],[3,4]] the
			// check sees Total of {1,2,3,4} = 10, which is numeric, so a row is added. A symbolic
			// entry makes NumericQ false and nothing is added.
			if (Calculator.getInstance().eval(F.NumericQ(F.Total(F.Flatten(evaluated)))).isTrue())
			{
				// The row is recomputed from the user's tokens rather than from evaluated. Working
				// on a duplicate leaves the caller's list unchanged.
				ExpressionList total = expression.duplicate();
				// Inserting at indexes 0 to 3 puts "Total ( Flatten (" in front of the original
				// tokens. The two closing parentheses appended below balance them, giving
				// Total(Flatten(expr)).
				total.add(0, createFunction(F.Total.getSymbolName()));
				total.add(1, createParenOpen());
				total.add(2, createFunction(F.Flatten.getSymbolName()));
				total.add(3, createParenOpen());
				total.add(createParenClose());
				total.add(createParenClose());
				// Uses the caller's config, so its output settings apply to the total as well.
				CalculationResult result = Calculator.calculate(total, config);
				results.addResult(getTitle(context), result);
			}
		}

		protected Exception getException()
		{
			return null;
		}

		protected OutOfMemoryError getOutOfMemoryError()
		{
			return null;
		}
	}
}
