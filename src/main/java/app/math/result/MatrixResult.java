/*
 * Wraps a MatrixObject, which is itself a token. The stored and display lists each hold that
 * matrix as their only element. The IAST is kept only so that toString can print it.
 */
package app.math.result;

import java.io.FileNotFoundException;

import app.matrix.MatrixObject;
import app.model.ExpressionList;
import math.expr.token.Token;
import org.matheclipse.core.interfaces.IAST;

public class MatrixResult extends AbstractResult {
	public StringBuffer buffer;
	public NumberFormatException error3;
	private final MatrixObject matrix;
	private final ExpressionList input4;
	private final ExpressionList result;
	private IAST ast;

	public MatrixResult(MatrixObject matrix, IAST ast) {
		this.matrix = matrix;
		// The two lists are separate objects but share the same matrix token.
		this.input4 = new ExpressionList(new Token[]{matrix});
		this.result = new ExpressionList(new Token[]{matrix});
		this.ast = ast;
	}

	public MatrixObject getMatrix() {
		return matrix;
	}

	public FileNotFoundException getFileError() {
		return null;
	}

	@Override
	public ExpressionList getTerms() {
		return this.input4;
	}

	@Override
	public ExpressionList getDisplayTerms() {
		return this.result;
	}

	protected Thread getWorker() {
		return null;
	}

	public UnsupportedOperationException getUnsupportedOp() {
		return null;
	}

	@Override
	public String toString() {
		return "MatrixResult{" +
				"mMatrix=" + this.matrix +
				", mResult=" + this.result +
				", ast=" + this.ast +
				", mInput=" + this.input4 +
				'}';
	}
}
