/*
 * Bracketed token sequence that flattenNested keeps as one element. Evaluating it removes its
 * contents front to back inside a pushed parser scope. Once that loop ends, it applies the
 * ActionTokens deferred along the way to the collected expressions. Expanding leaves the contents
 * in place and instead expands a plain list of an opener token, the contents and a closer token
 * built from the parser's group characters, so the result carries explicit brackets rather than a
 * Group.
 */
package com.pelritra.parse;

import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.pelritra.parse.token.BgCharToken;
import com.pelritra.parse.token.CloseBracket;
import com.pelritra.parse.base.ParserBase;

public class Group extends TokenList {

    public Group() {
        super();
    }

    public Group(int size) {
        super(size);
    }

    public Group(ParserBase factory, String source) {
        super(factory, source);
    }

    /**
     * Removes and evaluates tokens until the sentinel is removed or the group is empty, so tokens
     * after the sentinel stay in this list; each token gets this group as its queue and may
     * consume what follows it.
     */
    private ExpressionList evaluateUntil(TexParser stream, IndexedNode sentinel) throws ParseException {
        ExpressionList result = new ExpressionList();
        while (!isEmpty()) {
            Evaluable obj = remove(0);
            if (obj.equals(sentinel))
                break;
            if (obj instanceof RuleRef) {
                obj = stream.getFactory().getCommand(((RuleRef)obj).getName());
            }
            if (obj instanceof  ActionToken)
                defer((ActionToken)obj);
            result.addAll(obj.evaluate(stream, this));
        }
        // Runs only after every token is evaluated, latest-deferred action first, each receiving
        // the whole result.
        runPending(stream, result);
        return result;
    }

    private Evaluable prefixToken(TexParser stream) {
        return new BgCharToken(stream.groupOpenChar());
    }

    private Evaluable suffixToken(TexParser stream) {
        return new CloseBracket(stream.groupCloseChar());
    }
    // Evaluable interface implementations

    @Override
    public ExpressionList evaluate(TexParser stream) throws ParseException {
        stream.pushScope();
        ExpressionList result = evaluateUntil(stream, null);
        stream.popScope();
        return result;
    }

    @Override
    public ExpressionList evaluate(TexParser stream, TokenList queue) throws ParseException {

        // When the queue is not the parser stream, its tokens move behind a fresh sentinel so the
        // contents can read ahead into them: group [a] with queue [b, c] becomes [a, S, b, c] and
        // the queue is emptied.
        IndexedNode sentinel = null;
        if (queue != stream) {
            sentinel = new IndexedNode();
            add(sentinel);
            addAll(queue);

            queue.clear();
        }

        stream.pushScope();
        ExpressionList result = evaluateUntil(stream, sentinel);
        stream.popScope();

        // Tokens left after the sentinel, [b, c] in that example if a consumed nothing, go back to
        // the caller's queue, leaving the group empty.
        if (!isEmpty()) {
            queue.addAll(this);
            clear();
        }

        return result;
    }

    // internal methods

    /**
     * Returns a shallow copy of the group - that is, copied expandables
     * will still share internal structure.
     */
    public TokenList copy() {
        // The copy is a plain TokenList, not a Group, so it loses the bracket text and can be
        // flattened into an enclosing list.
        TokenList list = new TokenList(size());
        list.addAll(this);
        return list;
    }

    // Evaluable interface implementations

    @Override
    public String toText(TexParser stream) {
        return String.format("", prefixToken(stream).toText(stream), super.toText(stream), suffixToken(stream).toText(stream));
    }

    // TokenList method overrides

    @Override
    public TokenList emptyCopy() {
        // Keeping the Group type here makes TokenList.clone return a Group.
        return new Group(capacity());
    }

    // Expandble interface implementations

    @Override
    public TokenList expand(TexParser stream) throws ParseException {
        TokenList wc = new TokenList();
        wc.add(prefixToken(stream));
        wc.addAll(this);
        wc.add(suffixToken(stream));
        return wc.expand(stream);
    }

    @Override
    public TokenList expand(TexParser stream, TokenList queue) throws ParseException {
        TokenList wc = new TokenList();
        wc.add(prefixToken(stream));
        wc.addAll(this);
        wc.add(suffixToken(stream));

        // All remaining queued tokens are drained into the wrapped list, so the expansion covers
        // everything after the group and the queue ends up empty.
        if (queue != null && queue != stream) {
            while (queue.size() > 0)
                wc.add(queue.remove(0));
        }
        return wc.expand(stream);
    }

    @Override
    public String toString() {
        return String.format("", getClass().getSimpleName(), super.toString());
    }
}
