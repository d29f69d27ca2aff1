package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;
import com.soltavik.common.purchase.ProActivity;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.premium.PremiumActivity;
import com.tool.calculator.casio.fx991.es.plus.theme.ThemeActivity;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The upgrade screen from the main screen: its examples are computed live, a feature's item opens
 * that feature's screen, and the upgrade button's purchase is refused by the billing stand-in, so
 * the user stays unpaid. A store that reports the premium version owned (test code only) makes the
 * main screen hide its upgrade button and ads.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with the given id in the row whose title is the given text. */
    private static <T extends View> T inRow(PremiumActivity activity, String title, int id) {
        View view = ViewTrees.textView(activity.findViewById(R.id.recycler_view), title);
        assertNotNull(title + " shown", view);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** The result the example row shows, once its background evaluation has come back. */
    private static String result(PremiumActivity activity, String title) throws InterruptedException {
        FormulaDisplayView output = inRow(activity, title, R.id.display_output);
        for (int i = 0; i < 600 && output.getExpression().isEmpty(); i++) {
            Thread.sleep(100);
            idle();
        }
        return output.getExpression().toString();
    }

    /** The premium state read from the store is static: the next test starts unpaid again. */
    @After
    public void forgetOwnedPurchases() {
        ReflectionHelpers.setStaticField(ProActivity.class, "premiumOwned", false);
    }

    @Test
    public void upgradeScreenShowsExamplesOpensFeaturesAndStaysUnpaid() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        assertTrue(main.findViewById(R.id.btn_upgrade).performClick());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(PremiumActivity.class.getName(), ViewTrees.openFromDrawer(main, R.id.action_upgrade).getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, open).setup().get();
        idle();

        assertEquals("[False]", result(premium, "17. Logic and number theory"));
        assertEquals("[{3,5,7}]", result(premium, "15. Vectors"));

        assertTrue(inRow(premium, "2. All themes", R.id.btn_action).performClick());
        assertEquals(ThemeActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());

        assertTrue(premium.findViewById(R.id.btn_upgrade).performClick());
        idle();
        assertEquals("Unable to buy item (response: 4:Item unavailable)", ShadowToast.getTextOfLatestToast());
        assertNotEquals(31201, shadowOf(premium).getResultCode());
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_upgrade).getVisibility());
    }

    @Test
    public void ownedPremiumHidesUpgradeButtonAndAds() {
        IInAppBillingService store = new IInAppBillingService.Stub.StandInStore() {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
                Bundle owned = super.getPurchases(apiVersion, packageName, type, token);
                owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add("{\"productId\":\"premium\"}");
                return owned;
            }
        };
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "InAppBillingService"), store.asBinder());
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.container_upgrade).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_upgrade_small).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.container_ad).getVisibility());
    }
}
