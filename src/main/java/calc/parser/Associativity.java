package calc.parser;

/**
 * 运算符的结合性
 */
public enum Associativity {
    NONE,
    /** 左结合 */
    LEFT_ASSOCIATIVE,
    /** 右结合 */
    RIGHT_ASSOCIATIVE,
    /** 前缀 */
    PREFIX,
    /** 后缀 */
    POSTFIX,
}
