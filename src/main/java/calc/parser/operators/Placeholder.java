package calc.parser.operators;

/**
 * 占位符
 */
public class Placeholder {
}
