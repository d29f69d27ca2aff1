/*
 * Converts between flat token lists and expression trees in both directions. Parsing runs the
 * tokens through FormulaConverter, then a shunting-yard parser that yields postfix order, then
 * buildTree, which folds the postfix tokens into nodes on a stack. toTokens walks a tree back into
 * tokens, choosing an append helper by node kind. The helpers add parentheses only where
 * precedence or associativity require them, and they link each opening bracket token to its
 * function and partner tokens through addChildren. reparse chains both directions with
 * simplification on, and substituteAns inlines stored answers before parsing.
 */
package app.engine.eval.rules;

import app.model.ExpressionList;
import math.config.EvaluateConfig;
import math.error.MathArgumentException;
import math.error.parse.ArgumentCountException;
import math.error.parse.ParseException;
import calc.export.node.BinaryOperatorNode;
import calc.export.node.ConstVarNodeWrapper;
import calc.export.node.ConstantNode;
import calc.export.node.ConstantNode2;
import calc.export.node.ExprNode;
import calc.export.node.FunctionCallConverter;
import calc.export.node.FunctionNode;
import calc.export.node.NumberNode;
import calc.export.node.UnaryOperatorNode;
import expr.parse.ShuntingYardParser;
import app.formula.convert.FormulaConverter;
import calc.parser.Associativity;
import calc.parser.TokenType;
import app.math.token.BracketToken;
import app.math.token.TokenFactory;
import app.matrix.MatrixObject;
import parser.token.NumberToken;
import expr.operator.InfixOperator;
import expr.operator.Operator;
import expr.operator.OperatorFactory;
import expr.operator.OperatorFactory2;
import expr.operator.PostfixOperator;
import expr.operator.PrefixOperator;
import calc.expr.op.BinaryOp;
import calc.expr.op.DerivativeOp;
import calc.expr.op.LimitOp;
import calc.expr.op.LogOp;
import calc.expr.op.PowerOp;
import app.engine.token.function.Function;
import app.engine.token.function.SymbolFactory;
import math.expr.token.StringToken;
import math.expr.token.Token;
import math.expr.token.Tokens;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import com.soltavik.common.utils.AppLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Stack;

/**
 * Has no fields besides the logging tag, so one instance can serve any number of toTokens calls,
 * and its recursive helpers share nothing but the list passed between them.
 */
public class AstParser {
    private static final String TAG = "AstParser";

    /**
     * Parses with simplification enabled and a null config, then rebuilds tokens from the tree.
     * Any parentheses in the result therefore come from the precedence checks below rather than
     * from the input.
     */
    public static ExpressionList reparse(ExpressionList expression) {
        return new AstParser().toTokens(parseTokensWithOptions(expression, null, true));
    }

    /**
     * Square-root layout: the function token, a sqrt-open bracket, the single argument's tokens,
     * then a sqrt-close bracket. Any other child count throws ArgumentCountException, reporting 1
     * as the expected count.
     */
    private ExpressionList appendFunctionCall(ExpressionList list, ExprNode<? extends Token> functionNode, Token function) {
        ArrayList<ExprNode> children = functionNode.getChildren();
        if (children.size() != 1) {
            throw new ArgumentCountException(function, 1, children.size());
        }
        list.add(function);
        BracketToken open = TokenFactory.createSqrtOpen();
        list.add(open);
        list.addAll(toTokens(children.get(0)));
        BracketToken close = TokenFactory.createSqrtClose();
        list.add(close);
        // The link is made only after the close bracket exists, so the open bracket is tied to
        // both the function and its matching close.
        open.addChildren(function, close);
        return list;
    }

    // base^(numerator/denominator): a square root for 1/2, otherwise combined with the denominator's tokens
    private ExpressionList appendProductTerm(ExpressionList list, Token superscriptToken, ExprNode<? extends Token> base, ExprNode<? extends Token> exponent) {
        // Preconditions checked by TypeChecker: the caller must pass a power token and an exponent
        // node whose token is a division. appendPowerOperator only calls this after
        // isSimpleFraction has confirmed that.
        TypeChecker.checkType(superscriptToken.getType(), TokenType.OPERATOR_POWER);
        TypeChecker.checkType(exponent.getValue().getType(), TokenType.OPERATOR_DIV);
        int baseWeight = base.getValue().getPrecedence();
        int superscriptWeight = superscriptToken.getPrecedence();
        TokenType baseType = base.getValue().getType();
        ArrayList<ExprNode> fractionChildren = exponent.getChildren();
        ExprNode fractionNumerator = fractionChildren.get(0);
        ExprNode fractionDenominator = fractionChildren.get(1);
        ExpressionList baseExpression = new ExpressionList();
        // Numerator 1: the base is emitted without parentheses. With denominator 2, the whole term
        // becomes a square root, so x^(1/2) renders as sqrt-open, x, sqrt-close.
        if (fractionNumerator.isNumberNode() && ((NumberToken) fractionNumerator.getValue()).isOne()) {
            baseExpression.addAll(toTokens(base));
            if (fractionDenominator.getValue() instanceof NumberToken && ((NumberToken) fractionDenominator.getValue()).isTwo()) {
                // The returned child list is not used; the square-root form below depends only on
                // baseExpression.
                base.getChildren();
                Function function = SymbolFactory.createSqrt();
                list.add(function);
                BracketToken open = TokenFactory.createSqrtOpen();
                list.add(open);
                list.addAll(baseExpression);
                BracketToken close = TokenFactory.createSqrtClose();
                list.add(close);
                open.addChildren(function, close);
                return list;
            }
        } else if (base.getValue() instanceof Operator && baseWeight < superscriptWeight
                || base.getValue() instanceof Operator && superscriptWeight == baseWeight && baseType == TokenType.OPERATOR_POWER) {
            baseExpression.add(TokenFactory.createParenOpen());
            baseExpression.addAll(toTokens(base));
            baseExpression.add(TokenFactory.createParenClose());
        } else {
            baseExpression.addAll(toTokens(base));
        }
        // A superscript holding the numerator is added unless the numerator is the literal number
        // one. x^(2/3) gets x ^ [2] here, while x^(1/3) gets no superscript, leaving only x before
        // the denominator is combined.
        if (fractionNumerator.getValue() instanceof NumberToken && !((NumberToken) fractionNumerator.getValue()).toBigDecimal().equals(BigDecimal.ONE) || !(fractionNumerator.getValue() instanceof NumberToken)) {
            baseExpression.append(superscriptToken);
            BracketToken open = TokenFactory.createSuperscriptOpen();
            BracketToken close = TokenFactory.createSuperscriptClose();
            baseExpression.append(open).concat(toTokens(fractionNumerator)).append(close);
            open.addChildren(superscriptToken, close);
        }
        // ExportRules.combineRules receives the denominator tokens first and the base expression
        // (with any superscript) second. Its result is appended to the caller's list.
        list.addAll(ExportRules.combineRules(toTokens(fractionDenominator), baseExpression));
        return list;
    }

    /**
     * Callers pass an operator's exponent tokens as boundsTokens. With none, the call node is
     * rendered as an ordinary function. Otherwise the call node is wrapped in a new power node
     * whose right child is the parsed exponent, so it gets the same superscript handling as any
     * other power.
     */
    private ExpressionList appendBoundedOperator(FunctionCallConverter callNode, ExpressionList boundsTokens, ExpressionList list, FunctionNode originalNode) {
        if (boundsTokens == null) {
            return appendFunctionArguments(callNode, (Function) callNode.getValue(), ((Function) callNode.getValue()).getType(), list);
        } else {
            BinaryOperatorNode operatorNode = new BinaryOperatorNode(OperatorFactory2.createPower());
            // The synthetic power node takes the original node's parent, so it sits where the
            // special operator node sat in the tree.
            operatorNode.setParent(originalNode.getParent());
            operatorNode.addChild(callNode);
            operatorNode.addChild(parseTokens(boundsTokens));
            return this.appendBinaryOperator(operatorNode, (Operator) operatorNode.getValue(), ((InfixOperator) operatorNode.getValue()).getType(), list);
        }
    }

    /**
     * Leaf appenders for variables, constants and numbers each add exactly the node's own token,
     * with no brackets around it.
     */
    private ExpressionList appendVariable(ConstVarNodeWrapper variableNode, ExpressionList list) {
        list.add(variableNode.getValue());
        return list;
    }

    private ExpressionList appendConstant(ConstantNode constantNode, ExpressionList list) {
        list.add(constantNode.getValue());
        return list;
    }

    private ExpressionList appendNumber(NumberNode numberNode, ExpressionList list) {
        list.add(numberNode.getValue());
        return list;
    }

    /**
     * A postfix operator follows its operand. The operand is parenthesized when its token's
     * precedence is lower than the operator's, e.g. an addition under a postfix operator renders
     * as (a+b) followed by the operator.
     */
    private ExpressionList appendUnaryOperator(UnaryOperatorNode unaryOperatorNode, ExpressionList list) {
        PostfixOperator operator = (PostfixOperator) unaryOperatorNode.getValue();
        ExprNode<? extends Token> child = unaryOperatorNode.getChildren().get(0);
        if (child.getValue().getPrecedence() < operator.getPrecedence()) {
            list.add(TokenFactory.createParenOpen());
            list.addAll(toTokens(child));
            list.add(TokenFactory.createParenClose());
        } else {
            list.addAll(toTokens(child));
        }
        list.add(operator);
        return list;
    }

    /**
     * Handles prefix-operator nodes. The special operator tokens carry their own token lists
     * (bounds, limit, base, exponent); these lists are re-parsed into subtrees and assembled into
     * a FunctionCallConverter with a fixed child order. All those cases finish through
     * appendBoundedOperator.
     */
    private ExpressionList appendNode(FunctionNode functionNode, ExpressionList list) {
        Token token = functionNode.getValue();
        if (token instanceof BinaryOp) {
            BinaryOp specialOperator = (BinaryOp) token;
            Function integrationFunction = (Function) specialOperator.getSource();
            if (AppLogger.enabled)
                AppLogger.log(TAG, "func = " + integrationFunction);
            // The right list holds a relation like variable = value: after parsing, its first
            // child is the variable and its second child is the value. The left list is the
            // integrand and the exponent list is whatever follows as a power.
            ExpressionList integrationBounds = specialOperator.getRight();
            ExpressionList integrand = specialOperator.getLeft();
            ExpressionList tailTokens = specialOperator.getExponent();
            ExprNode<? extends Token> boundsNode = parseTokens(integrationBounds);
            ExprNode<? extends Token> variableNode = boundsNode.getFirstChild();
            // The call gets four children in this order: the node's own operand, the variable, the
            // value, and the parsed integrand. Four falls within the three-or-four-child layout of
            // appendFunctionArguments.
            if (variableNode instanceof ConstVarNodeWrapper) {
                ExprNode<? extends Token> valueNode = boundsNode.getSecondChild();
                FunctionCallConverter callNode = new FunctionCallConverter(integrationFunction);
                callNode.addChild(functionNode.getFirstChild());
                callNode.addChild(variableNode);
                callNode.addChild(valueNode);
                callNode.addChild(parseTokens(integrand));
                return this.appendBoundedOperator(callNode, tailTokens, list, functionNode);
            } else {
                // The bounds must start with a variable; a number or expression in that position
                // is rejected.
                throw new ParseException(1, "Not found variable");
            }
        } else if (token instanceof LimitOp) {
            LimitOp limitOp = (LimitOp) token;
            ExpressionList limitTokens = limitOp.getLimit();
            // With no limit given, the default relation x = 0 is used, so the limit is taken as x
            // approaches zero.
            if (limitTokens == null) {
                limitTokens = ExpressionList.ofNodes(
                        VariableRegistry.variableX(),
                        OperatorFactory.createEqual(),
                        parser.token.TokenFactory.createDigitZero()
                );
            }
            ExprNode<? extends Token> valueExpr = functionNode.getChildren().get(0);
            ExprNode<? extends Token> rangeNode = parseTokens(limitTokens);
            ExprNode<? extends Token> variableNode = rangeNode.getFirstChild();
            // Only the operand and the right side of the relation become children; the variable
            // itself is checked but not added, so the call has two children.
            if (variableNode instanceof ConstVarNodeWrapper) {
                ExprNode<? extends Token> limitExpr = rangeNode.getSecondChild();
                FunctionCallConverter callNode = new FunctionCallConverter(SymbolFactory.createLimit());
                callNode.addChild(valueExpr);
                callNode.addChild(limitExpr);
                return this.appendBoundedOperator(callNode, limitOp.getExponent(), list, functionNode);
            } else {
                throw new ParseException(1, "Not found variable");
            }
        } else if (token instanceof LogOp) {
            LogOp logOp = (LogOp) token;
            ExpressionList baseTokens = logOp.getBase();
            // With a base, the log-base function takes the parsed base as its first child and the
            // operand as its second. Without one, ln takes the operand alone.
            Function logFunction = baseTokens != null ? SymbolFactory.createLogBase() : SymbolFactory.createLn();
            FunctionCallConverter callNode = new FunctionCallConverter(logFunction);
            if (baseTokens != null) {
                callNode.addChild(parseTokens(baseTokens));
            }
            callNode.addChild(functionNode.getFirstChild());
            return this.appendBoundedOperator(callNode, logOp.getExponent(), list, functionNode);
        } else if (token instanceof DerivativeOp) {
            DerivativeOp derivativeOp = (DerivativeOp) token;
            // The derivative call takes the operand first, then the differentiation variable
            // wrapped as a variable node.
            Expression variable = derivativeOp.getOperand();
            FunctionCallConverter callNode = new FunctionCallConverter(SymbolFactory.createDerivative());
            callNode.addChild(functionNode.getFirstChild());
            callNode.addChild(new ConstVarNodeWrapper(variable));
            return appendBoundedOperator(callNode, derivativeOp.getExponent(), list, functionNode);
        } else if (token instanceof PowerOp) {
            // The function is looked up by the token's symbol and gets the operand as its single
            // child; the exponent is handled as for the other special operators.
            Function powerFunction = SymbolFactory.createFunction(token.getSymbol());
            FunctionCallConverter callNode = new FunctionCallConverter(powerFunction);
            callNode.addChild(functionNode.getFirstChild());
            return appendBoundedOperator(callNode, ((PowerOp) token).getExponent(), list, functionNode);
        } else {
            // Ordinary prefix operator: the token precedes its operand, which is parenthesized
            // when the node's priority is below the token's precedence. For example, a negation
            // applied to a+b renders as -(a+b).
            ExprNode<? extends Token> child = functionNode.getChildren().get(0);
            list.add(token);
            if (child.getPriority() < token.getPrecedence()) {
                list.add(TokenFactory.createParenOpen());
                list.addAll(toTokens(child));
                list.add(TokenFactory.createParenClose());
            } else {
                list.addAll(toTokens(child));
            }
            return list;
        }
    }

    /**
     * Chooses the bracket layout by function type. Each opening bracket token is linked to the
     * function, any separators and the closing bracket, so the bracket tokens stay connected after
     * export.
     */
    private ExpressionList appendFunctionArguments(ExprNode<? extends Token> functionNode, Function function, TokenType functionType, ExpressionList list) {
        ArrayList<ExprNode> children = functionNode.getChildren();
        switch (functionType) {
            case FUN_ABS:
                list.add(function);
                BracketToken absOpen = TokenFactory.createAbsOpen();
                list.add(absOpen);
                // The open bracket is linked to the function before the argument count is checked,
                // so a wrong count throws after tokens have already been added to the list.
                absOpen.addChildren(function);
                if (children.size() != 1)
                    throw new ParseException(function);
                list.addAll(toTokens(children.get(0)));
                BracketToken absClose = TokenFactory.createAbsClose();
                list.add(absClose);
                absOpen.addChildren(absClose);
                return list;
            case FUN_SQRT:
                return appendFunctionCall(list, functionNode, function);
            case FUN_I_SURD:
                // Returns the combined tokens of the first two children in place of the caller's
                // list; nothing is added to list itself.
                return ExportRules.combineRules(toTokens(functionNode.getFirstChild()), toTokens(functionNode.getSecondChild()));
            case FUN_PRODUCT:
            case FUN_DEFINED_INTEGRATE:
            case FUN_SUM:
                // Each argument sits between term brackets, with plain separator tokens between
                // arguments. Three or four children are accepted, but the exception reports 4 as
                // the expected count.
                if (children.size() == 3 || children.size() == 4) {
                    list.add(function);
                    BracketToken intOpen = TokenFactory.createIntOpenPlain();
                    list.add(intOpen);
                    intOpen.addChildren(function);
                    int size = children.size();
                    for (int i = 0; i < size; i++) {
                        ExprNode<? extends Token> listTokens = children.get(i);
                        Token termOpen = TokenFactory.createTermOpen(true);
                        list.add(termOpen);
                        list.addAll(toTokens(listTokens));
                        Token termClose = TokenFactory.createTermClose(true);
                        list.add(termClose);
                        intOpen.addChildren(termOpen, termClose);
                        if (i != size - 1) {
                            Token plainToken = Tokens.createPlainToken();
                            list.add(plainToken);
                            intOpen.addChildren(plainToken);
                        }
                    }
                    BracketToken intClose = TokenFactory.createIntClosePlain();
                    list.add(intClose);
                    intOpen.addChildren(intClose);
                    return list;
                } else {
                    throw new ArgumentCountException(function, 4, children.size());
                }
            case FUN_LOG_N:
            case FUN_LIMIT:
            case FUN_DERIVATIVE:
            case FUN_NUMERIC_DERIVATIVE:
            case FUN_UNDEFINED_INTEGRATE:
                // Same layout as above, but exactly two children, for example an operand and a
                // variable, are required.
                if (children.size() == 2) {
                    list.add(function);
                    BracketToken intOpen = TokenFactory.createIntOpenPlain();
                    list.add(intOpen);
                    intOpen.addChildren(function);
                    int size = children.size();
                    for (int i = 0; i < size; i++) {
                        ExprNode<? extends Token> listTokens = children.get(i);
                        Token termOpen = TokenFactory.createTermOpen(true);
                        list.add(termOpen);
                        list.addAll(toTokens(listTokens));
                        Token termClose = TokenFactory.createTermClose(true);
                        list.add(termClose);
                        intOpen.addChildren(termOpen, termClose);
                        if (i != size - 1) {
                            Token plainToken = Tokens.createPlainToken();
                            list.add(plainToken);
                            intOpen.addChildren(plainToken);
                        }
                    }
                    BracketToken intClose = TokenFactory.createIntClosePlain();
                    list.add(intClose);
                    intOpen.addChildren(intClose);
                    return list;
                } else {
                    throw new ArgumentCountException(function, 2, children.size());
                }
            case FUN_MATRIX:
            case FUN_VECTOR:
                list.add(function);
                BracketToken intOpen = TokenFactory.createIntOpenPlain();
                list.add(intOpen);
                // Arguments use the plain term brackets from appendArgumentList. The function and
                // the close bracket are linked only after all the arguments are in place.
                appendArgumentList(functionNode, list, intOpen);
                BracketToken intClose = TokenFactory.createIntClosePlain();
                list.add(intClose);
                intOpen.addChildren(function, intClose);
                return list;
            case FUN_MIXED_FRACTION:
                list.add(function);
                // Reuses the intOpen and intClose variables declared in the matrix case, which
                // share one switch scope; the bracket factories are called with true here rather
                // than the plain variants.
                intOpen = TokenFactory.createIntOpen(true);
                list.add(intOpen);
                intOpen.addChildren(function);
                appendArgumentList(functionNode, list, intOpen);
                intClose = TokenFactory.createIntClose(true);
                list.add(intClose);
                intOpen.addChildren(intClose);
                return list;
            case FUN_LIST:
                list.add(function);
                BracketToken openToken = TokenFactory.createListOpen();
                list.add(openToken);
                openToken.addChildren(function);
                // List elements are separated by plain tokens without term brackets around each
                // element.
                int size = children.size();
                for (int i = 0; i < size; i++) {
                    list.addAll(toTokens(children.get(i)));
                    if (i != size - 1) {
                        Token plainToken = Tokens.createPlainToken();
                        list.add(plainToken);
                        openToken.addChildren(plainToken);
                    }
                }
                BracketToken closeToken = TokenFactory.createListClose();
                list.add(closeToken);
                openToken.addChildren(closeToken);
                return list;
            default:
                // Fallback layout function(arg, arg, ...) with term separators between arguments.
                // Only the function is linked to the opening parenthesis. The variable size here
                // is the one declared in the list case.
                children = functionNode.getChildren();
                list.add(function);
                Token parenToken = TokenFactory.createParenOpen();
                list.add(parenToken);
                parenToken.addChildren(function);
                size = children.size();
                for (int i = 0; i < size; i++) {
                    list.addAll(toTokens(children.get(i)));
                    if (i != size - 1) {
                        list.add(Tokens.createTermSeparator());
                    }
                }
                list.add(TokenFactory.createParenClose());
                return list;
        }
    }

    /**
     * Division and fraction nodes go to ExportRules.integrateRules with both operands' tokens, and
     * powers have their own helper. Every other operator is written infix, with each side
     * parenthesized by comparing the child node's priority against the operator's precedence.
     */
    private ExpressionList appendBinaryOperator(ExprNode<? extends Token> operatorNode, Operator operator, TokenType operatorType, ExpressionList list) {
        ExprNode left = operatorNode.getChildren().get(0);
        ExprNode right = operatorNode.getChildren().get(1);
        int priority = operator.getPrecedence();
        if (operatorType == TokenType.OPERATOR_DIV ||
                operatorType == TokenType.OPERATOR_FRACTION) {
            list.addAll(ExportRules.integrateRules(toTokens(left), toTokens(right)));
        } else if (operatorType == TokenType.OPERATOR_POWER) {
            return appendPowerOperator(operatorNode, operator, operatorType, list);
        } else {
            //now deal with left
            if (left.getValue() instanceof Function || left.getPriority() >= priority) {
                list.addAll(toTokens(left));
            } else {
                list.add(TokenFactory.createParenOpen());
                list.addAll(toTokens(left));
                list.add(TokenFactory.createParenClose());
            }
            list.add(operator);
            // For a left-associative operator, a right child of equal priority must keep its
            // parentheses, as in a-(b-c); dropping them would reparse as (a-b)-c. Function
            // children never need parentheses.
            if (right.getValue() instanceof Function
                    || right.getPriority() >= priority
                    && (operator.getAssociativity() != Associativity.LEFT_ASSOCIATIVE || right.getPriority() != operator.getPrecedence())) {
                list.addAll(toTokens(right));
            } else {
                list.add(TokenFactory.createParenOpen());
                list.addAll(toTokens(right));
                list.add(TokenFactory.createParenClose());
            }
        }
        return list;

    }

    /**
     * Emits each child between plain term brackets, with plain separators between children. It
     * links only those tokens to intOpen, so the caller must link the function and the closing
     * bracket itself.
     */
    private void appendArgumentList(ExprNode<? extends Token> functionNode, ExpressionList list, BracketToken intOpen) {
        int size;
        size = functionNode.getChildCount();
        for (int i = 0; i < size; i++) {
            ExprNode<? extends Token> listTokens = functionNode.getChildren().get(i);
            Token termOpen = TokenFactory.createTermOpenPlain();
            list.add(termOpen);
            intOpen.addChildren(termOpen);
            list.addAll(toTokens(listTokens));
            Token termClose = TokenFactory.createTermClosePlain();
            list.add(termClose);
            intOpen.addChildren(termClose);
            if (i != size - 1) {
                Token plainToken = Tokens.createPlainToken();
                list.add(plainToken);
                intOpen.addChildren(plainToken);
            }
        }
    }

    /**
     * A numeric fraction exponent such as 2/3 takes the appendProductTerm path. Otherwise the
     * exponent tokens go inside superscript brackets linked to the operator.
     */
    private ExpressionList appendPowerOperator(ExprNode<? extends Token> operatorNode, Operator operator, TokenType operatorType, ExpressionList list) {
        ExprNode left = operatorNode.getChildren().get(0);
        ExprNode right = operatorNode.getChildren().get(1);
        TokenType leftType = left.getValue().getType();
        TokenType rightType = right.getValue().getType();
        int leftPriority = left.getValue().getPrecedence();
        int priority = operator.getPrecedence();
        if (rightType == TokenType.OPERATOR_DIV && isSimpleFraction(right)) {
            return appendProductTerm(list, operator, left, right);
        }
        // A left side that is itself a power is parenthesized even at equal precedence, so (a^b)^c
        // is not read back as a^(b^c).
        if (leftType == TokenType.OPERATOR_POWER || leftPriority < priority) {
            list.add(TokenFactory.createParenOpen());
            list.addAll(toTokens(left));
            list.add(TokenFactory.createParenClose());
        } else {
            list.addAll(toTokens(left));
        }
        list.add(operator);
        BracketToken intOpen = TokenFactory.createSuperscriptOpen();
        list.add(intOpen);
        list.addAll(toTokens(right));
        BracketToken intClose = TokenFactory.createSuperscriptClose();
        list.add(intClose);
        intOpen.addChildren(operator, intClose);
        return list;
    }

    /**
     * Parsing with a caller-supplied config and no simplification.
     */
    public static ExprNode<? extends Token> parseExpression(ExpressionList rawTokens, EvaluateConfig config) {
        return parseTokensWithOptions(rawTokens, config, false);
    }

    /**
     * The stages must run in this order: FormulaConverter prepares the raw tokens, the
     * shunting-yard parser reorders them to postfix, and buildTree needs postfix input to pop
     * operands correctly.
     */
    private static ExprNode<? extends Token> parseTokensWithOptions(ExpressionList rawTokens, EvaluateConfig config, boolean simplify) {
        ExpressionList preprocessed = FormulaConverter.processFormula(rawTokens, config, simplify);
        ShuntingYardParser parser = new ShuntingYardParser();
        ExpressionList postfix = parser.parse(preprocessed);
        return buildTree(postfix);
    }

    /**
     * True only for a division of two number nodes: 2/3 qualifies, x/3 and 2/(3+1) do not.
     */
    private boolean isSimpleFraction(ExprNode<? extends Token> expressionNode) {
        if (expressionNode.getValue().getType() == TokenType.OPERATOR_DIV) {
            ArrayList<ExprNode> children = expressionNode.getChildren();
            return children.get(0).isNumberNode() && children.get(1).isNumberNode();
        }
        return false;
    }

    /**
     * Used here to re-parse embedded token lists such as bounds, limits, log bases and exponents,
     * with a null config and no simplification.
     */
    public static ExprNode<? extends Token> parseTokens(ExpressionList rawTokens) {
        return parseTokensWithOptions(rawTokens, null, false);
    }

    /**
     * Works on a copy of the input list. Each Ans or PreAns variable is replaced by its evaluated
     * tokens wrapped in parentheses, so 2*Ans with Ans evaluating to 3+4 becomes 2*(3+4) and keeps
     * its grouping.
     */
    public static ExpressionList substituteAns(ExpressionList expressions) {
        ExpressionList processed = new ExpressionList(expressions);
        BracketToken lBracket = TokenFactory.createParenOpen();
        BracketToken rBracket = TokenFactory.createParenClose();
        // The size is re-read on each pass because substitution changes the list length. The index
        // then moves on through the inserted tokens, which are scanned as well.
        for (int i = 0; i < processed.size(); i++) {
            Token token = processed.get(i);
            if (token instanceof Expression) {
                Expression expression = (Expression) token;
                if (expression.getName().equals("Ans") || expression.getName().equals("PreAns")) {
                    processed.remove(i);
                    processed.addAllAt(i, expression.evaluate().insertAt(0, lBracket).append(rBracket));
                }
            }
        }
        return processed;
    }

    // Builds the node tree from tokens in postfix order
    private static ExprNode<? extends Token> buildTree(ExpressionList postfixTokens) {
        // The stack holds finished subtrees. Popping an empty stack throws java.util.Stack's
        // EmptyStackException when an operator has too few operands.
        Stack<ExprNode> st = new Stack<>();
        ExprNode<? extends Token> tmp;
        ExprNode<? extends Token> tmp2;
        for (Token c : postfixTokens) {
            if (c instanceof Expression) {
                Expression expr = (Expression) c;
                tmp = new ConstVarNodeWrapper(expr);
            } else if (c instanceof NumberToken) {
                tmp = new NumberNode((NumberToken) c);
            } else if (c instanceof MatrixObject) {
                tmp = new ConstantNode((MatrixObject) c);
            } else if (c instanceof StringToken) {
                tmp = new ConstantNode2((StringToken) c);
            } else if (c instanceof PrefixOperator) {
                tmp = new FunctionNode((PrefixOperator) c);
                ((FunctionNode) tmp).addChild(st.pop());
            } else if (c instanceof PostfixOperator) {
                tmp = new UnaryOperatorNode((PostfixOperator) c);
                ((UnaryOperatorNode) tmp).addChild(st.pop());
            } else if (c instanceof InfixOperator) {
                // The right operand is popped first because it was pushed last; holding it in tmp2
                // lets the children be added in left-then-right order.
                tmp2 = st.pop();
                tmp = new BinaryOperatorNode((InfixOperator) c);
                ((BinaryOperatorNode) tmp).addChild(st.pop());
                ((BinaryOperatorNode) tmp).addChild(tmp2);
            } else if (c instanceof Function) {
                Function function = (Function) c;
                tmp = new FunctionCallConverter(function);
                // Arguments are popped last-first and each is inserted at index 0. For postfix a b
                // f, b is inserted first and then a goes before it, giving [a, b].
                int argumentCount = function.getArgCount();
                while (argumentCount > 0) {
                    ((FunctionCallConverter) tmp).insertChild(0, st.pop());
                    argumentCount--;
                }
            } else {
                // Any token class without a node type stops the build here, and the message
                // includes the whole postfix list.
                throw new MathArgumentException(c.getClass() + " " + c.toString() + ", expression = " + postfixTokens);
            }

            st.push(tmp);
        }

        // A well-formed expression leaves exactly one root. Empty input leaves zero nodes and
        // surplus operands leave several; both cases throw.
        if (st.size() == 1) {
            return st.pop();
        } else {
            throw new MathArgumentException("Stack not empty " + st + "; expression = " + postfixTokens);
        }
    }

    /**
     * The node-kind predicates are tried before the class checks, so a node matching a predicate
     * never reaches the leaf branches. A childless node of any other kind yields just its token,
     * and any remaining node throws IllegalArgumentException.
     */
    public ExpressionList toTokens(ExprNode<? extends Token> expressionNode) {
        ExpressionList list = new ExpressionList();
        Token keyword = expressionNode.getValue();
        TokenType type = keyword.getType();
        if (expressionNode.isGroupNode()) {
            return appendFunctionArguments(expressionNode, (Function) keyword, type, list);
        } else if (expressionNode.isOperatorNode()) {
            return appendBinaryOperator(expressionNode, (Operator) keyword, type, list);
        } else if (expressionNode.isPostfixNode()) {
            return appendUnaryOperator((UnaryOperatorNode) expressionNode, list);
        } else if (expressionNode.isVariableNode()) {
            return appendNode((FunctionNode) expressionNode, list);
        } else if (expressionNode instanceof NumberNode) {
            return appendNumber((NumberNode) expressionNode, list);
        } else if (expressionNode instanceof ConstantNode) {
            return appendConstant((ConstantNode) expressionNode, list);
        } else if (expressionNode instanceof ConstVarNodeWrapper) {
            return appendVariable((ConstVarNodeWrapper) expressionNode, list);
        } else if (expressionNode.getChildren().size() == 0) {
            list.add(keyword);
            return list;
        } else {
            throw new IllegalArgumentException(expressionNode + "");
        }
    }
}
