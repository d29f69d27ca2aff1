/*
 * Abstraction over a symbolic engine's expression handling. It parses strings into expressions,
 * simplifies with or without a configuration, expands, and stores or retrieves expressions by name
 * or symbol.
 */
package app.engine.eval;

import math.config.EvaluateConfig;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IExpr;

public interface ExpressionStore {
    IExpr parse(final String s);

    IExpr simplify(IExpr m);

    IExpr simplifyWith(IExpr m, final EvaluateConfig config);

    void store(final String s, IExpr m);

    void storeAt(final org.matheclipse.core.interfaces.ISymbol symbol, IExpr m);

    IExpr lookup(final String s);

    IExpr expand(IExpr m);

    IExpr find(final String s);
}
