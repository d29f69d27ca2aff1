package math.config;

/**
 * This enumeration is used for interpreting how the result will be formatting.
 */
public enum OutputFormat {
    NORMAL,
    POLAR_COORDINATES, // r(cos(angle)+i*sin(angle))
    COMPLEX, // real + i*complex
    DMS, // degree, minute, second
    POLAR_TO_RECT, // polar to rect conversion
    RECT_TO_POLAR, // rect to polar conversion
    DIV_MOD; // divide to modulus
}
