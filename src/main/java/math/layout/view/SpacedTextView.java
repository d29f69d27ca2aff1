/*
 * A text symbol node that, when initialized, adds horizontal padding around operator tokens, sized
 * by HOR_TEXT_PADDING at the node's font size.
 */
package math.layout.view;

import math.layout.parse.ParseContext;
import calc.parser.TokenType;
import expr.operator.InfixOperator;
import expr.operator.PostfixOperator;
import expr.operator.PrefixOperator;
import math.expr.token.Token;

public class SpacedTextView extends SymbolNode
{
    public SpacedTextView(ParseContext context)
    {
        super(context);
    }

    public SpacedTextView(ParseContext context, SymbolKind kind)
    {
        super(context, kind);
    }

    public SpacedTextView(ParseContext context, Token token)
    {
        super(context, token);
    }

    @Override
    public void initialize()
    {
        super.initialize();

        Token token = getToken();
        // Nodes without a token, or with an empty symbol, keep their padding. Infix operators get
        // padding on both sides except OPERATOR_EXP, prefix operators on the left and postfix
        // operators on the right. Padding set by super.initialize stays on the other sides.
        if (token != null && !token.getSymbol().isEmpty())
        {
            int textPadding = context.getMetric(ParseContext.Metric.HOR_TEXT_PADDING, getFontSize());
            if (token instanceof InfixOperator)
            {
                // Add horizontal padding
                if (token.getType() != TokenType.OPERATOR_EXP)
                {
                    setPadding(textPadding, getPaddingTop(), textPadding, getPaddingBottom());
                }
            }
            else if (token instanceof PrefixOperator)
            {
                // Add horizontal padding
                setPadding(textPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
            }
            else if (token instanceof PostfixOperator)
            {
                // Add horizontal padding
                setPadding(getPaddingLeft(), getPaddingTop(), textPadding, getPaddingBottom());
            }
        }
    }
}
