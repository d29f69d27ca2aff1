/*
 * Base node of an expression tree: each node holds one token and an ordered child list, and adding
 * or inserting a child also sets that child's parent link. Formatting joins child text with
 * commas. Recursive walks look for decimal or exponent number text and turn off rationalizing.
 * Structural comparison orders nodes by token, then child count, then children left to right.
 * Subclasses use the protected checks to validate argument counts and brace-wrapped lists, and
 * each check fails with a parse exception.
 */
package calc.export.node;

import math.config.EvaluateConfig;
import math.error.parse.ArgumentCountException;
import math.error.parse.ParseException;
import calc.parser.TokenType;
import parser.token.NumberToken;
import expr.operator.Operator;
import expr.operator.OperatorFactory2;
import math.expr.token.Token;

import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * 表达式节点类型基类
 */
public class ExprNode<E extends Token> implements Formattable, Comparable {

    protected final E value;
    protected final ArrayList<ExprNode<? extends Token>> children;
    protected ExprNode<? extends Token> parent;

    public ExprNode(E value) {
        this.value = value;
        this.children = new ArrayList<>();
    }

    /**
     * Builds a new divide node with this node as its first child and r as its second, so both
     * children's parent links move to the new node.
     */
    public ExprNode combineWithMode(ExprNode r, int scale, RoundingMode mode) {
        BinaryOperatorNode bo = new BinaryOperatorNode(OperatorFactory2.createDivide());
        bo.addChild(this);
        bo.addChild(r);
        return bo;
    }

    /**
     * Formats the children from index to the end, joined by commas. For example, children
     * formatting as a, b and c with index 1 give "b,c". An index at or past the child count gives
     * an empty string.
     */
    public String serializeFrom(int index, EvaluateConfig env) {
        StringBuilder sb = new StringBuilder();
        int count = children.size();
        for (int i = index; i < count; i++) {
            ExprNode<? extends Token> p = children.get(i);
            sb.append(p.format(env));
            if (i != count - 1)
                sb.append(",");
        }
        return sb.toString();
    }

    /**
     * The default text is the token's own toString; children are not included.
     */
    @Override
    public String format(EvaluateConfig env) {
        return value.toString();
    }

    /*------------------------------ 子节点操作 --------------------------------------*/

    public void removeChild(int index) {
        // Removes by position, and later children shift down one place.
        children.remove(index);
    }

    /**
     * Later children shift right. An index equal to the size appends, and an index outside 0..size
     * makes ArrayList throw.
     */
    public void insertChild(int index, ExprNode<? extends Token> p) {
        children.add(index, p);
        p.parent = this;
    }

    public void addChild(ExprNode<? extends Token> p) {
        children.add(p);
        p.parent = this;
    }

    /**
     * Appends in list order through addChild, so each node gets its parent set.
     */
    public void addChildren(ArrayList<ExprNode<E>> list) {
        for (int i = 0; i < list.size(); i++) {
            addChild(list.get(i));
        }
    }

    /**
     * Throws a code-1 parse error naming the child's token unless that token reports isBracket. An
     * out-of-range index throws from ArrayList.get first.
     */
    protected final void checkVariable(int index) {
        ExprNode<? extends Token> c = getChildren().get(index);
        if (!c.getValue().isBracket()) {
            throw new ParseException(1, "Variable ERROR", c.getValue());
        }
    }

    /**
     * Requires the child's token to report isPrefix, or throws a code-2 parse error.
     */
    protected final void checkBraces(int index) {
        ExprNode<? extends Token> c = getChildren().get(index);
        if (!c.getValue().isPrefix()) {
            throw new ParseException(2, "Argument error, { } expected", c.getValue());
        }
    }

    /**
     * 检查第 index 个子节点为 { } 且其中每个子节点都是变量
     */
    protected final void unpackChildren(int index) {
        // The cast runs before the brace check, so a child that is not a BracketNode fails with
        // ClassCastException rather than the parse error.
        BracketNode fc = (BracketNode) getChildren().get(index);
        checkBraces(index);
        ArrayList<ExprNode> list = fc.getChildren();
        for (int k = 0; k < list.size(); k++) {
            // Each grandchild is checked through the bracket node, so a failure names the
            // grandchild's token.
            fc.checkVariable(k);
        }
    }

    protected Operator getFunction() {
        return (Operator) value;
    }

    /**
     * Requires an exact match. For example, count 2 with three children throws, reporting 2
     * expected and 3 actual.
     */
    protected final void checkArgCount(int count) {
        int actual = children.size();
        if (actual != count) {
            throw new ArgumentCountException(value, count, actual);
        }
    }

    public void setParent(ExprNode<? extends Token> parent) {
        this.parent = parent;
    }

    public boolean requiresParens(EvaluateConfig env) {
        return false;
    }

    /**
     * if this node has exactly two children, return true
     */
    protected boolean hasTwoChildren() {
        return children.size() == 2;
    }

    public boolean usesFractions(EvaluateConfig env) {
        // ignore env in this method
        return false;
    }

    public boolean isSpecial() {
        return false;
    }

    /**
     * Depth-first walk over the node and all its descendants that clears rationalizing on every
     * number token; other tokens are untouched.
     */
    protected void disableEvaluation(ExprNode<? extends Token> node) {
        Token token = node.getValue();
        if (token instanceof NumberToken) {
            ((NumberToken) token).setRationalize(false);
        }
        for (ExprNode<? extends Token> c : node.getChildren()) {
            disableEvaluation(c);
        }
    }

    /**
     * 判断node是否包含分数或小数
     */
    protected boolean containsFraction(ExprNode<? extends Token> node) {
        // True if any number in the subtree has '.', 'e' or 'E' in its text, or if any binary
        // operator node is a fraction or a division. For example, 1/2 is true because of its
        // operator, and 3e2 because of its text. Children are still visited after a hit.
        boolean digit = false;
        if (node instanceof NumberNode) {
            // Assumes a NumberNode always holds a NumberToken; any other token type throws
            // ClassCastException.
            String k = ((NumberToken) node.getValue()).getText();
            if (k.contains(".") || k.contains("e") || k.contains("E")) {
                return true;
            }
        }
        if (node instanceof BinaryOperatorNode) {
            Token t = node.getValue();
            if (t.getType() == TokenType.OPERATOR_FRACTION || t.getType() == TokenType.OPERATOR_DIV) {
                return true;
            }
        }
        for (ExprNode<? extends Token> p : node.getChildren()) {
            digit |= containsFraction(p);
        }
        return digit;
    }

    /**
     * 判断node是否包含小数
     */
    protected boolean containsDecimal(ExprNode<? extends Token> node) {
        // Uses the same text test as containsFraction but skips the operator check, so 1/2 gives
        // false while 1.5 gives true.
        boolean digit = false;
        if (node instanceof NumberNode) {
            String k = ((NumberToken) node.getValue()).getText();
            if (k.contains(".") || k.contains("e") || k.contains("E")) {
                return true;
            }
        }
        for (ExprNode<? extends Token> p : node.getChildren()) {
            digit |= containsDecimal(p);
        }
        return digit;
    }

    public boolean hasChildren() {
        return children.size() > 0;
    }

    public boolean isFunctionList() {
        return value.getType() == TokenType.FUN_LIST;
    }

    /**
     * 用乘号连接两节点
     */
    public ExprNode combineWithOp(ExprNode r) {
        // Same shape as combineWithMode but with multiply: this node is the left operand and r the
        // right.
        BinaryOperatorNode bo = new BinaryOperatorNode(OperatorFactory2.createMultiply());
        bo.addChild(this);
        bo.addChild(r);
        return bo;
    }

    @Override
    public int compareTo(Object o) {
        // Raw Comparable, so an argument that is not an ExprNode throws ClassCastException.
        return compareStructure((ExprNode<Token>) o);
    }

    /**
     * compare two nodes by token, child count and then children
     */
    public int compareStructure(ExprNode<? extends Token> p) {
        // The token comparison decides first. Child count comes next: equal tokens with 2 versus 3
        // children give a negative result. Only equal counts lead to a pairwise child comparison,
        // where the first nonzero result wins, so 0 means the whole trees match.
        if (this.value.compareTokens(p.value) != 0) {
            return this.value.compareTokens(p.value);
        }
        if (this.children.size() != p.children.size()) {
            return Integer.valueOf(this.children.size()).compareTo(p.children.size());
        }
        for (int k = 0; k < children.size(); k++) {
            if (children.get(k).compareStructure(p.children.get(k)) != 0)
                return children.get(k).compareStructure(p.children.get(k));
        }
        return 0;
    }

    /**
     * 获取value值
     */
    public E getValue() {
        return value;
    }

    public ExprNode<? extends Token> getParent() {
        return parent;
    }

    /**
     * 获取优先级
     */
    public int getPriority() {
        return value.getPrecedence();
    }

    /**
     * 获取第一个孩子
     */
    public ExprNode<? extends Token> getFirstChild() {
        // Throws IndexOutOfBoundsException when there are no children.
        return children.get(0);
    }

    /**
     * 获取第二个孩子
     */
    public ExprNode<? extends Token> getSecondChild() {
        // Throws IndexOutOfBoundsException when there are fewer than two children.
        return children.get(1);
    }

    /**
     * 获取第一个孩子的Value值
     */
    public Token getFirstValue() {
        return children.get(0).getValue();
    }

    /**
     * 获取value值
     */
    public E getTypedValue() {
        return value;
    }

    /**
     * 获取第二个孩子的value值
     */
    public Token getSecondValue() {
        return children.get(1).getValue();
    }

    /**
     * 获取所有子节点
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ArrayList<ExprNode> getChildren() {
        // Returns the live list through a raw cast, not a copy. Edits made through it change this
        // node's children without setting parent links.
        return (ArrayList) children;
    }

    /**
     * 是否是数字结点
     */
    public boolean isNumberNode() {
        return this instanceof NumberNode;
    }

    /**
     * 是否是括号结点
     */
    public boolean isGroupNode() {
        return this instanceof BracketNode;
    }

    /**
     * 是否是操作符结点
     */
    public boolean isOperatorNode() {
        // Only binary operator nodes count here; unary operator nodes are reported by
        // isPostfixNode.
        return this instanceof BinaryOperatorNode;
    }

    /**
     * 是否是变量结点
     */
    public boolean isVariableNode() {
        return this instanceof FunctionNode;
    }

    public boolean isPostfixNode() {
        return this instanceof UnaryOperatorNode;
    }

    public int getChildCount() {
        return children.size();
    }

    public String toDisplayString(EvaluateConfig env) {
        // Shows only the children, comma-joined from the first; the node's own token is left out.
        return serializeFrom(0, env);
    }
}
