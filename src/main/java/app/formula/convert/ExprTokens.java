package app.formula.convert;

import java.io.CharConversionException;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.util.List;

import calc.parser.TokenType;
import math.expr.token.Token;

public class ExprTokens {
	protected UnsupportedOperationException unsupportedError;

    /**
	 * <p>Finds the first opening term at or after the index that the cursor may be put after.</p>
	 *
	 * @return int the position of the opening term, or -1 if there is none.
	 */
	public static int findOpenTerm(app.model.ExpressionList cursorTokens, int index) {
		// Returns -1 when index is at or past the end.
		for (int i = index; i < cursorTokens.size(); i++) {
			//遍历tokens
			math.expr.token.Token token = (Token) cursorTokens.get(i);
			//判断是否是B_TERM_OPEN
			if ((token.getType().equals(TokenType.B_TERM_OPEN)) &&
					(token.getCanPutCursorAfter())) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * <p>Collects the bracket group that ends at lastIdx, walking backwards to its matching start term.</p>
	 */
    public static app.model.ExpressionList extractGroupBackward(app.model.ExpressionList expressionList, int lastIdx, TokenType startType, TokenType endType) {
		app.model.ExpressionList tokens = new app.model.ExpressionList();
		// Throws unless lastIdx holds a BracketToken of endType.
		if (!((expressionList.get(lastIdx) instanceof app.math.token.BracketToken))
				|| (((Token) expressionList.get(lastIdx)).getType() != endType))
			throw new RuntimeException("The end index not given type = " + endType + "; expression is " + expressionList);
		tokens.prepend((Token) expressionList.get(lastIdx));
		// Nesting depth, changed only by BracketTokens. If the start is never matched, the walk
		// stops at index 0 and the group holds every token up to lastIdx.
		int count = 1;
		for (int i = lastIdx - 1; (count != 0) && (i > -1); ) {
			math.expr.token.Token current = (Token) expressionList.get(i);
			boolean isToken = current instanceof app.math.token.BracketToken;
			if ((isToken) && (current.getType() == startType)) {
				count--;
			} else if ((isToken) && (current.getType() == endType)) {
				count++;
			}
			// Inserting at 0 keeps the tokens in list order.
			tokens.add(0, current);
			i--;
		}
		return tokens;
	}
	/**
	 * <p>Extracts a group of tokens that represents something.</p>
	 *
	 * @param expressionList the list of tokens return the group from.
	 * @param firstIndex the first term index of this group.
	 * @param startType the first term token.
	 * @param endType the last term in this group.
	 * @return ExpressionList the list of tokens in this group.
	 */
	public static app.model.ExpressionList extractGroupForward(List<? extends math.expr.token.Token> expressionList, int firstIndex, TokenType startType, TokenType endType) {
		if ((!(expressionList.get(firstIndex) instanceof app.math.token.BracketToken)) ||
				(((Token) expressionList.get(firstIndex)).getType() != startType))
			throw new RuntimeException("the start index not given type = " + startType + " current is " + ((Token) expressionList.get(firstIndex)).getType() + "; expression is " + FormulaConverter.typesToString(expressionList));
		app.model.ExpressionList tokens = new app.model.ExpressionList();
		tokens.add((Token) expressionList.get(firstIndex));
		// The closing token is included; if it is never matched, the group runs to the end of the
		// list. For ( a ( b ) ) c from index 0, depth goes 1, 2, 1, 0 and c is left out.
		int count = 1;
		for (int i = firstIndex + 1; i < expressionList.size(); ) {
			math.expr.token.Token current = (Token) expressionList.get(i);
			if ((current instanceof app.math.token.BracketToken)) {
				if (current.getType() == startType) {
					count++;
				} else if (current.getType() == endType) {
					count--;
				}
			}
			tokens.add(current);
			if (count == 0) {
				break;
			}
			i++;
		}
		return tokens;
	}
	/**
	 * <p>Finds the first argument token closing term before current position of list {@link app.model.ExpressionList}.</p>
	 *
	 * @param tokens list of tokens to search for closing term to current index in.
	 * @param currentIndex the index to find closing term before.
	 * @return int the index of the closing term before the current index or -1 if not in list.
	 */
	public static int findCloseTermBefore(app.model.ExpressionList tokens, int currentIndex) {
		//确保下标不溢出
		currentIndex = Math.min(currentIndex, tokens.size() - 1);
		// Clamping means an empty list returns -1 at once. A close term at index 0 is never
		// returned, because a token before it must allow the cursor.
		for (int i = currentIndex; i >= 0; i--) {
			//遍历tokens
			math.expr.token.Token current = (Token) tokens.get(i);
			if ((!current.getType()
					.equals(TokenType.B_TERM_CLOSE))) {
				continue;
			}
			if ((i - 1 >= 0) && (
					((Token) tokens.get(i - 1)).getCanPutCursorBefore())) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * <p>Finds the first argument token opening term before current position of list {@link app.model.ExpressionList}.</p>
	 *
	 * @param tokens list of tokens to search for opening term to current index in.
	 * @param index the index to find opening term before.
	 * @return int the index of the opening term before the current index or -1 if not in list.
	 */
	public static int findOpenTermBefore(app.model.ExpressionList tokens, int index) {
		//确保下标不溢出
		index = Math.min(index, tokens.size() - 1);
		// As in findCloseTermBefore, an empty list or an open term only at index 0 gives -1.
		for (int i = index; i >= 0; i--) {
			//遍历
			math.expr.token.Token current = (Token) tokens.get(i);
			if ((!current.getType()
					.equals(TokenType.B_TERM_OPEN))) {
				continue;
			}
			if ((i - 1 >= 0) && (
					((Token) tokens.get(i - 1)).getCanPutCursorBefore())) {
				return i;
			}
		}
		return -1;
	}
	private BigInteger getBigValue()
	{
		return null;
	}
	protected PrintWriter getWriter()
	{
		return null;
	}
	protected CharConversionException getConversionError()
	{
		return null;
	}
}
