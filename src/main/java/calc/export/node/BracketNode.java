package calc.export.node;

import app.engine.token.function.Function;

/**
 * A node whose value is a function or list bracket, its arguments being the children.
 */
public class BracketNode extends ExprNode<Function> {

    public BracketNode(Function value) {
        super(value);
    }
}
