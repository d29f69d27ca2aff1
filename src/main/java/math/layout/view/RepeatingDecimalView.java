package math.layout.view;

import app.formula.convert.GroupSlicer;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import app.parser.layout.context.ParseContext;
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
        ExpressionList groupTerms = GroupSlicer.sliceGroup(tokenList, startIndex, TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);

        SymbolNode overline = new SymbolNode(context);
        overline.setSpacing(new SpacingRule.Padding(-1, -2));
        overline.setSymbolKind(SymbolNode.SymbolKind.HORIZONTAL_LINE);

        ArrayList<LayoutElement> list = new ArrayList<>();
        list.add(overline);
        list.add(new LayoutBox(context, ExpressionParser.parseTokens(context, groupTerms.slice(1, groupTerms.size() - 1))));

        RepeatingDecimalView box = new RepeatingDecimalView(context, list);
        box.setSpread(1);
        layoutList.add(box);

        // Calc total length
        return startIndex + groupTerms.size() - 1;
    }
}
