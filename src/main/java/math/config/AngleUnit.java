package math.config;

/**
 * This enumeration is used for interpreting the symbols represent angle unit.
 * E.g: radian, degree, grading, etc.
 */
public enum AngleUnit {
    DEGREE("DEG"), // Degree
    RADIAN("RAD"), // Radian
    GRADIAN("GRA"); // Gradian

    private final String code;

    AngleUnit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
