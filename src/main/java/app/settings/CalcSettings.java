/*
 * Declares, without implementing them, the getters and setters of the calculator's display, input,
 * sound and layout settings; through Element2 it also carries the number format and its precision
 * digits.
 */
package app.settings;

import android.graphics.Typeface;

import java.io.DataInputStream;

import app.format.DecimalFormatType;
import calc.ops.Evaluator.BitWidth;
import math.config.AngleUnit;
import math.config.OutputFormat;

/**
 * Calculator settings as DefaultCalcSettings gives them; results are laid out with them.
 */
public interface CalcSettings extends Element2 {
    boolean isEnabled();

    boolean isScientificNotation();

    boolean isShowTrailingZeros();

    boolean isPrecisionFixed();

    boolean isAutoZoom();

    /**
     * Boxed Character, so an implementation may return null; getDecimalSeparator is a primitive
     * char and always has a value.
     */
    Character getGroupSeparator();

    char getDecimalSeparator();

    boolean isKeypadVisible();

    boolean isRoundingEnabled();

    Character getThousandsSeparator();

    /**
     * Typed as AngleUnit despite its name; setAngleMode is the setter of the same type.
     */
    AngleUnit getOutputFormatValue();

    /**
     * Typed as OutputFormat; setComplexMode takes the same type.
     */
    OutputFormat getComplexModeValue();

    boolean isLandscape();

    String getFractionSeparator();

    boolean isExactMode();

    boolean isDarkTheme();

    /**
     * Sets the format and its digit count in one call, unlike setDisplayMode and setPrecision.
     */
    void setAngleModeAndDigits(DecimalFormatType angleMode, int numDigits);

    boolean isSoundOn();

    boolean isHapticFeedback();

    boolean isCompact();

    int getMaxInput();

    int getMaxColumns();

    void setPrefix(String prefix);

    boolean isHighContrast();

    boolean isShowFormula();

    /**
     * BitWidth is Evaluator's nested type; getBitModeValue reads it back.
     */
    void setBitMode(BitWidth width);

    void setSuffix(String suffix);

    void setShowSteps(boolean showSteps);

    boolean isHistoryEnabled();

    Typeface getTypeface();

    boolean isAnimated();

    void setHeader(String text);

    void setFooter(String text);

    int getMaxRows();

    void setComplexMode(OutputFormat complexMode);

    void setHistoryEnabled(boolean enabled);

    boolean isFractionDisplay();

    void setAngleMode(AngleUnit angleMode);

    void setPrecision(int precision);

    int getHistorySize();

    BitWidth getBitModeValue();

    DecimalFormatType getDisplayMode();

    void setDisplayMode(DecimalFormatType formatMode);

    boolean isTouchEnabled();

    int getMaxBits();

    boolean isLargeFont();

    boolean isSwipeEnabled();

    boolean isAllowNegative();

    boolean isConfirmExit();

    boolean isShowHistory();
}
