package com.tool.calculator.casio.fx991.es.plus.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.scan.quota.ScanQuota;
import app.settings.NumberFormatter;

import com.mivavel.parser.TeXParser;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewTrees;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Photo math: the camera button of the main screen opens the camera screen; a capture takes the
 * stand-in camera's picture, crops it and sends it for recognition, which cannot reach a server
 * here and ends in the code's message. The result screen evaluates the expression it is given, and
 * the row chosen there hands the value it shows to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoMathActivityTest {

    private static void idleWhile(java.util.function.BooleanSupplier waiting) throws Exception {
        for (int i = 0; i < 2400 && waiting.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void captureIsCroppedAndSentAndEndsInTheCodesMessage() throws Exception {
        File picture = File.createTempFile("camera", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("cameraview.picture", picture.getPath());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.btn_math_camera).performClick());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoMathActivity.class.getName(), intent.getComponent().getClassName());
        PhotoMathActivity camera = Robolectric.buildActivity(PhotoMathActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView remaining = camera.findViewById(R.id.txt_remain_scan_time);
        assertTrue(remaining.getText().toString(), remaining.getText().toString().matches("\\d+"));

        View capture = camera.findViewById(R.id.btn_capture);
        long now = SystemClock.uptimeMillis();
        capture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        capture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idleWhile(() -> ShadowDialog.getLatestDialog() == null);

        Dialog alert = ShadowDialog.getLatestDialog();
        TextView message = alert.findViewById(android.R.id.message);
        assertEquals(camera.getString(R.string.prireren_api_expired), message.getText().toString());
    }

    @Test
    public void screenOpensWhenNoScansAreLeft() {
        new ScanQuota(RuntimeEnvironment.getApplication()).saveQuota(0);
        PhotoMathActivity camera = Robolectric.buildActivity(PhotoMathActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", ((TextView) camera.findViewById(R.id.txt_remain_scan_time)).getText().toString());
    }

    @Test
    public void resultScreenEvaluatesTheGivenExpressionAndSendsTheChosenRow() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        NumberFormatter.getInstance(main).setSymbolic(false);
        for (String[] input : new String[][]{{"2^{10}-24", "1000.0"}, {"x+\\frac{1}{2}", "0.5+x"}}) {
            PhotoMathResultActivity.start(main, new TeXParser().parse(input[0]), 491);
            Intent intent = shadowOf(main).getNextStartedActivity();
            PhotoMathResultActivity result = Robolectric.buildActivity(PhotoMathResultActivity.class, intent).setup().get();
            View list = result.findViewById(R.id.recycler_view);
            idleWhile(() -> ViewTrees.textView(list, "Decimal") == null);
            assertEquals(List.of(input[1]), ViewTrees.formulaTexts(list));
            assertTrue(((View) ViewTrees.textView(list, "Decimal").getParent()).performClick());
            shadowOf(main).receiveResult(intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
            assertEquals(input[1], ViewTrees.formulaTexts(main.findViewById(R.id.display_input)).get(0));
        }
    }

    private static String tex(String latex) {
        return app.formula.convert.FormulaConverter.renderDefault(new TeXParser().parse(latex));
    }

    /** A function name that ends in f, g, h or y stays whole: \cosh is not cos times h. */
    @Test
    public void commandNamesAreNotSplit() {
        assertEquals("cosh(2)+1", tex("\\cosh(2)+1"));
    }

    /** An exponent that is a command reads its argument inside a group too. */
    @Test
    public void exponentCommandInsideAGroup() {
        assertEquals("((2^(Sqrt(4)))/(2))", tex("\\frac{2^\\sqrt{4}}{2}"));
    }

    /** An array inside a group keeps its matrix start. */
    @Test
    public void arrayInsideAGroup() {
        assertEquals("{{1,2}}", tex("{\\begin{array}{cc}1&2\\end{array}}"));
    }

    /** A lower limit that is a command reads its argument inside a group too. */
    @Test
    public void lowerLimitCommandInsideAGroup() {
        assertEquals("Integrate([x],[x],[Sqrt(0)],[1])", tex("{\\int_\\sqrt{0}^{1} x dx}"));
    }

    /** A command that ends the input before a space is kept. */
    @Test
    public void commandBeforeATrailingSpaceIsKept() {
        assertEquals(tex("2\\pi"), tex("2\\pi "));
    }
}
