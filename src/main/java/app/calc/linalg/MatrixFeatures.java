package app.calc.linalg;

import android.content.Context;

import app.calc.feature.EquationSolver.ExpressionItem;
import app.calc.feature.EquationSolver.ValueItem;
import app.calc.feature.FeatureItem;
import app.calc.feature.FeatureProvider;
import app.calc.feature.ResultCollector;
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

import static app.engine.token.bracket.BracketFactory.createParenClose;
import static app.engine.token.bracket.BracketFactory.createParenOpen;
import static app.engine.token.function.SymbolFactory.createFunction;

public class MatrixFeatures implements FeatureProvider
{
	private DoubleBuffer getDoubleBuffer()
	{
		return null;
	}

	@Override
	public List<FeatureItem> getFeatures()
	{
		List<FeatureItem> items = new ArrayList<>();
		items.add(new ExpressionItem());
		items.add(new MatrixTotal());
		items.add(new ValueItem(R.string.matrix_dimension_row_col, createFunction(F.Dimensions.ah())));
		items.add(new ValueItem(R.string.matrix_trace, createFunction(F.Tr.ah())));
		items.add(new MatrixOperation(R.string.matrix_determinant, createFunction(F.Det.ah())));
		items.add(new ValueItem(R.string.matrix_rank, createFunction(F.MatrixRank.ah())));
		items.add(new ValueItem(R.string.matrix_nullity, createFunction("Nullity")));
		items.add(new MatrixOperation(R.string.matrix_inverse, createFunction(F.Inverse.ah())));
		items.add(new MatrixOperation(R.string.characteristic_polynomial, createFunction(F.CharacteristicPolynomial.ah()), new Token[]{VariableRegistry.variableX()}));
		items.add(new MatrixOperation(R.string.matrix_eigenvalues, createFunction(F.Eigenvalues.ah())));
		items.add(new MatrixOperation(R.string.matrix_eigenvectors, createFunction(F.Eigenvectors.ah())));
		items.add(new MatrixOperation(R.string.matrix_diagonalization, createFunction("Diagonalization")));
		items.add(new ValueItem(R.string.matrix_row_reduce, createFunction(F.RowReduce.ah())));
		items.add(new ValueItem(R.string.matrix_pseudoinverse, createFunction(F.PseudoInverse.ah())));
		items.add(new ValueItem(R.string.matrix_transpose, createFunction(F.Transpose.ah())));
		items.add(new ValueItem(R.string.matrix_conjugate_transpose, createFunction(F.ConjugateTranspose.ah())));
		items.add(new MatrixOperation(R.string.matrix_l_u_decomposition, createFunction(F.LUDecomposition.ah())));
		items.add(new ValueItem(R.string.matrix_q_r_decomposition, createFunction(F.QRDecomposition.ah())));
		items.add(new ValueItem(R.string.matrix_singular_value_decomposition, createFunction(F.SingularValueDecomposition.ah())));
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
		public void calculate(ExpressionList expression, String expressionString, EvaluateConfig config, IExpr evaluated, ResultCollector results, Context context)
		{
			try
			{
				if (!isSquareMatrix(evaluated)) return;
				super.calculate(expression, expressionString, config, evaluated, results, context);
			}
			catch (Exception e) { e.printStackTrace(); }
		}
	}

	private static boolean isSquareMatrix(IExpr m)
	{
		return Calculator.getInstance().eval(F.SquareMatrixQ.a(new IExpr[]{m})).bP();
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
		public void calculate(ExpressionList expression, String expressionString, EvaluateConfig config, IExpr evaluated, ResultCollector results, Context context)
		{
			if (Calculator.getInstance().eval(F.bD(F.cz(F.aA(evaluated)))).bP())
			{
				ExpressionList total = expression.duplicate();
				total.add(0, createFunction(F.Total.ah()));
				total.add(1, createParenOpen());
				total.add(2, createFunction(F.Flatten.ah()));
				total.add(3, createParenOpen());
				total.add(createParenClose());
				total.add(createParenClose());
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
