/*
 * Lays out a superscript group: its delimiters become views at both ends, the tokens between them
 * are parsed in order, and the box is aligned to the top of the previous element at script level
 * 3.
 */
package math.layout.view;

import app.formula.convert.ExprTokens;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import app.parser.ViewFactory;
import math.layout.parse.ParseContext;
import calc.parser.TokenType;

import java.util.ArrayList;

public class SuperscriptView extends LayoutBox
{
    private SuperscriptView(ParseContext context, ArrayList<LayoutElement> children)
    {
        super(context, children);
    }

    // ================================
    // Parsing
    // ================================

    public static int parseSuperscript(ParseContext context, ExpressionList tokenList, ArrayList<LayoutElement> layoutList, int index)
    {
        // Get superscript terms
        ExpressionList groupTerms = ExprTokens.extractGroupForward(tokenList, index, TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);

        // Parse terms
        ArrayList<LayoutElement> list = ExpressionParser.parseTokens(context, groupTerms.copyRange(1, groupTerms.size() - 1));
        // The opening delimiter is inserted at index 0 and the closing one appended, so the parsed
        // terms stay between them.
        list.add(0, ViewFactory.createView(context, groupTerms.get(0)));
        list.add(ViewFactory.createView(context, groupTerms.get(groupTerms.size() - 1)));

        SuperscriptView base = new SuperscriptView(context, list);
        base.setAlignment(Alignment.TOP_OF_PREVIOUS);
        base.setScriptLevel(3);
        // The group starts at index itself, so index + size - 1 is the closing delimiter; a
        // 4-token group at 10 returns 13.
        layoutList.add(base);

        // Calc total length
        return index + groupTerms.size() - 1;
    }
}
