package app.model;

import parser.token.NumberToken;
import math.expr.token.StringToken;
import math.expr.token.Token;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Tokens as expression
 */
public class ExpressionList extends ArrayList<Token> implements Serializable, Cloneable, Comparable {

    /** zero ExpressionList constant */
    public static final ExpressionList ZERO = new ExpressionList(new NumberToken(0));

    /** one ExpressionList constant */
    public static final ExpressionList ONE = new ExpressionList(new NumberToken(1));

    /**
     * default constructor
     */
    public ExpressionList() {
        super();
    }

    /**
     * ArrayList init constructor
     *
     * @param capacity initial capacity
     */
    public ExpressionList(int capacity) {
        super(capacity);
    }

    /**
     * collection constructor
     *
     * @param collection
     */
    public ExpressionList(Collection<? extends Token> collection) {
        super(collection);
    }

    /**
     * varargs / array param constructor
     *
     * @param tokens input token varargs array
     */
    public ExpressionList(Token... tokens) {
        super.addAll(Arrays.asList(tokens));
    }

    /**
     * Returns empty constructor
     *
     * @return empty {@link ExpressionList}
     */
    public static ExpressionList empty() {
        return new ExpressionList();
    }

    // ------------------ //
    // static constructor //
    // ------------------ //

    /**
     * Returns {@link ExpressionList} from generic value
     *
     * @param value object for creation
     * @return expression instance
     */
    public static ExpressionList of(Object value) {
        if (value instanceof Number) {
            return new ExpressionList(new NumberToken(value.toString()));
        } else if (value instanceof String) {
            return new ExpressionList(new StringToken((String) value));
        } else if (value instanceof Token) {
            return new ExpressionList((Token) value);
        }
        throw new RuntimeException("Not implement yet. value " + value);
    }

    /**
     * Returns {@link ExpressionList} from {@code Token} parameter
     *
     * @param nodes node params
     * @return expression instance
     */
    public static ExpressionList ofNodes(Token... nodes) {
        return new ExpressionList(nodes);
    }

    private VirtualMachineError machineError() {
        return null;
    }

    /**
     * Get sub List tokens
     *
     * @param fromIdx start index of getSubList
     * @param toIdx   end index of getSubList
     * @return cloned sub ExpressionList [fromIdx, toIdx]
     * @apiNote not like {@code List<T> subList}
     * @see java.util.List#subList(int, int)
     */
    public ExpressionList copyRange(int fromIdx, int toIdx) {
        List<Token> tokens = super.subList(fromIdx, toIdx);
        return new ExpressionList(tokens);
    }

    /**
     * Append input List at selected index
     *
     * @param index index to append
     * @param list  addAll target list
     * @see java.util.List#addAll(int, Collection)
     */
    public ExpressionList addAllAt(int index, ExpressionList list) {
        super.addAll(index, list);
        return this;
    }

    /**
     * Append {@code Token} input into selected index
     *
     * @param index {@code this} token to append
     * @param token target token to append
     * @see java.util.List#add(int, Object)
     */
    public ExpressionList insertAt(int index, Token token) {
        super.add(index, token);
        return this;
    }

    /**
     * append token into last sequence
     *
     * @param token target token for append operation
     */
    public ExpressionList append(Token token) {
        super.add(token);
        return this;
    }

    /**
     * vararg list
     *
     * @param index  start index to add() method
     * @param tokens list of target tokens to insert
     */
    public void insertAll(int index, Token... tokens) {
        for (int i = 0, tokensLength = tokens.length; i < tokensLength; i++) {
            Token token = tokens[i];
            super.add(index + i, token);
        }
    }

    /**
     * Set ExpressionList from {@underline ExpressionList}
     *
     * @param list list of set operation
     */
    public void setAll(ExpressionList list) {
        super.clear();
        super.addAll(list);
    }

    /**
     * Set ExpressionList from {@code List} with Tokens extended
     *
     * @param list list of set operation
     */
    public void setAllFromList(List<? extends Token> list) {
        super.clear();
        super.addAll(list);
    }

    /**
     * duplicator of {@underline ExpressionList}
     *
     * @return duplicated {@code ExpressionList}
     */
    @SuppressWarnings("unchecked")
    public ExpressionList duplicate() {
        return ((ExpressionList) super.clone());
    }

    /**
     * concatenate input target expression
     *
     * @param list target appended expression
     */
    public ExpressionList concat(ExpressionList list) {
        super.addAll(list);
        return this;
    }

    /**
     * remove target Token by reference identity
     *
     * @param hashCode token instance to remove
     * @return removed Token
     */
    public Token removeByIdentity(Object hashCode) {
        for (int i = 0; i < this.size(); i++) {
            if (hashCode == this.get(i)) {
                //noinspection SuspiciousMethodCalls
                return this.remove(i);
            }
        }
        return null;
    }

    /**
     * set expression by Token target
     *
     * @param token tokens to set
     */
    public void setSingle(Token token) {
        clear();
        super.add(token);
    }

    /**
     * compare this with Target expression
     *
     * @param comparingTarget comparing target expression
     * @return -1 --> this value less than compared value
     * <p>1 --> this value greater than compared value
     */
    @SuppressWarnings("unchecked")
    public int compareWith(ExpressionList comparingTarget) {
        if (this.size() != comparingTarget.size())
            return ((Integer) this.size()).compareTo(comparingTarget.size());
        else
            for (int i = 0; i < this.size(); i++) {
                if (this.get(i).compareTokens(comparingTarget.get(i)) != 0) {
                    return this.get(i).compareTokens(comparingTarget.get(i));
                }
            }
        return 0;
    }

    /**
     * deep copy implementation of {@code ExpressionList}
     * </br>more expensive
     *
     * @return
     */
    @SuppressWarnings("unchecked")
    public ExpressionList deepCopy() {
        ExpressionList newExp = new ExpressionList(this.size());
        for (Token token : this) {
            newExp.add(token.copy());
        }
        return newExp;
    }

    /**
     * prepend Token at the start of this expression
     *
     * @param token target token to prepend
     * @return this {@code ExpressionList}
     */
    @SuppressWarnings("unchecked")
    public ExpressionList prepend(Token token) {
        this.add(0, token);
        return this;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compareTo(Object o) {
        return compareWith((ExpressionList) o);
    }

    /**
     * get last token of expression list
     *
     * @return last token of {@code ExpressionList}
     */
    public Token last() {
        return get(this.size() - 1);
    }

    /**
     * get first token of expression list
     *
     * @return first token of {@underline ExpressionList}
     */
    public Token first() {
        return get(0);
    }

    /**
     * remove last token of expression list
     */
    public void dropLast() {
        this.remove(this.size() - 1);
    }

    /**
     * remove first token of expression list
     */
    public void dropFirst() {
        this.remove(0);
    }

    protected UnsupportedEncodingException encodingError() {
        return null;
    }
}
