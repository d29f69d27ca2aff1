package math.expr.token;

import app.model.ExpressionList;
import app.model.ValueMap;
import calc.parser.Associativity;
import calc.parser.TokenType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Base class for expression nodes */
public class Token implements DisplayAttributes, Serializable, Cloneable, Comparable {
    public static final String BRACKET = "bracket";
    public static final String FUNCTION = "function";
    public static final String MATRIX = "matrix";
    public static final String VECTOR = "vector";
    public static final String DIGIT = "digit";
    public static final String NUMBER = "number";
    public static final String CONVERSION_COMMAND = "conversionCommand";
    public static final String POSTFIX_OPERATOR = "postfixOperator";
    public static final String INFIX_OPERATOR = "infixOperator";
    public static final String PREFIX_OPERATOR = "prefixOperator";
    public static final String CONSTANT = "constant";
    public static final String TOKEN_CLASS = "tokenClass";

    public static final String SYMBOL = "symbol";
    public static final String TYPE = "type";
    private static final String PRECEDENCE = "precedence";
    private static final String ASSOCIATIVE = "associative";
    private static final String ATTRS = "attrs";
    private static final String INDEX_IN_LIST = "indexInList";
    private static final String DEPENDENCE_INDEXES = "dependenceIndexes";

    /** Associativity such as left to right like +, or right to left like exponentiation */
    protected Associativity associativity;

    /** Display related attributes */
    protected DisplayAttrs attrs = new DisplayAttrs();

    /** Child or dependent expressions */
    protected ExpressionList children = new ExpressionList();

    /** Temporary storage for loading dependencies */
    private ArrayList<Integer> pendingDependenceIndexes;

    /** The text representation */
    protected String symbol;

    /** Token type name */
    protected TokenType type;

    /** Index of this in the list to which it's contained */
    protected int indexInList;

    /** Operator precedence */
    protected int precedence;

    /**
     * Load internal state from a value map
     * @param map to initialize contents
     */
    @SuppressWarnings("unchecked")
    public Token(final ValueMap map) {
        map.requireKeys(
                SYMBOL, ATTRS, TYPE, PRECEDENCE, ASSOCIATIVE, INDEX_IN_LIST, DEPENDENCE_INDEXES);
        symbol = map.getString(SYMBOL);
        attrs = new DisplayAttrs(map.getMap(ATTRS));
        type = TokenType.valueOf(map.getString(TYPE));
        setPrecedence(map.getInt(PRECEDENCE));
        setAssociativity(Associativity.valueOf(map.getString(ASSOCIATIVE)));
        setIndexInList(map.getInt(INDEX_IN_LIST));
        final List items = map.getItems(DEPENDENCE_INDEXES);
        pendingDependenceIndexes = new ArrayList<Integer>();
        for(final Object item : items) {
            pendingDependenceIndexes.add((Integer)item);
        }
    }

    /**
     * Construct with a symbol
     * @param symbol the token symbol
     * @param type the token type such as function, operand, variable,
     * operator, or quotes
     */
    public Token(final String symbol, final TokenType type) {
        this.symbol = symbol;
        this.type = type;
        associativity = Associativity.NONE;
    }

    @Override
    public boolean isError() {
        return attrs.isError();
    }

    /**
     * @return an expression list
     */
    public ExpressionList getChildren() {
        return children;
    }

    /**
     * @return this token's type
     */
    public final TokenType getType() {
        return type;
    }

    /**
     * @return true if a quoted string
     */
    public boolean isStringLiteral() {
        return false;
    }

    /**
     * @return saved index of this in its containing list
     */
    public int getIndexInList() {
        return indexInList;
    }

    /**
     * @return true if represents a function
     */
    public boolean isFunction()
    {
        return false;
    }

    /**
     * @return true if numeric constant
     */
    public boolean isNumeric() {
        return false;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    /**
     * @return true if this is an operand like a number or variable
     */
    public boolean isOperand() {
        return false;
    }

    @Override
    public boolean getCanDelete() {
        return attrs.getCanDelete();
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return attrs.getCanPutCursorAfter();
    }

    /**
     * Get this token's text for display
     * @return the text version for display
     */
    public String toDisplayString() {
        return toString();
    }

    /**
     * @return true if a number
     */
    public boolean isNumber() {
        return false;
    }

    /**
     * @return true if the token represents a bracket. Please override in derived
     * function
     * @see app.math.token.BracketToken
     */
    public boolean isBracket() {
        return false;
    }

    /**
     * @return true if a simple integer
     */
    public boolean isDigit() {
        return false;
    }

    /**
     * @return true if is a unit conversion command
     */
    public boolean isConversion() {
        return false;
    }

    /**
     * Get a copy of this object
     * @return duplicate expression node
     */
    public Token copy() {
        try {
            final Token result = (Token)super.clone();
            final ValueMap attrMap = new ValueMap();
            attrs.saveTo(attrMap);
            result.attrs = new DisplayAttrs(attrMap);
            result.children = new ExpressionList();
            for(final Token token : children) {
                result.children.add(token);
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Populate a value map with render data
     * @param map to populate with token contents
     */
    public void saveTo(final ValueMap map) {
        map.put(TYPE, getType().name());
        map.put(PRECEDENCE, precedence);
        map.put(ASSOCIATIVE, associativity.name());
        map.put(SYMBOL, symbol);
        final ValueMap attrMap = new ValueMap();
        attrs.saveTo(attrMap);
        map.put(ATTRS, attrMap);
        map.put(INDEX_IN_LIST, indexInList);
        final List<Integer> indexes = new ArrayList<Integer>();
        for(final Token token : children) {
            indexes.add(token.indexInList);
        }
        map.put(DEPENDENCE_INDEXES, indexes);
    }

    /**
     * @param associativity representing left to right or right to left
     */
    public final void setAssociativity(final Associativity associativity) {
        this.associativity = associativity;
    }

    /**
     * @param symbol the new symbol
     */
    public void setSymbol(final String symbol) {
        this.symbol = symbol;
    }

    @Override
    public final void setCanDelete(final boolean canDelete) {
        attrs.setCanDelete(canDelete);
    }

    /**
     * @param e one or more dependents, similar to arguments
     */
    public void addChildren(final Token... e) {
        children.addAll(Arrays.asList(e));
    }

    @Override
    public boolean canFollow(final Token token) {
        return attrs.canFollow(token);
    }

    @Override
    public final void setCanPutCursorAfter(final boolean canPutCursorAfter) {
        attrs.setCanPutCursorAfter(canPutCursorAfter);
    }

    @Override
    public boolean canPrecede(final Token token) {
        return attrs.canPrecede(token);
    }

    /**
     * Dereference this token's dependents
     * @param list containing all tokens
     */
    public void resolveDependents(final ExpressionList list) {
        if (pendingDependenceIndexes != null) {
            for(final Integer i : pendingDependenceIndexes) {
                children.add(list.get(i));
            }
        }
        pendingDependenceIndexes = null;
    }

    @Override
    public final void setCanPutCursorBefore(final boolean canPutCursorBefore) {
        attrs.setCanPutCursorBefore(canPutCursorBefore);
    }

    /**
     * Compare this to aToken by the fields
     * @param aToken the right-hand side
     * @return 0 if this equals aToken, <0 if this < aToken, >0 if this > aToken
     */
    public int compareTokens(final Token aToken) {
        final int diff = this.getSymbol().compareTo(aToken.getSymbol());
        if (diff != 0) {
            return (this.getSymbol().compareTo(aToken.getSymbol()));
        }
        // compare types
        if (this.getType().compareTo(aToken.getType()) != 0) {
            return this.getType().compareTo(aToken.getType());
        }
        // compare precedence
        if (this.getPrecedence() != aToken.getPrecedence()) {
            return Integer.valueOf(this.getPrecedence()).compareTo(aToken.getPrecedence());
        }
        // compare associativity
        if (this.getAssociativity().compareTo(aToken.getAssociativity()) != 0) {
            return this.getAssociativity().compareTo(aToken.getAssociativity());
        }
        // compare attrs
        if (this.attrs.equals(aToken.attrs) == true) {
            return 0;
        }
        return Integer.valueOf(this.attrs.hashCode()).compareTo(aToken.attrs.hashCode());
    }

    /**
     * @param precedence operator precedence
     */
    public final void setPrecedence(final int precedence) {
        this.precedence = precedence;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public int compareTo(final Object b) {
        return compareTokens((Token)b);
    }

    /**
     * @param indexInList the index of this in the container
     */
    public final void setIndexInList(final int indexInList) {
        this.indexInList = indexInList;
    }

    @Override
    public void setError(final boolean error) {
        attrs.setError(error);
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return attrs.getCanPutCursorBefore();
    }

    /**
     * @return true if operation
     */
    public boolean isOperator() {
        return false;
    }

    /**
     * @return true if unary operator placed after its operand
     */
    public boolean isPostfix() {
        return false;
    }

    /**
     * @return true if unary operator placed before its operand
     */
    public boolean isPrefix() {
        return false;
    }

    /**
     * @return true if mathematical constant like pi
     */
    public boolean isConstant() {
        return false;
    }

    @Override
    public String toString() {
        return getSymbol();
    }

    /**
     * @return true if has vector syntax
     */
    public boolean isVector()
    {
        return false;
    }

    /**
     * @return precedence for operation order
     */
    public int getPrecedence() {
        return precedence;
    }

    /**
     * @return either left to right, right to left, or not applicable associativity
     */
    public Associativity getAssociativity() {
        return associativity;
    }
}
