/*
 * Lays out a repeating decimal group as a vertical stack with an overline above the repeated
 * digits. The parse method cuts the group, lays out everything between its delimiters in one box,
 * and adds the view to the caller's list.
 */
package math.layout.view;

import app.formula.convert.ExprTokens;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import math.layout.parse.ParseContext;
import calc.parser.TokenType;

import java.util.ArrayList;

public class RepeatingDecimalView extends StackBox
{
    private RepeatingDecimalView(ParseContext context, ArrayList<LayoutElement> children)
    {
        super(context, children);
    }

    public static int parseRepeatingDecimal(ParseContext context, ExpressionList tokenList, ArrayList<LayoutElement> layoutList, int startIndex)
    {
        // Get repeating decimal terms
        ExpressionList groupTerms = ExprTokens.extractGroupForward(tokenList, startIndex, TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);

        SymbolNode overline = new SymbolNode(context);
        overline.setLayoutParams(new SpacingRule.Padding(-1, -2));
        overline.setKind(SymbolNode.SymbolKind.HORIZONTAL_LINE);

        ArrayList<LayoutElement> list = new ArrayList<>();
        list.add(overline);
        // The group starts at startIndex itself, so its delimiters are the first and last tokens,
        // and copyRange(1, size - 1) keeps only the tokens between them.
        list.add(new LayoutBox(context, ExpressionParser.parseTokens(context, groupTerms.copyRange(1, groupTerms.size() - 1))));

        RepeatingDecimalView box = new RepeatingDecimalView(context, list);
        box.setOrientation(1);
        // The returned startIndex + size - 1 is the closing delimiter's index: a 5-token group at
        // 7 ends at 11.
        layoutList.add(box);

        // Calc total length
        return startIndex + groupTerms.size() - 1;
    }
}
