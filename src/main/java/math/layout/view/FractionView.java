/*
 * Lays out a fraction-style function whose argument group holds three term groups: a name, a
 * numerator and a denominator. parseFraction cuts these groups out of the token list, parses each
 * into child views and passes them to the private constructor. The constructor puts the opening
 * bracket, the name box, a vertical stack of numerator, line and denominator, and the closing
 * bracket in a row. buildFractionBar reads the numerator and denominator fields, so they must be
 * assigned before it runs.
 */
package math.layout.view;

import app.formula.convert.ExprTokens;
import app.math.token.BracketToken;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import app.parser.ViewFactory;
import math.layout.parse.ParseContext;
import calc.parser.TokenType;

import java.util.ArrayList;

public class FractionView extends LayoutBox
{
    /**
     * Held as fields only so that buildFractionBar can reach them; both are set to script level 1
     * there.
     */
    private final LayoutElement numerator;
    private final LayoutElement denominator;

    private FractionView(ParseContext context, LayoutElement openBracket, LayoutElement funSymbol, LayoutElement numerator, LayoutElement denominator, LayoutElement closeBracket)
    {
        super(context);
        this.numerator = numerator;
        this.denominator = denominator;

        // Child order is the left-to-right drawing order: bracket, name, fraction stack, bracket.
        addChild(openBracket);
        addChild(funSymbol);
        addChild(buildFractionBar());
        addChild(closeBracket);
    }

    private LayoutElement buildFractionBar()
    {
        LayoutElement finalLine;

        numerator.setScriptLevel(1);
        denominator.setScriptLevel(1);

        StackBox fractionLine = new StackBox(context);
        fractionLine.addChild(numerator);
        fractionLine.addChild(ViewFactory.createHorizontalLine(context));
        fractionLine.addChild(denominator);
        fractionLine.setSpacing(1);
        fractionLine.setOrientation(1);

        // The decorator uses the stack's own font size, so the left and right padding come from
        // VERT_TERM_PADDING at that size. Whatever top and bottom padding the stack already has is
        // kept.
        fractionLine.setDecorator(new NodeDecorator()
        {
            @Override
            public void decorate(LayoutElement node)
            {
                int padding = node.getContext().getMetric(ParseContext.Metric.VERT_TERM_PADDING, node.getFontSize());
                node.setPadding(padding, node.getPaddingTop(), padding, node.getPaddingBottom());
            }
        });
        finalLine = fractionLine;

        return finalLine;
    }

    // ================================
    // Parsing
    // ================================

    public static int parseFraction(ParseContext context, ExpressionList tokenList, ArrayList<LayoutElement> layoutList, int index)
    {
        // Find start/end of function arguments
        TokenType openBracketType = tokenList.get(index + 1).getType();
        // The closing type is derived from whichever bracket follows the function token, so the
        // group is cut with the matching pair.
        TokenType closeBracketType = BracketToken.closingFor(openBracketType);
        ExpressionList bracketContents = ExprTokens.extractGroupForward(tokenList, index + 1, openBracketType, closeBracketType);

        // Each group read moves the cursor by its size plus one, stepping over the separator after
        // it. The order is fixed as name, numerator, denominator.
        int idx = 1;
        ExpressionList groupTerms;

        groupTerms = ExprTokens.extractGroupForward(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList nameTerms = groupTerms;
        idx += groupTerms.size() + 1;

        groupTerms = ExprTokens.extractGroupForward(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList numeratorTerms = groupTerms;
        idx += groupTerms.size() + 1;

        groupTerms = ExprTokens.extractGroupForward(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList denominatorTerms = groupTerms;

        // Creating children views
        LayoutBox numerator = new LayoutBox(context, ExpressionParser.parseTokens(context, numeratorTerms));
        LayoutBox denominator = new LayoutBox(context, ExpressionParser.parseTokens(context, denominatorTerms));

        // The first and last tokens of the cut group are its brackets, and they become the outer
        // bracket views.
        SymbolNode openBracket = ViewFactory.createView(context, bracketContents.get(0));
        SymbolNode closeBracket = ViewFactory.createView(context, bracketContents.get(bracketContents.size() - 1));

        // Layout the first group
        LayoutElement funSymbol = new LayoutBox(context, ExpressionParser.parseTokens(context, nameTerms));

        // The returned index + group size is the closing bracket's index. A function token at 0
        // with a 9-token group at 1..9 returns 9.
        layoutList.add(new FractionView(context, openBracket, funSymbol, numerator, denominator, closeBracket));

        // Calc total length
        return index + bracketContents.size();
    }

}
