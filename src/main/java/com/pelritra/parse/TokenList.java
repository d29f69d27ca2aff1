/*
 * Mutable token sequence that the parser evaluates into expression lists or expands by replacing
 * expandable tokens. Most operations consume from the front: a token is removed, then evaluated or
 * expanded with this list as its queue so it can pop the tokens after it. When another list is
 * passed as the queue, its tokens go behind a sentinel, work stops there and leftovers are handed
 * back, so nested calls share one token stream. Group openers met while popping are gathered into
 * Group elements by reduceUntilMatch.
 */
package com.pelritra.parse;

import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.pelritra.parse.token.BgCharToken;
import com.pelritra.parse.token.CloseBracket;
import com.pelritra.parse.base.ParserBase;
import com.pelritra.parse.base.ParserError;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Vector;

public class TokenList
        extends Vector<Evaluable>
        implements Expandable, Evaluable {

    /**
     * ActionTokens met during evaluation wait here; runPending applies them last-in first-out, and
     * clone copies them.
     */
    private ArrayDeque<ActionToken> pendingActions = new ArrayDeque<>();

    public TokenList() {
        super();
    }

    public TokenList(int capacity) {
        super(capacity);
    }

    public TokenList(ParserBase factory, String source) {
        // Capacity is the source length, or 10 for an empty source; each character becomes one
        // symbol from the factory.
        this(source.length() > 0 ? source.length() : 10);
        int len = source.length();
        for (int i = 0; i < len; ++i) {
            add(factory.createSymbol(source.charAt(i)));
        }
    }

    // Evaluable interface implementations

    @Override
    public ExpressionList evaluate(TexParser stream) throws ParseException {
        // Consumes the whole list, each token getting this list as its queue; deferred actions are
        // only queued here, not run.
        ExpressionList result = new ExpressionList();
        while (size() > 0) {
            Evaluable obj = remove(0);
            if (obj instanceof RuleRef)
                obj = stream.getFactory().getCommand(((RuleRef)obj).getName());
            if (obj instanceof ActionToken)
                defer((ActionToken)obj);
            if (obj instanceof EmptyToken)
                continue;
            result.addAll(obj.evaluate(stream, this));
        }
        return result;
    }

    @Override
    public ExpressionList evaluate(TexParser stream, TokenList external) throws ParseException {

        ExpressionList result = new ExpressionList();
        IndexedNode sentinel;

        // Example: this [a] with external [b, c] becomes [a, S, b, c] and external is emptied;
        // evaluation stops once S is removed. When external is the stream itself there is no
        // sentinel and everything is evaluated.
        if (external != stream) {
            sentinel = new IndexedNode();
            add(sentinel);
            addAll(external);

            external.clear();
        }
        else
            sentinel = null;

        while (size() > 0) {
            Evaluable obj = remove(0);
            if (obj.equals(sentinel)) {
                break;
            }

            if (obj instanceof RuleRef)
                obj = stream.getFactory().getCommand(((RuleRef)obj).getName());
            if (obj instanceof  ActionToken)
                defer((ActionToken)obj);

            if (obj instanceof EmptyToken)
                continue;

            result.addAll(obj.evaluate(stream, this));
        }

        // Whatever followed the sentinel and was not consumed, [b, c] in that example, goes back
        // to the caller's list.
        if(!isEmpty()) {
            external.addAll(this);
            clear();
        }

        return result;
    }


    // internal methods

    public Evaluable parseDelimited(TexParser parser, char openChar, char closeChar) throws ParseException {

        // Returns null, putting the popped token back, unless it is a CharToken holding openChar;
        // leading EmptyTokens are dropped, and a group opener has already become a Group, which is
        // restored whole.
        Evaluable current = popResolved(parser);
        if (current instanceof CharToken) {
            CharToken ct = ((CharToken) current);
            if (ct.getSymbol() != openChar) {
                prepend(current);
                return null;
            }
        }
        else {
            prepend(current);
            return null;
        }

        TokenList result = new TokenList();

        // Collects tokens up to the first CharToken holding closeChar, which is dropped; running
        // out of tokens makes popFirst throw ParseException.
        while (true) {
            current = popFirst();
            BgCharToken open = parser.resolveExpander(current);
            if (current instanceof CharToken) {
                if (((CharToken) current).getSymbol() == closeChar)
                    return result;
            }
            else if (open != null) {
                Group grp = parser.getFactory().createEmptyGroup();
                current = grp;
                // The opener token is replaced by the new group, which is filled up to its
                // matching closer.
                reduceUntilMatch(parser, grp, open);
            }
            result.append(current);
        }
    }

    /**
     * Also backs add(int, Evaluable), so indexed adds reject null as well.
     */
    public void insert(int index, Evaluable e) {
        if (e == null)
            throw new NullPointerException();
        super.add(index, e);
    }

    void defer(ActionToken obj) {
        pendingActions.add(obj);
    }

    public void prepend(Evaluable e) {
        if (e == this)
            throw new IllegalArgumentException("Can't add list to itself");
        insert(0, e);
    }

    void runPending(TexParser stream, ExpressionList list) {
        while (pendingActions.size() > 0) {
            // pollLast takes the latest action first: with A then B deferred, B is applied before
            // A.
            ActionToken obj = pendingActions.pollLast();
            obj.apply(stream, list);
        }
    }

    /**
     * Moves tokens into result until a closer matching tb is popped, then returns true; that
     * closer is consumed, not added. A closer that does not match throws ParserError with both
     * texts, and false means the list ran out first.
     */
    public boolean reduceUntilMatch(TexParser stream, Group result, BgCharToken tb) throws  ParseException {

        while (this.size() > 0) {
            Evaluable obj = popFirst();

            CloseBracket tc = stream.resolveCommand(obj);
            if (tc != null) {
                if (tc.matches(tb))
                    return true;
                throw new ParserError(tc.toText(stream), tb.toText(stream));
            }

            // A nested opener starts a nested group filled recursively; for tb, a, opener O, b,
            // closer of O and closer of tb, result becomes [a, (group of b)] and true is returned.
            // If the nested group never closes, it is still added and false propagates out.
            BgCharToken tbb = stream.resolveExpander(obj);
            if (tbb != null) {
                Group grp = tbb.newGroup(stream);
                obj = grp;
                if (!reduceUntilMatch(stream, grp, tbb)) {
                    result.add(obj);
                    return false;
                }
            }
            result.add(obj);
        }

        return false;
    }

    // Evaluable interface method implementations

    @Override
    public String toText(TexParser stream) {

        StringBuilder result = new StringBuilder();
        int end = size();
        for (int i = 0; i < end; ++i) {
            Evaluable e = get(i);

            result.append(e.toText(stream));

            // check for trailing spaces on commands
            if (e instanceof Command && ((Command) e).isControlWord(stream)) {
                if (i < end - 1) {
                    Evaluable next = get(i+1);
                    // trailing space on input, preserve next space
                    if (next instanceof SpaceToken) {
                        // This space comes in addition to the SpaceToken's own text, which the
                        // loop appends on its next pass.
                        result.append(" ");
                    }
                    // letters after a name should always add a space.
                    // SPECIFICALLY: we assume this will not be the case for strings that are token lists
                    else if (next instanceof TokenList && !(next instanceof Group)) {
                        String txt = next.toText(stream);
                        if (!txt.isEmpty()) {
                            if (stream.isLetterChar(txt.charAt(0)))
                                result.append(" ");
                            result.append(txt);
                        }
                        // The nested list was already written here, so it is skipped, even when
                        // its text was empty.
                        i++;
                    }
                }
            }
        }
        return result.toString();
    }

    // Vector method implementations

    @Override
    public void add(int index, Evaluable a) {
        insert(index, a);
    }

    @Override
    public boolean add(Evaluable a) {
        // Routing through append makes add reject null and the list itself.
        return append(a);
    }

    public TokenList emptyCopy() {
        return new TokenList(capacity());
    }

    // Expandable interface method implementations

    @Override
    public TokenList expand(TexParser stream) throws ParseException {
        // Flattens this list in place, then works on a deep clone, so the elements stay here but
        // nested plain lists end up spliced in.
        this.flattenNested();

        TokenList list = new TokenList(size());
        TokenList clonedContent = (TokenList) clone();
        while (!clonedContent.isEmpty()) {
            Evaluable obj = clonedContent.popFirst();
            if (obj instanceof EmptyToken)
                continue;
            TokenList result = null;
            if (obj instanceof Expandable) {
                // The rest of the clone is the queue, so an expandable token may consume the
                // tokens after it; a null result keeps the token itself.
                result = ((Expandable)obj).expand(stream, clonedContent);
            }
            if (result == null)
                list.append(obj);
            else
                list.addAll(result);
        }
        return list;
    }

    @Override
    public TokenList expand(TexParser stream, TokenList queue) throws ParseException {
        this.flattenNested();

        TokenList list = new TokenList(size());
        TokenList clonedContent = (TokenList) clone();

        IndexedNode stopper;
        // Same sentinel scheme as evaluate: the caller's tokens follow the stopper in the clone
        // and the queue is emptied; a null queue or the stream itself means expanding to the end.
        if (queue != null && queue != stream) {
            stopper = new IndexedNode();
            clonedContent.append(stopper);

            clonedContent.addAll(queue);

            queue.clear();
        }
        else {
            stopper = null;
        }
        while (!clonedContent.isEmpty()) {
            Evaluable obj = clonedContent.popFirst();
            if (obj.equals(stopper))
                break;
            if (obj instanceof EmptyToken)
                continue;
            TokenList result = null;
            if (obj instanceof Expandable) {
                result = ((Expandable)obj).expand(stream, clonedContent);
            }
            if (result == null)
                list.append(obj);
            else
                list.addAll(result);
        }
        // Tokens after the stopper go back to the queue; without a stopper the loop has already
        // emptied the clone.
        if (!clonedContent.isEmpty()) {
            queue.addAll(clonedContent);
        }
        return list;
    }

    // internal methods

    public boolean append(Evaluable obj) {
        if (obj == null)
            throw new NullPointerException();
        if (obj == this)
            throw new IllegalArgumentException("Can't add a list to itself");
        return super.add(obj);
    }

    public Evaluable popFirst() throws ParseException {
        if (isEmpty())
            throw new ParseException();
        return remove(0);
    }

    // Returns the next value: a resolved token, a bracketed group or the
    // expansion of an expandable token; null when the list is empty.

    public Evaluable nextValue(TexParser stream) throws ParseException {

        // Plain nested lists are flattened before popping so popResolved sees their tokens.
        if (size() == 0)
            return null;

        this.flattenNested();
        Evaluable obj = popResolved(stream);
        if (obj instanceof Group) {
            // expand the group
            TokenList list = ((Group)obj).expand(stream, this);
            // Group.expand drains this list into the expansion unless this is the stream, so list
            // holds the group's expansion followed by everything after it; if that starts with an
            // opener it is regrouped and the rest put back in front.
            BgCharToken tok = stream.resolveExpander(list.get(0));
            if (tok != null) {
                list.popFirst();
                Group grp = tok.newGroup(stream);
                list.reduceUntilMatch(stream, grp, tok);
                if (!list.isEmpty())
                    addAll(0, list);
                return grp;
            }
            else {
                addAll(0, list);
                obj = popResolved(stream);
            }
        }
        BgCharToken grp = stream.resolveExpander(obj);
        if (grp != null) {
            Group result = grp.newGroup(stream);
            reduceUntilMatch(stream,  result, grp);
            return result;
        }
        else if (obj instanceof Expandable) {
            // An expandable token expands against the remaining tokens; a null result means it
            // stands for itself and is returned unchanged.
            TokenList result = ((Expandable)obj).expand(stream, this);
            if (result == null)
                return obj;
            return result;
        }
        else
            return obj;
    }

    @Override
    public Object clone() {

        // Deep copy: every element and pending action is cloned, and emptyCopy keeps a Group a
        // Group.
        TokenList result = emptyCopy();

        for (Iterator<Evaluable> it = this.iterator(); it.hasNext();) {
            Evaluable obj = it.next();
            result.append((Evaluable)obj.clone());
        }

        for (ActionToken tok : pendingActions) {
            result.pendingActions.add((ActionToken)tok.clone());
        }

        return result;
    }

    /**
     * Looks past EmptyTokens without removing anything; returns null when nothing else remains.
     */
    public Evaluable peekFirst() {
        if (size() == 0)
            return null;
        Evaluable result;
        int end = size();
        for(int offset = 0; offset < end; ++offset) {
            if (!((Evaluable)(result = get(offset)) instanceof EmptyToken))
                return result;
        }
        return null;
    }

    public Evaluable popResolved(TexParser stream) throws ParseException {

        // Leading EmptyTokens are discarded; if nothing else remains, ParseException is thrown.
        while (size() > 0 && (get(0) instanceof EmptyToken))
            popFirst();

        if (size() == 0)
            throw new ParseException();

        Evaluable result = popFirst();
        BgCharToken tok = null;
        // With a null stream no group is built and the raw token is returned.
        if (stream != null)
            tok = stream.resolveExpander(result);
        if (tok != null) {
            Group grp = tok.newGroup(stream);
            result = grp;
            reduceUntilMatch(stream, grp, tok);
        }

        return result;
    }

    public Evaluable popExpanded(TexParser stream) throws ParseException {
        Evaluable obj = (Evaluable)popResolved(stream);
        if (obj instanceof Group) {
            // A Group comes back as a plain TokenList sharing its elements, so its bracket text is
            // gone and flattenNested will splice it.
            return (Evaluable)((Group)obj).copy();
        }
        return obj;
    }

    protected void flattenNested() {
        // Walks from the end so splicing at offset does not shift unvisited elements: [a, [b,
        // [c]], G] becomes [a, b, c, G], with Group G flattened inside but kept as one element.
        int offset = size() - 1;
        while (offset >= 0) {
            Evaluable obj = get(offset);
            if (obj instanceof TokenList) {
                TokenList list = ((TokenList) obj);
                list.flattenNested();
                // Groups are atomic -- you can't flatten them
                if (!(obj instanceof Group)) {
                    remove(offset);
                    addAll(offset, list);
                }
            }
            --offset;
        }
    }

    // Object method overrides

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append('[');
        int len = size();
        for (int i = 0; i < len; ++i) {
            Evaluable e = get(i);
            if (i > 0)
                buf.append(", ");
            if (e instanceof CharToken) {
                buf.append('\'');
                buf.append(e.toString());
                buf.append('\'');
            }
            else
                buf.append(e.toString());
        }
        buf.append(']');
        return buf.toString();
    }
}
