/*
 * Rewrites TeX text and token lists so the expression parser can read them. preprocess runs string
 * passes in order: drop a trailing integration constant and a leading single-letter assignment,
 * wrap f, g, h and y calls as \func, apply the REPLACEMENTS patterns and fixed substitutions, then
 * normalise digit separators. After tokenizing, removeRedundantTokens drops stray operators,
 * expandMatrices rewrites matrix groups, and fixOperators turns dots into decimal points and e and
 * i into constants, then round-trips the tokens through an AST. The only shared state is the
 * static REPLACEMENTS list, filled once when the class loads.
 */
package com.mivavel.parser;

import app.engine.eval.rules.AstParser;
import calc.export.node.ExprNode;
import calc.parser.TokenType;
import math.expr.token.Token;
import math.expr.token.Tokens;
import app.math.token.BracketToken;
import app.engine.token.function.MatrixFunction;
import parser.token.TokenFactory;
import expr.operator.InfixOperator;
import expr.operator.PrefixOperator;
import app.math.symbol.ConstantFactory;
import app.math.symbol.Expression;
import app.formula.convert.FormulaChecks;
import app.formula.convert.ExprTokens;
import app.model.ExpressionList;
import app.model.Pair;
import com.pelritra.parse.base.ExtendedParser;
import com.pelritra.parse.base.ParserError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TeXPreprocessor {
    /**
     * Applied in list order by applyReplacements; the order matters because the \left| and \right|
     * rules must turn those bars into parentheses before the abs rule pairs up the remaining bars.
     */
    public static final ArrayList<Pair<Pattern, String>> REPLACEMENTS = new ArrayList<>();

    static {
        // These operatorname rules need whitespace both after \operatorname and inside the braces,
        // so \operatorname { log } becomes \log while \operatorname{log} is left alone.
        REPLACEMENTS.add(new Pair<>(Pattern.compile("\\\\operatorname\\s+\\{\\s+lim\\s+\\}"), "\\\\lim")); //LIM
        REPLACEMENTS.add(new Pair<>(Pattern.compile("\\\\operatorname\\s+\\{\\s+log\\s+\\}"), "\\\\log")); //LOG
        for (String name : ExtendedParser.hyperbolicNames) {
            REPLACEMENTS.add(new Pair<>(Pattern.compile("\\\\operatorname\\s+\\{\\s+" + name + "\\s+\\}"), "\\\\" + name));
        }
        for (String name : ExtendedParser.trigNames) { //TRIG
            REPLACEMENTS.add(new Pair<>(Pattern.compile("\\\\operatorname\\s+\\{\\s+" + name + "\\s+\\}"), "\\\\" + name));
        }
        // \left| \left[ \right| \right] become parentheses
        REPLACEMENTS.add(new Pair<>(Pattern.compile("\\\\left\\|"), "("));
        REPLACEMENTS.add(new Pair<>(Pattern.compile("\\\\left\\["), "("));
        REPLACEMENTS.add(new Pair<>(Pattern.compile("\\\\right\\|"), ")"));
        REPLACEMENTS.add(new Pair<>(Pattern.compile("\\\\right]"), ")"));
        // Pairs a bar with the nearest following bar, so |x-1| becomes \operatorname{abs}(x-1)
        // with the spaces next to the bars trimmed.
        REPLACEMENTS.add(new Pair<>(Pattern.compile("\\|\\s*([^|]+?)\\s*\\|"), "\\\\operatorname{abs}($1)")); //ABS

        REPLACEMENTS.add(new Pair<>(Pattern.compile("\\\\longdiv"), "\\\\sqrt"));  //SQRT
        REPLACEMENTS.add(new Pair<>(Pattern.compile("\\\\,"), " "));               // spaces
    }

    /**
     * Mutates the given list in place (redundant tokens removed, replacements set) and then
     * returns the tokens produced from the parsed AST; any failure while parsing or converting is
     * rethrown as ParserError.
     */
    public static ExpressionList fixOperators(ExpressionList tokens) {
        removeRedundantTokens(tokens);
        for (int i = 0; i < tokens.size(); i++) {
            Token t = tokens.get(i);
            Token r;
            if (t.getType() == TokenType.OPERATOR_DOT_PRODUCT) {
                // a dot between two lists stays a dot product
                if (i >= 1 && i < tokens.size() - 1 && tokens.get(i - 1).getType() == TokenType.B_LIST_CLOSE && tokens.get(i + 1).getType() == TokenType.B_LIST_OPEN) {
                    // The bounds checks come first so the neighbours exist; a dot at either end of
                    // the list becomes a decimal point.
                    continue;
                } else {
                    r = TokenFactory.createDecimalPoint();
                }
            } else if (t instanceof Expression && ((Expression) t).getName().equals("e")) {
                /* e => euler's number*/
                r = ConstantFactory.euler();
            } else if (t instanceof Expression && ((Expression) t).getName().equals("i")) {
                /* i => imaginary unit*/
                r = ConstantFactory.imaginary();
            } else {
                continue;
            }
            tokens.set(i, r);
        }

        ExprNode node;
        try {
            node = AstParser.parseTokens(tokens);
            // A lone item wrapped in a function list is unwrapped, so the result is that item's
            // tokens rather than a one-element list.
            if (node.isFunctionList() && node.getChildCount() == 1) {
                node = (ExprNode) node.getChildren().get(0);
            }
            return new AstParser().toTokens(node);
        } catch (Exception e) {
            throw new ParserError(e);
        }
    }

    /**
     * Strips a leading single uppercase letter and equals sign, so "  Y = x+1" becomes "x+1"; a
     * lowercase name such as "y = x" is kept.
     */
    private static String removeAssignment(String s) {
        return s.replaceAll("^\\s*[A-Z]\\s*=\\s*", "");
    }

    /**
     * Example: "Y = f(2,5)" loses "Y = " to give "f(2,5)", wrapping gives " \func { f } (2,5)", no
     * replacement applies, and separator fixing yields " \func { f } (2.5)".
     */
    public static String preprocess(String input, ParseOptions parseOptions) {
        String s = removeAssignment(removeIntegrationConstant(input));
        s = wrapFunctionNames(s);
        s = applyReplacements(s);
        s = fixDecimalSeparators(s, parseOptions);
        return s;
    }

    private static String removeIntegrationConstant(String s) {
        // Only when the whole input starts with \int and ends in + c, + const or + constant
        // (lowercase) is that tail removed, e.g. "\int x dx + c" gives "\int x dx ".
        if (s.matches("^\\s*\\\\int\\s*(.*?)\\+\\s*(c|const|constant)\\s*$")) {
            return s.replaceAll("\\+\\s*(c|const|constant)\\s*$", "");
        }
        return s;
    }

    /**
     * Treats each run of digits joined by commas or dots as one number: every separator but the
     * last is dropped and the last becomes a dot, so "1,234.5" becomes "1234.5" and "3,5" becomes
     * "3.5".
     */
    private static String fixDecimalSeparators(String input, ParseOptions parseOptions) {
        Pattern p = Pattern.compile("([0-9]+)([,.][0-9]+)+");
        Matcher m = p.matcher(input);
        int index = 0;
        String result = input;
        while (m.find(index)) {
            String[] parts = m.group().split("[.,]");
            StringBuilder sb = new StringBuilder();
            int length = parts.length;
            for (int i = 0; i < length; i++) {
                String t = parts[i];
                if (i == length - 1) {
                    sb.append(".");
                }
                sb.append(t);
            }
            // Resumes the search just after the rewritten number, so an unchanged match such as
            // "1.5" is not found again and the loop ends.
            index = m.start(0) + sb.length();
            result = new StringBuilder(result).replace(m.start(), m.end(), sb.toString()).toString();
            m = p.matcher(result);
        }
        return result;
    }

    /**
     * Works in place, testing each token against its current previous and next neighbours under
     * the three removal rules described below.
     */
    public static void removeRedundantTokens(ExpressionList tokens) {
        for (int i = 0; i < tokens.size(); ) {
            Token t = tokens.get(i);         // current
            Token p;                         // previous
            Token n;                         // next
            if (i > 0) {
                p = tokens.get(i - 1);
            } else {
                p = null;
            }
            if (i < tokens.size() - 1) {
                n = tokens.get(i + 1);
            } else {
                n = null;
            }
            // drop an operator at the start or after an opening bracket,
            // an operator at the end or before a closing bracket,
            // and a decimal separator right after an operator
            if (!((p == null || p instanceof BracketToken && ((BracketToken) p).isOpening()) &&
                    (FormulaChecks.isBinaryOperator(t) && !FormulaChecks.isSignOperator(t) || FormulaChecks.isSpecialElement(t) && !FormulaChecks.isSignOperator(t))) &&
                    !((n == null || n instanceof BracketToken && ((BracketToken) n).isClosing()) &&
                            (FormulaChecks.isBinaryOperator(t) && !FormulaChecks.isSpecialElement(t) || FormulaChecks.isSignOperator(t) && !FormulaChecks.isSpecialElement(t))) &&
                    !(t.getType() == TokenType.DECIMAL_SEPARATOR &&
                            (p instanceof InfixOperator || p instanceof PrefixOperator))) {
                // Kept only when no rule applies; sign operators pass the start rule and special
                // elements pass the end rule, so those are the tokens allowed to stay at a start
                // or end.
                i++;
                continue;
            }
            // i is not advanced, so the token that shifts into this index is tested against its
            // new neighbours, and a run of qualifying tokens after an opening bracket is removed
            // one by one.
            tokens.remove(i);
        }
    }

    /**
     * Builds a new list in which each matrix token's bracketed content is rebuilt as rows whose
     * entries are concatenated, and the matrix is marked as one column: a 2-row matrix with 3
     * entries per row gets rows 2, columns 1, and each row's three entries in one double-term
     * group.
     */
    public static ExpressionList expandMatrices(ExpressionList input) {
        ExpressionList outputNew = new ExpressionList();
        for (int i = 0; i < input.size(); i++) {
            Token current = input.get(i);
            Token t = current;
            if (current.getType() == TokenType.FUN_MATRIX) {
                MatrixFunction m = (MatrixFunction) current;
                // The index arithmetic below treats each extracted group as including its own
                // opening and closing brackets: scans start at 1 to skip the opener, and
                // subList(1, size - 1) strips both ends.
                ExpressionList content = ExprTokens.extractGroupForward(input, i + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
                int index = 1;
                ArrayList<ExpressionList> rows = new ArrayList<>();
                while (index < content.size()) {
                    ExpressionList row = ExprTokens.extractGroupForward(content, index, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
                    // The extra 1 also steps over the one token that follows each row group.
                    index += row.size() + 1;
                    ExpressionList items = new ExpressionList();
                    int itemIndex = 1;
                    while (itemIndex < row.size()) {
                        ExpressionList rowItem = ExprTokens.extractGroupForward(row, itemIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
                        itemIndex += rowItem.size() + 1;
                        items.addAll(rowItem.subList(1, rowItem.size() - 1));
                    }
                    rows.add(items);
                }
                // i now points at the last token of content, so the loop's i++ moves past the
                // original closing bracket, which is replaced by the plain close bracket added
                // below.
                i += content.size();
                m.setRows(rows.size());
                m.setColumns(1);
                outputNew.add(m);
                outputNew.add(app.math.token.TokenFactory.createIntOpenPlain());
                Iterator<ExpressionList> it = rows.iterator();
                while (it.hasNext()) {
                    ExpressionList list = it.next();
                    outputNew.add(app.math.token.TokenFactory.createTermOpenPlain());
                    outputNew.add(app.math.token.TokenFactory.createTermOpenPlain());
                    outputNew.addAll(list);
                    outputNew.add(app.math.token.TokenFactory.createTermClosePlain());
                    outputNew.add(app.math.token.TokenFactory.createTermClosePlain());
                    if (it.hasNext()) {
                        // A plain token separates rows; none follows the last row.
                        outputNew.add(Tokens.createPlainToken());
                    }
                }
                t = app.math.token.TokenFactory.createIntClosePlain();
            }
            outputNew.add(t);
        }
        return outputNew;
    }

    /**
     * Each pattern is reapplied until it no longer matches, so text that a replacement produces
     * and that matches the same pattern again is rewritten too.
     */
    private static String applyReplacements(String s) {
        for (Pair<Pattern, String> r : REPLACEMENTS) {
            Pattern p = r.first;
            do {
                s = s.replaceAll(p.pattern(), r.second);
            } while (p.matcher(s).find());
        }
        // The full begin form must be replaced before the generic {pmatrix} rule, or
        // \begin{pmatrix} would become \begin{array} without the ccc column spec.
        s = s.replace("\\begin{pmatrix}", "\\begin{array}{ccc}");
        s = s.replace("{pmatrix}", "{array}");
        s = s.replace("\\left.", "");
        s = s.replace("\\right.", "");
        s = s.replaceAll("[\r\n]", "");
        return s;
    }

    /**
     * The first alternative consumes whole backslash commands unchanged so letters inside them,
     * such as the g in \log(x), are not matched; a bare f, h, g or y before "(" becomes " \func {
     * name } (", so "y (x)" turns into " \func { y } (x)".
     */
    private static String wrapFunctionNames(String s) {
        Matcher m = Pattern.compile("\\\\[A-Za-z]+|\\s*([fhgy])\\s*\\(").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // quoteReplacement stops backslashes in a copied command from being read as escapes by
            // appendReplacement.
            m.appendReplacement(sb, m.group(1) == null ? Matcher.quoteReplacement(m.group()) : " \\\\func { $1 } (");
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
