/*
 * Wraps a math widget whose classes are found by name at run time. The constructor creates the
 * widget view through reflection, and each public setter or getter forwards to the same-named
 * widget method through invokeVoid or invokeForResult, both of which use the shared widgetClass
 * and widgetView fields. invokeVoid prints and swallows any failure, while invokeForResult turns
 * failures into a RuntimeException wrapping WidgetException. Enum settings cross over by constant
 * name to nested enums of the widget's API class, and getView hands out the created view for
 * placing in a layout.
 */
package com.soltavik.c.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.util.Arrays;

@SuppressWarnings("WeakerAccess")
public class MathWidgetApiWrapper {
    private static final String WRAPPER_TAG = "MathWidgetApiWrapper";
    /**
     * Package prefix for every class looked up by name: the widget itself and its nested enum
     * types.
     */
    private static final String PACKAGE_NAME = "com.myscript.atk.math.widget";
    private static final String WIDGET_NAME = "MathWidgetApi";

    /**
     * Stays null if initWidget fails; later reflective calls then fail inside the helpers' catch
     * blocks, and getView returns null.
     */
    private View widgetView;
    private Class widgetClass;

    public MathWidgetApiWrapper(Context context) {
        initWidget(context);
    }

    private void initWidget(Context context) {
        try {
            // Needs a public constructor taking one Context; a failed lookup or construction is
            // only printed, leaving the fields null, and a failed cast leaves only widgetView
            // null.
            widgetClass = Class.forName(PACKAGE_NAME + ".MathWidget");
            widgetView = (View) widgetClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any reflection failure, such as an unknown method name or a null argument, is printed and
     * swallowed, so setters give callers no sign of failure.
     */
    private void invokeVoid(String methodName, Object... args) {
        Log.d(WRAPPER_TAG, "call() called with: methodName = [" + methodName + "], args = [" + Arrays.toString(args) + "]");
        try {
            // boxed ints, floats and booleans are looked up as primitive parameters
            Class[] argTypes = new Class[args.length];
            // Example: setPaddingRatio passes four boxed Floats, each mapped to float.class, so
            // the lookup matches setPaddingRatio(float, float, float, float); other classes are
            // used as they are, so the widget parameter must be declared with the argument's exact
            // runtime class.
            for (int i = 0; i < args.length; i++) {
                // A null argument throws NullPointerException here, which the catch below
                // swallows.
                Class clazz = args[i].getClass();
                if (clazz.equals(Integer.class)) {
                    clazz = int.class;
                } else if (clazz.equals(Float.class)) {
                    clazz = float.class;
                } else if (clazz.equals(Boolean.class)) {
                    clazz = boolean.class;
                }
                argTypes[i] = clazz;
            }
            // getDeclaredMethod finds only methods declared on the widget class itself, not
            // inherited ones.
            Method method = widgetClass.getDeclaredMethod(methodName, argTypes);
            method.invoke(widgetView, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as invokeVoid, but Floats are not mapped, so a Float is looked up as
     * Float.class; any failure, including a missing method, becomes a RuntimeException wrapping
     * WidgetException.
     */
    private Object invokeForResult(String methodName, Object... args) {
        try {
            Class[] argTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                Class clazz = args[i].getClass();
                if (clazz.equals(Integer.class)) {
                    clazz = int.class;
                } else if (clazz.equals(Boolean.class)) {
                    clazz = boolean.class;
                }
                argTypes[i] = clazz;
            }

            Method method = widgetClass.getDeclaredMethod(methodName, argTypes);
            // The result comes back boxed as Object; callers cast it, and unboxing a null into
            // boolean throws NullPointerException.
            return method.invoke(widgetView, args);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new WidgetException());
        }
    }

    /**
     * Returns false as written, so checkAvailable always throws.
     */
    public static boolean isAvailable() {
        return false;
    }

    private void checkAvailable() {
        if (!isAvailable()) {
            throw new RuntimeException(new WidgetException());
        }
    }

    //functions

    public void setTextColor(int textColor) {
        invokeVoid("setTextColor", textColor);
    }

    public byte[] serialize() {
        return (byte[]) invokeForResult("serialize");

    }

    /**
     * The byte array keeps byte[].class as its lookup type, so the widget method must take exactly
     * byte[].
     */
    public boolean unserialize(byte[] serialized) {
        return (boolean) invokeForResult("unserialize", serialized);
    }

    /**
     * Calls the widget method named clear; the boxed Boolean is looked up as primitive boolean.
     */
    public void clearDisplay(boolean clearAll) {
        invokeVoid("clear", clearAll);
    }

    public void solve() {
        invokeVoid("solve");
    }

    public void undo() {
        invokeVoid("undo");
    }

    public boolean canUndo() {
        return (boolean) invokeForResult("canUndo");
    }

    public void redo() {
        invokeVoid("redo");
    }

    public boolean canRedo() {
        return (boolean) invokeForResult("canRedo");
    }

    public void setInkColor(int inkColor) {
        invokeVoid("setInkColor", inkColor);
    }

    public void setInkThickness(int inkThickness) {
        invokeVoid("setInkThickness", inkThickness);
    }

    public void setBaselineThickness(int baselineThickness) {
        invokeVoid("setBaselineThickness", baselineThickness);
    }

    public void setBaselineColor(int baselineColor) {
        invokeVoid("setBaselineColor", baselineColor);
    }

    public void setTransientTextColor(int transientTextColor) {
        invokeVoid("setTransientTextColor", transientTextColor);
    }

    public void setBackgroundColor(int backgroundColor) {
        invokeVoid("setBackgroundColor", backgroundColor);
    }

    /**
     * Uses getMethod instead of invokeVoid, so public methods inherited from View are found and
     * the parameter is matched as Drawable even when a subclass instance is passed.
     */
    public void setBackgroundDrawable(Drawable drawable) {
        try {
            widgetClass.getMethod("setBackgroundDrawable", Drawable.class).invoke(widgetView, drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPaddingRatio(float top, float right, float bottom, float left) {
        invokeVoid("setPaddingRatio", top, right, bottom, left);
    }

    public void addSearchDir(String path) {
        invokeVoid("addSearchDir", path);
    }

    public void clearSearchPath() {
        invokeVoid("clearSearchPath");
    }

    public void setGesturesEnabled(int gestures) {
        invokeVoid("setGesturesEnabled", gestures);
    }

    public void setPalmRejectionEnabled(boolean enable) {
        invokeVoid("setPalmRejectionEnabled", enable);
    }

    public void setPalmRejectionLeftHanded(boolean leftHanded) {
        invokeVoid("setPalmRejectionLeftHanded", leftHanded);
    }

    /**
     * The Typeface is looked up by its runtime class, so a subclass instance would not match a
     * Typeface parameter.
     */
    public void setTypeface(Typeface tf) {
        invokeVoid("setTypeface", tf);
    }

    public void setItalicTypeface(Typeface tf) {
        invokeVoid("setItalicTypeface", tf);
    }

    public void setBaselineStyle(DashPathEffect baselineStyle) {
        invokeVoid("setBaselineStyle", baselineStyle);
    }

    public void setDecimalsCount(int decimalsCount) {
        invokeVoid("setDecimalsCount", decimalsCount);
    }

    /**
     * Converts by constant name, for example RADIAN becomes MathWidgetApi$AngleUnit.RADIAN; a
     * missing enum class or name is rethrown as RuntimeException, while a failed invocation is
     * swallowed inside invokeVoid.
     */
    public void setAngleUnit(AngleUnit angleUnit) {
        try {
            invokeVoid("setAngleUnit",
                    Enum.valueOf((Class<Enum>) Class.forName(PACKAGE_NAME + ".MathWidgetApi$AngleUnit"), angleUnit.name()));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new WidgetException());
        }
    }

    @SuppressWarnings("WeakerAccess")
    public enum AngleUnit {
        DEGREE, RADIAN
    }

    /**
     * Maps the widget's enum back by its toString name; a name other than DEGREE or RADIAN makes
     * valueOf throw IllegalArgumentException.
     */
    public AngleUnit getAngleUnit() {
        return AngleUnit.valueOf(invokeForResult("getAngleUnit").toString());
    }

    @SuppressWarnings("WeakerAccess")
    public enum BeautificationOption {
        BeautifyDisabled, BeautifyFontify, BeautifyFontifyAndSolve
    }

    /**
     * Maps by name to the widget's nested RecognitionBeautification enum; unlike setAngleUnit, a
     * lookup failure here is only printed, not rethrown.
     */
    public void setBeautificationOption(BeautificationOption beautificationOption) {
        try {
            invokeVoid("setBeautificationOption",
                    Enum.valueOf((Class<Enum>) Class.forName(PACKAGE_NAME + ".MathWidgetApi$RecognitionBeautification"), beautificationOption.name()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constant names must match the widget's nested RoundingMode constants, since values cross
     * over by name in both directions.
     */
    @SuppressWarnings("WeakerAccess")
    public enum RoundingMode2 {
        TRUNCATION, ROUNDING
    }

    public void setRoundingMode(RoundingMode2 roundingMode) {
        try {
            invokeVoid("setRoundingMode",
                    Enum.valueOf((Class<Enum>) Class.forName(PACKAGE_NAME + ".MathWidgetApi$RoundingMode"), roundingMode.name()));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new WidgetException());
        }
    }

    public RoundingMode2 getRoundingMode() {
        return RoundingMode2.valueOf(invokeForResult("getRoundingMode").toString());
    }

    /**
     * Both values are Strings, so the lookup is configure(String, String).
     */
    public void configure(String key, String value) {
        invokeVoid("configure", key, value);
    }

    public boolean registerCertificate(String certificatePath) {
        // Throws before any lookup whenever isAvailable reports false.
        checkAvailable();

        try {
            // The class name is this class's package plus the path with dots removed; for example,
            // path "a.b" gives com.soltavik.c.widget.ab.MyCertificate.
            Class certificateClass = Class.forName(this.getClass().getPackage().getName() + "." + certificatePath.replace(".", "") + ".MyCertificate");

            // Passing null as the target works only because getBytes is static.
            Object array = certificateClass.getDeclaredMethod("getBytes").invoke(null);

            // The parameter type is taken from the runtime class of the returned array, so it must
            // match the widget's declared parameter.
            Method method = widgetClass.getDeclaredMethod("registerCertificate", array.getClass());
            return (boolean) method.invoke(widgetView, array);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new WidgetException());
        }
    }

    /**
     * Each result getter casts the reflective result, so a value of another type throws
     * ClassCastException.
     */
    public String getResultAsText() {
        return (String) invokeForResult("getResultAsText");
    }

    public String getResultAsLaTeX() {
        return (String) invokeForResult("getResultAsLaTeX");
    }

    public String getResultAsMathML() {
        return (String) invokeForResult("getResultAsMathML");
    }

    public Bitmap getResultAsBitmap() {
        return (Bitmap) invokeForResult("getResultAsBitmap");
    }

    public boolean isEmpty() {
        return (boolean) invokeForResult("isEmpty");
    }

    /**
     * Returns the created view, or null if initWidget could not build it.
     */
    public View getView() {
        return widgetView;
    }

    public void release() {
        invokeVoid("release");
    }

    public String getErrorString() {
        return (String) invokeForResult("getErrorString");
    }
}
