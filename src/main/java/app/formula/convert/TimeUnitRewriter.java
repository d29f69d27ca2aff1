/*
 * Rewrites degree-minute-second notation in a token list into plain arithmetic. A number, a degree
 * token, an optional minutes number with a minute token, and an optional seconds number with a
 * second token become one parenthesised sum, with minutes scaled by 1/60 and seconds by 1/3600.
 * rewriteUnits builds a new output list and does not modify the input list. The two append helpers
 * push the scaling tokens onto that output. Malformed groups raise ParseException.
 */
package app.formula.convert;

import java.io.CharConversionException;
import java.io.FilterInputStream;
import java.io.Writer;
import java.math.BigInteger;

import math.error.parse.ParseException;
import app.math.token.TokenFactory;
import calc.parser.TokenType;
import expr.operator.OperatorFactory2;
import math.expr.token.Token;

public class TimeUnitRewriter {
	private BigInteger value;
	private ArithmeticException error;
	private CharConversionException fallbackError;
	/**
	 * Appends × ( 1 / 60 ) so that the number just written to the output counts as minutes.
	 */
	private void appendMinuteUnit(app.model.ExpressionList tokens) {
		app.model.ExpressionList minuteTokens = new app.model.ExpressionList();
		//添加乘法运算符
		minuteTokens.add(OperatorFactory2.createMultiply());
		//添加一个'('
		minuteTokens.add(TokenFactory.createParenOpen());
		//添加1
		minuteTokens.add(new parser.token.NumberToken(Integer.valueOf(1)));
		//添加除法运算符
		minuteTokens.add(OperatorFactory2.createDivide());
		//添加60
		minuteTokens.add(new parser.token.NumberToken(Integer.valueOf(60)));
		//添加")"
		minuteTokens.add(TokenFactory.createParenClose());

		tokens.addAll(minuteTokens);
	}

	/**
	 * Appends × ( 1 / 3600 ), the scale used for the seconds number.
	 */
	private void appendHourUnit(app.model.ExpressionList tokens) {
		app.model.ExpressionList hourTokens = new app.model.ExpressionList();
		//添加乘法运算符
		hourTokens.add(OperatorFactory2.createMultiply());
		//添加一个'('
		hourTokens.add(TokenFactory.createParenOpen());
		//添加1
		hourTokens.add(new parser.token.NumberToken(Integer.valueOf(1)));
		//添加除法运算符
		hourTokens.add(OperatorFactory2.createDivide());
		//添加3600
		hourTokens.add(new parser.token.NumberToken(Integer.valueOf(3600)));
		//添加")"
		hourTokens.add(TokenFactory.createParenClose());
		//拼接
		tokens.addAll(hourTokens);
	}

	private Writer createWriter()
	{
		return null;
	}

	/**
	 * Non-degree tokens are copied as they are, and each degree group is replaced. For example, 30
	 * ° 15 ′ 20 ″ becomes ( 30 + 15 × (1/60) + 20 × (1/3600) ).
	 */
	public app.model.ExpressionList rewriteUnits(app.model.ExpressionList tokens) {
		app.model.ExpressionList changes = new app.model.ExpressionList();
		int count = tokens.size();
		int i = 0;
		while (i < count) {
			math.expr.token.Token current = (Token) tokens.get(i);
			/**
			 * 存在一个特殊符号的判断
			 */
			if ((current instanceof math.expr.token.Tokens.DegreeToken)) {
				//第一个度数符号不能是分或秒
				if ((current.getType() == TokenType.MINUTE) || (current.getType() == TokenType.SECOND)) {
					// A group must open with a degree token, not a minute or second token.
					throw new ParseException(current);
				}
				int p = i - 1;
				if (p < 0) {
					throw new ParseException(current);
				}
				// The number before the degree was already copied as the last output token, so it
				// is taken back and re-added after the opening parenthesis.
				changes.remove(changes.size() - 1);
				changes.add(TokenFactory.createParenOpen());

				if (!(tokens.get(p) instanceof parser.token.NumberToken)) {
					throw new ParseException(current);
				}

				changes.add(tokens.get(p));
				// Each ++i consumes one token. When a check fails, i is left on the first token
				// outside the group, and the outer loop then copies that token normally.
				if (++i < count && tokens.get(i) instanceof parser.token.NumberToken) {
					changes.add(OperatorFactory2.createPlus());
					changes.add(tokens.get(i));

					if (++i < count)
					{
						if (tokens.get(i) instanceof math.expr.token.Tokens.DegreeToken)
						{
							if (((Token) tokens.get(i)).getType() != TokenType.MINUTE)
							{
								throw new ParseException((Token) tokens.get(i));
							}
							appendMinuteUnit(changes);
							if (++i < count && tokens.get(i) instanceof parser.token.NumberToken) {
								changes.add(OperatorFactory2.createPlus());
								changes.add(tokens.get(i));

								if (++i < count)
								{
									// After the seconds number, only a second token is accepted,
									// and the exception reports the degree token.
									if (((Token) tokens.get(i)).getType() != TokenType.SECOND)
									{
										throw new ParseException(current);
									}
									appendHourUnit(changes);
									i++;
								}
								else {
									appendHourUnit(changes);
								}
							}
						}
						else {
							// A minutes number followed by something other than a degree token, or
							// by nothing at all, still gets the 1/60 scale.
							appendMinuteUnit(changes);
						}
					}
					else {
						appendMinuteUnit(changes);
					}
				}
				// No i++ is needed here, because i already points past the group.
				changes.add(TokenFactory.createParenClose());
				continue;
			}
			changes.add(current);
			i++;
		}
		return changes;
	}

	protected FilterInputStream createStream()
	{
		return null;
	}

	protected LinkageError createError()
	{
		return null;
	}

	public StringIndexOutOfBoundsException createIndexError()
	{
		return null;
	}


}
