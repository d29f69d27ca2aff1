package math.layout.view;

import app.formula.convert.GroupSlicer;
import app.math.symbol.VariableRegistry;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import app.parser.ViewFactory;
import app.parser.layout.context.ParseContext;
import calc.parser.TokenType;
import expr.operator.OperatorFactory;
import math.expr.token.StringToken;
import math.expr.token.Token;

import java.util.ArrayList;

public class LoopView extends LayoutBox
{
    private final LoopKind kind;

    private LoopView(ParseContext context, LoopKind kind, SymbolNode symbol, LayoutContainer bodyBox, LayoutElement limitVariableBox,
                     LayoutContainer lowerLimitBox, LayoutContainer upperLimitBox, SymbolNode separator)
    {
        super(context);
        this.kind = kind;

        lowerLimitBox.setDepth(3);
        upperLimitBox.setDepth(3);

        SymbolNode nullNode = new SymbolNode(context);
        nullNode.setSpacing(new SpacingRule.Padding(-2, -2));
        applyKind(nullNode);

        StackBox stackBox = new StackBox(context);
        stackBox.addChild(upperLimitBox);
        stackBox.addChild(nullNode);
        stackBox.addChild(lowerLimitBox);
        stackBox.setSpread(1);
        stackBox.setGap(1);

        addChild(symbol);
        addChild(stackBox);
        addChild(bodyBox);

        switch (kind)
        {
            case INTEGRAL:
                addChild(ViewFactory.createView(context, new StringToken("d")));
                addChild(limitVariableBox);
                break;

            case PRODUCT:
            case SUMMATION:
                lowerLimitBox.insertChild(0, ViewFactory.createView(context, OperatorFactory.createEqual()));
                lowerLimitBox.insertChild(0, limitVariableBox);
                break;
        }

        addChild(separator);
    }

    public static int parseLoop(ParseContext context, ExpressionList tokenList, ArrayList<LayoutElement> layoutList, Token token, int index)
    {
        LoopKind kind;
        switch (token.getType())
        {
            case FUN_SUM:
                kind = LoopKind.SUMMATION;
                break;

            case FUN_PRODUCT:
                kind = LoopKind.PRODUCT;
                break;

            case FUN_DEFINED_INTEGRATE:
                kind = LoopKind.INTEGRAL;
                break;

            default:
                throw new RuntimeException("Can't create loop view with type=" + token.getType());
        }

        // Slice contents
        ExpressionList bracketContents = GroupSlicer.sliceGroup(tokenList, index + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);

        int idx = 1;
        ExpressionList bodyTerms = GroupSlicer.sliceGroup(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        idx += bodyTerms.size() + 1;
        ExpressionList lowerTerms = GroupSlicer.sliceGroup(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        idx += lowerTerms.size() + 1;
        ExpressionList upperTerms = GroupSlicer.sliceGroup(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        idx += upperTerms.size() + 1;

        ExpressionList limitVarTerms = null;
        if (idx != bracketContents.size())
        {
            // A fourth group is present: the second group is the limit variable
            ExpressionList temp = upperTerms;
            upperTerms = GroupSlicer.sliceGroup(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            limitVarTerms = lowerTerms;
            lowerTerms = temp;
        }

        if (limitVarTerms == null)
        {
            // Put variable x by default
            limitVarTerms = new ExpressionList(VariableRegistry.variableX());
        }

        // Create views
        SymbolNode symbol = ViewFactory.createView(context, bracketContents.get(0));
        LayoutBox limitVariableBox = new LayoutBox(context, ExpressionParser.parseTokens(context, limitVarTerms));
        LayoutBox lowerLimitBox = new LayoutBox(context, ExpressionParser.parseTokens(context, lowerTerms));
        LayoutBox upperLimitBox = new LayoutBox(context, ExpressionParser.parseTokens(context, upperTerms));
        LayoutBox bodyBox = new LayoutBox(context, ExpressionParser.parseTokens(context, bodyTerms));
        SymbolNode separator = ViewFactory.createView(context, bracketContents.get(bracketContents.size() - 1));

        layoutList.add(new LoopView(context, kind, symbol, bodyBox, limitVariableBox, lowerLimitBox, upperLimitBox, separator));

        // Calc total length
        return index + bracketContents.size() + 1;
    }

    private void applyKind(SymbolNode symbol)
    {
        SymbolNode.SymbolKind kind;
        switch (this.kind)
        {
            case INTEGRAL:
                kind = SymbolNode.SymbolKind.INTEGRAL;
                break;

            case PRODUCT:
                kind = SymbolNode.SymbolKind.PRODUCT;
                break;

            case SUMMATION:
                kind = SymbolNode.SymbolKind.SUMMATION;
                break;

            default:
                return;
        }
        symbol.setSymbolKind(kind);
        symbol.setText("11");
    }

    public enum LoopKind
    {
        SUMMATION, PRODUCT, INTEGRAL
    }
}
