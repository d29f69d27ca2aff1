package app.engine.eval;

import math.config.EvaluateConfig;
import org.e.c.l.av;
import org.e.c.l.y;

public interface ExpressionStore {
    y parse(final String s);

    y simplify(y m);

    y simplifyWith(y m, final EvaluateConfig config);

    void store(final String s, y m);

    void storeAt(final av symbol, y m);

    y lookup(final String s);

    y expand(y m);

    y find(final String s);
}
