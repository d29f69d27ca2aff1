/*
 * Builds the SymbolNode views that show single tokens in the layout. In createView, empty blocks
 * and non-empty term brackets go to dedicated builders, while operators get a spaced text view and
 * constants get a decorator that sets their right padding. A few token types then have their kind,
 * text or padding overridden, with the division and decimal symbols read from the context's rules.
 * The bracket, parenthesis and line builders each set a fixed kind, padding and text.
 */
package app.parser;

import app.math.symbol.ConstantExpression;
import calc.parser.TokenType;
import expr.operator.Operator;
import math.expr.token.Token;
import math.layout.parse.ParseContext;
import math.layout.view.LayoutElement;
import math.layout.view.NodeDecorator;
import math.layout.view.SpacedTextView;
import math.layout.view.SpacingRule;
import math.layout.view.SymbolNode;

public class ViewFactory {

    /**
     * A line view has no token; its kind and padding alone define it.
     */
    public static SymbolNode createHorizontalLine(ParseContext context) {
        SymbolNode view = new SymbolNode(context);
        view.setKind(SymbolNode.SymbolKind.HORIZONTAL_LINE);
        view.setLayoutParams(new SpacingRule.Padding(-1, -2));
        return view;
    }

    public static SymbolNode createView(ParseContext context, Token token) {
        if (token.getType() == TokenType.EMPTY_BLOCK) {
            return createEmptyBlock(context, token);
        } else if (token.getType() == TokenType.B_TERM_OPEN && !token.getSymbol().isEmpty()) {
            return createLeftBracket(context, token);
        } else if (token.getType() == TokenType.B_TERM_CLOSE && !token.getSymbol().isEmpty()) {
            return createRightBracket(context, token);
        }
        SymbolNode textView;
        // Operators take this branch, so a token that is both an Operator and a ConstantExpression
        // gets no padding decorator.
        if (token instanceof Operator) {
            textView = new SpacedTextView(context, token);
        } else {
            textView = new SymbolNode(context, token);
            if (token instanceof ConstantExpression) {
                // Right padding comes from the context metric for the view's font size at the
                // moment decorate is called. Left, top and bottom padding are kept as they are.
                textView.setDecorator(new NodeDecorator() {
                    @Override
                    public void decorate(LayoutElement view) {
                        int paddingHorizontal = view.getContext().getMetric(ParseContext.Metric.HOR_SYMBOL_PADDING,
                                view.getFontSize());
                        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), paddingHorizontal, view.getPaddingBottom());
                    }
                });
            }
        }
        SpacingRule.Padding padding;
        // Token types not listed keep the text and kind the node was built with.
        switch (token.getType()) {
            case OPERATOR_RULE:
                textView.setKind(SymbolNode.SymbolKind.RIGHT_ARROW);
                textView.setText("..");
                break;
            case OPERATOR_DOT_PRODUCT:
                textView.setKind(SymbolNode.SymbolKind.DOT);
                textView.setText("M");
                break;
            case B_ABS_OPEN:
            case B_ABS_CLOSE:
                padding = new SpacingRule.Padding(-2, -1);
                textView.setLayoutParams(padding);
                textView.setKind(SymbolNode.SymbolKind.VERTICAL_LINE);
                textView.setText(".");
                break;
            case OPERATOR_DIV:
                // The symbol comes from the current rules, so views built under different rules
                // show different division signs.
                textView.setText(context.getRules().getDivisionSymbol());
                break;
            case TERM_SEPARATOR:
                textView.setText(", ");
                break;
            case DECIMAL_SEPARATOR:
                // The decimal separator is taken from the rules as a single character, matching
                // the separator groupDigits tests for.
                textView.setText(Character.toString(context.getRules()
                        .getDecimalSeparator()));
                break;
        }
        return textView;
    }

    /**
     * Builder for a non-empty term-open token. The view always shows "[" whatever the token's own
     * symbol is.
     */
    public static SymbolNode createLeftBracket(ParseContext context, Token token) {
        SymbolNode view = new SymbolNode(context, token);
        view.setKind(SymbolNode.SymbolKind.LEFT_SQR_BRACKET);
        SpacingRule.Padding padding = new SpacingRule.Padding(-2, -1);
        view.setLayoutParams(padding);
        view.setText("[");
        return view;
    }

    /**
     * Same padding as the bracket builders, but the view is given the parenthesis kind and the
     * text "(".
     */
    public static SymbolNode createLeftParen(ParseContext context, Token token) {
        SymbolNode view = new SymbolNode(context, token);
        view.setKind(SymbolNode.SymbolKind.LEFT_PARENTHESES);
        SpacingRule.Padding padding = new SpacingRule.Padding(-2, -1);
        view.setLayoutParams(padding);
        view.setText("(");
        return view;
    }

    /**
     * Builder for a non-empty term-close token. The view always shows "]" whatever the token's own
     * symbol is.
     */
    public static SymbolNode createRightBracket(ParseContext context, Token token) {
        SymbolNode view = new SymbolNode(context, token);
        view.setKind(SymbolNode.SymbolKind.RIGHT_SQR_BRACKET);
        SpacingRule.Padding padding = new SpacingRule.Padding(-2, -1);
        view.setLayoutParams(padding);
        view.setText("]");
        return view;
    }

    /**
     * Counterpart of createLeftParen, giving the view the closing-parenthesis kind and the text
     * ")".
     */
    public static SymbolNode createRightParen(ParseContext context, Token token) {
        SymbolNode view = new SymbolNode(context, token);
        view.setKind(SymbolNode.SymbolKind.RIGHT_PARENTHESES);
        SpacingRule.Padding padding = new SpacingRule.Padding(-2, -1);
        view.setLayoutParams(padding);
        view.setText(")");
        return view;
    }

    /**
     * Reached only through the first branch of createView, for EMPTY_BLOCK tokens; the view keeps
     * its token.
     */
    private static SymbolNode createEmptyBlock(ParseContext context, Token token) {
        SymbolNode view = new SymbolNode(context, token);
        view.setKind(SymbolNode.SymbolKind.EMPTY_BLOCK);
        view.setText("8");
        return view;
    }
}
