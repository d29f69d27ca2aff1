/*
 * Provides a fixed, in-memory set of calculator settings in which nearly every getter returns a
 * constant and most setters discard their argument. Callers therefore get the same answers
 * whatever they set. The one piece of mutable state is the complex output mode: setComplexMode
 * stores it, getComplexModeValue returns it, and it starts as OutputFormat.COMPLEX. getSettings
 * delegates to getDisplayMode, so both report NORMAL.
 */
package app.settings;

import android.graphics.Typeface;

import math.config.AngleUnit;
import math.config.OutputFormat;
import app.format.DecimalFormatType;
import calc.ops.Evaluator.BitWidth;

import java.io.DataInputStream;
import java.io.IOException;

public class DefaultCalcSettings implements CalcSettings {
    protected IOException ioError;
    public Short fractionDigits;
    private Error arithmeticError;
    /**
     * This is the only field that an interface method reads or writes, and it is shared by
     * setComplexMode and getComplexModeValue.
     */
    private OutputFormat complexMode = OutputFormat.COMPLEX;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isScientificNotation() {
        return false;
    }

    @Override
    public boolean isShowTrailingZeros() {
        return false;
    }

    @Override
    public boolean isPrecisionFixed() {
        return false;
    }

    @Override
    public boolean isAutoZoom() {
        return true;
    }

    @Override
    public Character getGroupSeparator() {
        // No grouping separator is configured, so callers must be ready for a null Character here
        // rather than a char.
        return null;
    }

    @Override
    public char getDecimalSeparator() {
        return '.';
    }

    @Override
    public boolean isKeypadVisible() {
        return false;
    }

    @Override
    public boolean isRoundingEnabled() {
        return false;
    }

    @Override
    public Character getThousandsSeparator() {
        return null;
    }

    @Override
    public AngleUnit getOutputFormatValue() {
        return null;
    }

    public DataInputStream openInput() {
        return null;
    }

    @Override
    public OutputFormat getComplexModeValue() {
        return complexMode;
    }

    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public String getFractionSeparator() {
        return "/";
    }

    @Override
    public boolean isExactMode() {
        return false;
    }

    @Override
    public boolean isDarkTheme() {
        return false;
    }

    @Override
    public void setAngleModeAndDigits(DecimalFormatType angleMode, int numDigits) {
    }

    @Override
    public boolean isSoundOn() {
        return false;
    }

    @Override
    public boolean isHapticFeedback() {
        return false;
    }

    @Override
    public boolean isCompact() {
        return false;
    }

    @Override
    public int getMaxInput() {
        // Input length, columns (getMaxColumns) and rows (getMaxRows) all report 10 in this class.
        return 10;
    }

    @Override
    public int getMaxColumns() {
        return 10;
    }

    @Override
    public void setPrefix(String prefix) {

    }

    @Override
    public boolean isHighContrast() {
        return false;
    }

    @Override
    public boolean isShowFormula() {
        return false;
    }

    @Override
    public void setBitMode(BitWidth width) {

    }

    @Override
    public void setSuffix(String suffix) {

    }

    @Override
    public void setShowSteps(boolean showSteps) {

    }

    @Override
    public boolean isHistoryEnabled() {
        return false;
    }

    @Override
    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public void setHeader(String text) {

    }

    @Override
    public void setFooter(String text) {

    }

    @Override
    public int getMaxRows() {
        return 10;
    }

    @Override
    public void setComplexMode(OutputFormat complexMode) {
        // Stores the reference exactly as given, with no null check, so the next
        // getComplexModeValue returns this same value.
        this.complexMode = complexMode;
    }

    @Override
    public void setHistoryEnabled(boolean enabled) {

    }

    @Override
    public boolean isFractionDisplay() {
        return false;
    }

    @Override
    public void setAngleMode(AngleUnit angleMode) {

    }

    @Override
    public void setPrecision(int precision) {

    }

    @Override
    public int getHistorySize() {
        return 0;
    }

    @Override
    public BitWidth getBitModeValue() {
        // Agrees with getMaxBits at 32 bits. setBitMode changes neither, so the two stay in step
        // only as long as both constants are edited together.
        return BitWidth.BIT_32;
    }

    @Override
    public DecimalFormatType getDisplayMode() {
        return DecimalFormatType.NORMAL;
    }

    @Override
    public void setDisplayMode(DecimalFormatType formatMode) {

    }

    @Override
    public boolean isTouchEnabled() {
        return false;
    }

    @Override
    public int getMaxBits() {
        return 32;
    }

    @Override
    public boolean isLargeFont() {
        return false;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isAllowNegative() {
        return true;
    }

    @Override
    public boolean isConfirmExit() {
        return true;
    }

    @Override
    public boolean isShowHistory() {
        return false;
    }

    private ArithmeticException getArithmeticError() {
        return null;
    }

    @Override
    public DecimalFormatType getSettings() {
        // Returns the same value as getDisplayMode because it calls it. A subclass that overrides
        // getDisplayMode therefore changes this result too.
        return getDisplayMode();
    }

    @Override
    public int getEngDigits() {
        // Engineering, fixed and scientific digit counts are all 10 here, the same figure as
        // getMaxInput.
        return 10;
    }

    @Override
    public int getFixedDigits() {
        return 10;
    }

    @Override
    public int getSciDigits() {
        return 10;
    }
}
