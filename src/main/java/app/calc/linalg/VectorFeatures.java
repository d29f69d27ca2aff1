/*
 * Builds the result items for a vector input: the plain expression, the sum of its entries, its
 * Norm as the length, the Normalize result, and a SimpleItem.
 */
package app.calc.linalg;

import calc.result.EquationSolver.ExpressionItem;
import calc.result.EquationSolver.SimpleItem;
import calc.result.EquationSolver.ValueItem;
import calc.result.FeatureItem;
import calc.result.FeatureProvider;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.NotActiveException;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;

import static app.engine.token.function.SymbolFactory.createFunction;

public class VectorFeatures implements FeatureProvider
{
	protected BufferedOutputStream outputStream;
	protected BufferedWriter writer;
	protected Class type;

	private NotActiveException getNotActiveException()
	{
		return null;
	}

	@Override
	public List<FeatureItem> getTasks()
	{
		List<FeatureItem> items = new ArrayList<>();
		items.add(new ExpressionItem());
		// MatrixTotal is reused here. Flatten leaves an already flat list as it is and Total sums
		// it, so {1,2,3} gives 6.
		items.add(new MatrixFeatures.MatrixTotal());
		items.add(new ValueItem(R.string.vector_length, createFunction(F.Norm.getSymbolName())));
		items.add(new ValueItem(R.string.normalize_vector, createFunction(F.Normalize.getSymbolName())));
		items.add(new SimpleItem());
		return items;
	}

	protected FileWriter getFileWriter()
	{
		return null;
	}
}
