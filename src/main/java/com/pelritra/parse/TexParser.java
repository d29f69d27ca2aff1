/*
 * Turns a character stream into tokens on demand and keeps the pending ones in itself, since the
 * parser is also the token list it reads from. Characters are sorted by a category table numbered
 * like TeX category codes. fillBuffer appends the tokens for one input item, and popNext,
 * peekFirst and the other readers call it whenever the list runs dry. An opening brace becomes a
 * Group filled by expandInto inside its own ScopeState, and names after the escape character are
 * looked up in the macro table.
 */
package com.pelritra.parse;

import android.os.Build;

import java.util.Hashtable;
import java.util.Vector;

import app.formula.convert.buffer.FormulaBuffer;
import app.model.ExpressionList;
import com.pelritra.parse.base.ParserBase;
import com.pelritra.parse.base.ParserError;
import com.pelritra.parse.base.ScopeState;
import com.pelritra.parse.token.BgCharToken;
import com.pelritra.parse.token.CloseBracket;
import com.drasalio.command.ScriptCommand;
import com.mivavel.latex.Subscript;
import com.mivavel.parser.CharStream;
import com.mivavel.parser.ParseException;
import com.mivavel.parser.ParseOptions;

public class TexParser extends TokenList {

	private ParserBase parser;
	private final CharStream reader;
	/**
	 * A later addMacro with the same name replaces the earlier command.
	 */
	private Hashtable<String, Command> macros;
	private ScopeState scope;

    private FormulaBuffer buffer = new FormulaBuffer();

    private ParseOptions settings;

	// -------------------- TEXT TOKENIZATION --------------------
	private Vector<Character>[] charClasses;

	/**
	 * Marks the stream; unreadChar resets to the latest mark, so callers mark just before a read
	 * they may want to undo.
	 */
	private void advance(int n) {
		reader.mark(n);
	}

	/**
	 * Compares against the category reported by the current scope, not against classOf directly.
	 */
	private boolean isOfClass(int clazzId, char c) {
		return clazzId == scope.alignmentOf(c);
	}

	/**
	 * Consumes the spaces and tabs that follow and packs them into one sequence node, created only
	 * when at least one is found and appended once. It returns false if the stream ended during
	 * the run.
	 */
	private boolean readWhitespace(TokenList container) {
		boolean more = true;

		advance(1);
		CharSequenceNode spaces = null;
		int n;
		while ((n = nextChar()) != -1) {
			char nextChar = (char) n;
			if (isOfClass(CAT_LINE, nextChar)) {
				if (spaces == null) {
					spaces = parser.createSpace();
				}
				CharNode charNode = parser.createSequence();
				charNode.setChar(nextChar);
				spaces.addChar(charNode);
				advance(1);
			} else {
				unreadChar();
				break;
			}
		}
		if (n == -1) {
			more = false;
			unreadChar();
		}
		if (spaces != null) {
			container.append(spaces);
		}
		return more;
	}

	private char firstCharOf(int clazz, char defaultChar) {
		if (charClasses[clazz].size() == 0) {
			return defaultChar;
		}
		return charClasses[clazz].firstElement();
	}

	/**
	 * Reads a control-sequence name after the escape character, where letters accumulate until the
	 * first non-letter. For "\alpha+" the name is "alpha" and '+' is pushed back. For "\{" no
	 * letters came, so '{' itself becomes the one-character name and is consumed.
	 */
	private boolean readText(TokenList container) {
		StringBuilder name = new StringBuilder();

		advance(1);
		int n;
		while ((n = nextChar()) != -1) {
			char nextChar = (char) n;
			if (isLetterChar(nextChar)) {
				advance(1);
				name.appendCodePoint(n);
				continue;
			}
			RuleRef ref;
			if (name.length() == 0) {
				ref = new RuleRef(new String(Character.toChars(n)));
				container.append(ref);
            } else if (isOfClass(CAT_LINE, nextChar)) {
				ref = new RuleRef(name.toString());
				container.append(ref);

				unreadChar();
				final boolean okay = readWhitespace(container);
				if (!okay) {
					return false;
				}
			} else {
				unreadChar();
				ref = new RuleRef(name.toString());
				container.append(ref);
			}
			// After a string command, spaces are skipped and the next character becomes a letter
			// or symbol token directly. Another escape character is pushed back instead, to start
			// a new name.
			if (ref.getName().equals("string")) {
				char nextNonWhite;
				do {
					advance(1);
					nextNonWhite = (char) nextChar();
				} while (isOfClass(CAT_LINE, nextNonWhite));
				if (isOfClass(CAT_ESCAPE, nextNonWhite)) {
					unreadChar();
					return true;
				}
				Evaluable toAdd;
				if (isOfClass(CAT_ANY_TEXT, nextNonWhite)) {
					toAdd = parser.createChar(nextNonWhite);
				} else {
					toAdd = parser.createSymbol(nextNonWhite);
				}
				container.append(toAdd);
			}
			return true;
		}
		// Input ending right after the escape gives a one-space name and false. Ending after
		// letters gives the name and true.
		if (name.length() == 0) {
			RuleRef ref = new RuleRef(" ");
			container.append(ref);
			return false;
		}
		RuleRef ref = new RuleRef(name.toString());
		container.append(ref);
		return true;
	}

	/**
	 * Category tests come before the letter test, so a character listed in a category is never
	 * read as a letter. The escape and space branches return their helper's result, because those
	 * helpers mark the stream themselves instead of using the final advance.
	 */
	private boolean parseToken(TokenList container) {
		int n = nextChar();
		if (n == -1) {
			return false;
		}
		char c = (char) n;

		if (isOfClass(CAT_ESCAPE, c)) {
			return readText(container);
		} else if (isOfClass(CAT_EMPTY, c)) {
            Evaluable tok = parser.createReset();
            container.append(tok);
        } else if (isOfClass(CAT_BG_CHAR, c)) {
			BgCharToken tok = new BgCharToken(c);
			container.append(tok);
		} else if (isOfClass(CAT_EG_CHAR, c)) {
			CloseBracket tok = new CloseBracket(c);
			container.append(tok);
		} else if (isOfClass(CAT_LINE, c)) {
			CharNode sequence = parser.createSequence();
			sequence.setChar(c);
			container.append(sequence);
			boolean okay = readWhitespace(container);
			return okay;
        } else if (isOfClass(CAT_UP, c)) {
            ScriptCommand tok = new ScriptCommand();
            container.append(tok);
        } else if (isOfClass(CAT_DOWN, c)) {
            Subscript tok = new Subscript();
            container.append(tok);
        } else if (isLetterChar(c)) {
			CharToken tok = parser.createChar(c);
			container.append(tok);
		} else {
			OperatorToken tok = parser.createSymbol(c);
			container.append(tok);
		}
		advance(1);
		return true;
	}

	/**
	 * Category numbers index charClasses; unused numbers get empty lists.
	 */
	private static final int CAT_ESCAPE = 0;

	private static final int CAT_BG_CHAR = 1;
	private static final int CAT_EG_CHAR = 2;

	private static final int CAT_EMPTY = 4;
	private static final int CAT_UP = 7;
	private static final int CAT_DOWN = 8;
	private static final int CAT_LINE = 10;
	private static final int CAT_ANY_TEXT = 11;
	private static final int CAT_NONE = 12;

	/**
	 * Builds 16 lists, leaving the CAT_NONE slot null so that classOf skips it and falls through
	 * to CAT_NONE for unlisted characters.
	 */
	private void initCharClasses() {
		charClasses = new Vector[16];
		for (int i = 0; i < charClasses.length; i++) {
			if (i != CAT_NONE) {
				charClasses[i] = new Vector<Character>();
			} else {
				charClasses[i] = null;
			}
		}
		charClasses[CAT_ESCAPE].add('\\');
		charClasses[CAT_BG_CHAR].add('{');
		charClasses[CAT_EG_CHAR].add('}');
		charClasses[CAT_EMPTY].add('&');
		charClasses[CAT_UP].add('^');
		charClasses[CAT_DOWN].add('_');
		charClasses[CAT_LINE].add(' ');
		charClasses[CAT_LINE].add('\t');
		for (char c = 'A'; c <= 'Z'; c++) {
			charClasses[CAT_ANY_TEXT].add(c);
		}
		for (char c = 'a'; c <= 'z'; c++) {
			charClasses[CAT_ANY_TEXT].add(c);
		}
	}

	private int nextChar() {
		return reader.read();
	}

	private void unreadChar() {
		reader.reset();
	}

	private boolean fillBuffer() {
		return parseToken(this);
	}

	// Public Stuff
	public int classOf(char c) {
		// Scans in index order and returns the first category that lists c, so a character in two
		// lists gets the lower number; '5' is in none and gives CAT_NONE.
		for (int i = 0; i < charClasses.length; i++) {
			Vector<Character> clazz = charClasses[i];
			if (clazz != null && clazz.contains(c)) {
				return i;
			}
		}
		return CAT_NONE;
	}

	/**
	 * The factory is attached last, after the macro table, scope and categories exist.
	 */
	public TexParser(ParserBase factory, CharStream reader, ParseOptions aSettings) {
        parser			= factory;
		this.reader		= reader;
		settings		= aSettings;
		macros			= new Hashtable<String, Command>();
		scope			= new ScopeState(this);
		initCharClasses();
		factory.attach(this);
	}

	/**
	 * Alternates filling and draining: each fill's tokens are popped and evaluated before more
	 * input is read, though evaluation may itself pull further tokens. A token whose evaluation
	 * throws ParseException adds nothing.
	 */
	public ExpressionList parse() {
		ExpressionList ast = new ExpressionList();
		try {
			boolean more = true;
			while (more) {
				more = fillBuffer();
				// Stops only when a fill added nothing; tokens from a final fill that returned
				// false are still drained.
				if (size() == 0) {
					break;
				}
				while (size() > 0) {
					Evaluable evaluable = popNext();
					try {
						ExpressionList nodes = evaluable.evaluate(this);
						ast.addAll(nodes);
					} catch (ParseException e) {
						continue;
					}
				}
			}
		} catch (ParseException e) {
			// A ParseException from popNext ends parsing, but the expressions gathered so far are
			// still returned.
			e.printStackTrace();
		}
		return ast;
	}

	public Command getMacro(String name) {
		return macros.get(name);
	}

	public Evaluable nextMatching(char bgChar, char egChar) throws ParseException {
		if (size() == 0) {
			fillBuffer();
		}
		return super.parseDelimited(this, bgChar, egChar);
	}

	public void addMacro(Command command) {
		macros.put(command.getName(), command);
	}

	/**
	 * Fills target up to the close bracket matching firstBg, recursing into nested braces; a macro
	 * name that leads to a close bracket counts too. Returns true on a match, throws ParserError
	 * on a mismatched close, and returns false when input ends first. The pushed scope is popped
	 * in finally on every exit.
	 */
	public boolean expandInto(Group target, BgCharToken firstBg) {
		pushScope();
		try {
			while (!isEmpty() || fillBuffer()) {
				Evaluable next = remove(0);
				CloseBracket koennteEG = resolveCommand(next);
				if (koennteEG != null) {
					if (!koennteEG.matches(firstBg)) {
						throw new ParserError(koennteEG.toText(this), firstBg.toText(this));
					}
					return true;
				}
				BgCharToken innerBg = resolveExpander(next);
				if (innerBg != null) {
					next = innerBg.newGroup(this);
					// An unclosed inner group means the input ran out, so it is kept and false
					// passes up through each enclosing level.
					if (!expandInto((Group) next, innerBg)) {
						target.append(next);
						return false;
					}
				}
				target.append(next);
			}
		} finally {
			popScope();
		}
		return false;
	}

	@Override
	public boolean reduceUntilMatch(TexParser context, Group target, BgCharToken firstBg) {
		return expandInto(target, firstBg);
	}

	@Override
	public String toText(TexParser context) {
		StringBuilder nx = new StringBuilder();
		for (Evaluable evaluable : this) {
			nx.append(evaluable.toText(context));
		}
		return nx.toString();
	}

	/**
	 * The copy shares the factory, stream and settings, so reading through it consumes the same
	 * input. It gets its own macro table, scope and categories, and attaches itself to the
	 * factory.
	 */
	@Override
	public TokenList emptyCopy() {
		return new TexParser(parser, reader, settings);
	}

	/**
	 * An ASCII letter from CAT_ANY_TEXT counts, as does any other alphabetic character in no
	 * category, such as 'é'. Character.isAlphabetic is used from API 19 (KITKAT) on, isLetter
	 * below that.
	 */
	boolean isLetterChar(char c) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return isOfClass(CAT_ANY_TEXT, c)
					|| (Character.isAlphabetic(c) && isOfClass(CAT_NONE, c));
		}
		return isOfClass(CAT_ANY_TEXT, c)
				|| (Character.isLetter(c) && isOfClass(CAT_NONE, c));
	}

	/**
	 * Follows macro names until a BgCharToken; an unknown name gives a null macro, which fails
	 * both instanceof tests and yields null.
	 */
	BgCharToken resolveExpander(Evaluable evaluable) {
		if (evaluable instanceof BgCharToken) {
			return (BgCharToken) evaluable;
		} else if (evaluable instanceof RuleRef) {
			String escaped = ((RuleRef) evaluable).getName();
			Command macro = getMacro(escaped);
			return resolveExpander(macro);
		}
		return null;
	}

	CloseBracket resolveCommand(Evaluable next) {
		if (next instanceof CloseBracket) {
			return (CloseBracket) next;
		} else if (next instanceof RuleRef) {
			String escaped = ((RuleRef) next).getName();
			Command macro = getMacro(escaped);
			return resolveCommand(macro);
		}
		return null;
	}

	// Public Stuff again
	@Override
	public Evaluable popFirst() throws ParseException {
		// Unlike popNext, this returns empty tokens as they are.
		if (size() == 0) {
			fillBuffer();
			if (size() == 0) {
				throw new ParseException();
			}
		}
		return remove(0);
	}

	@Override
	public Evaluable nextValue(TexParser context) throws ParseException {
		return context.parseExpanded();
	}

	/**
	 * Looks past EmptyToken instances without removing anything, filling as the cursor reaches the
	 * end. For [space node, x] it returns x; null means input ended first.
	 */
	@Override
	public Evaluable peekFirst() {
		if (size() == 0) {
			fillBuffer();
		}
		if (size() == 0) {
			return null;
		}
		int cursor = 0;
		Evaluable evaluable = firstElement();
		while (evaluable instanceof EmptyToken) {
			cursor++;
			if (size() == cursor) {
				fillBuffer();
			}
			if (size() == cursor) {
				return null;
			}
			evaluable = get(cursor);
		}
		return evaluable;
	}

	@Override
	public Evaluable popResolved(TexParser context) throws ParseException {
		return popNext();
	}

	/**
	 * Fresh tokens are checked only while nothing is buffered: a leading EmptyToken is dropped and
	 * reading continues while the buffer stays empty. Anything already buffered goes straight to
	 * popExpanded.
	 */
	public Evaluable nextRequired() throws ParseException {
		while (size() == 0) {
			boolean okay = fillBuffer();
			if (!okay && size() == 0) {
				throw new ParseException();
			}
			// drop a leading symbol token
			Evaluable evaluable = get(0);
			if (evaluable instanceof EmptyToken) {
				popFirst();
			} else {
				break;
			}
		}
		return super.popExpanded(this);
	}

	public Evaluable nextRaw() throws ParseException {
		return super.popExpanded(this);
	}

	/**
	 * Swaps a macro name for the factory's command and expands it. For an Expandable, the first
	 * token of the result is returned and the rest goes back to the front of this list, ahead of
	 * unread input, so it is read next in order.
	 */
	public Evaluable parseExpanded() throws ParseException {
		Evaluable evaluable = popNext();
		if (evaluable instanceof RuleRef) {
			String esc = ((RuleRef) evaluable).getName();
			evaluable = getFactory().getCommand(esc);
		}
		BgCharToken bracket = resolveExpander(evaluable);
		if (bracket != null) {
			Group group = bracket.newGroup(this);
			expandInto(group, bracket);
			return group;
		} else if (!(evaluable instanceof Expandable)) {
			return evaluable;
		} else {
			Expandable expandable = (Expandable) evaluable;
			TokenList expanded = expandable.expand(this);
			if (expanded != null) {
				if (expanded.size() == 0) {
					return expanded;
				}
				evaluable = expanded.remove(0);
				BgCharToken bracket2 = resolveExpander(evaluable);
				if (bracket2 != null) {
					Group group = bracket2.newGroup(this);
					// Only what remains after the group's match goes back into this list.
					expanded.reduceUntilMatch(this, group, bracket2);
					addAll(0, expanded);
					return group;
				}
				addAll(0, expanded);
				return evaluable;
			}
			return evaluable;
		}
	}

	/**
	 * Empty tokens, including space nodes, go to the factory as row separators and are skipped,
	 * with one recursion per consecutive empty token. An opening bracket is returned as a Group
	 * filled by expandInto, even if input ended before its close.
	 */
	public Evaluable popNext() throws ParseException {
		if (size() == 0) {
			fillBuffer();
			if (size() == 0) {
				throw new ParseException();
			}
		}
		Evaluable next = remove(0);
		if (next instanceof EmptyToken) {
			parser.processRowSeparator((EmptyToken) next);
			return popNext();
		}
		BgCharToken bgToken = resolveExpander(next);
		if (bgToken != null) {
			next = ((BgCharToken) bgToken).newGroup(this);
			expandInto((Group) next, bgToken);
		}
		return next;
	}

	public ParserBase getFactory() {
		return parser;
	}

	/**
	 * Each push needs a matching popScope; expandInto pairs them in finally.
	 */
	public void pushScope() {
		scope = new ScopeState(scope, this);
	}

	public void popScope() {
		scope = scope.getParent();
	}

	public ScopeState getScope() {
		return scope;
	}

	/**
	 * Each of these returns the first character now listed in its category, or the default when
	 * that list is empty.
	 */
	char escapeChar() {
		return firstCharOf(CAT_ESCAPE, '\\');
	}

    public char groupOpenChar() {
        return firstCharOf(CAT_BG_CHAR, '{');
    }

    public char groupCloseChar() {
        return firstCharOf(CAT_EG_CHAR, '}');
    }

    public char superscriptChar() {
        return firstCharOf(CAT_UP, '^');
    }

    public char subscriptChar() {
        return firstCharOf(CAT_DOWN, '_');
    }

	public char alignChar() {
		return firstCharOf(CAT_EMPTY, '\t');
	}

	@Override
	public String toString() {
		StringBuilder nx = new StringBuilder();
		for (Evaluable evaluable : this) {
			nx.append(evaluable.toString());
		}
		return nx.toString();
	}

}
