/*
 * Robolectric tests for the premium screen, the main screen, the workout preview and the report
 * screen, all running with no store connection. A launched billing flow therefore ends with a
 * disconnect toast and nothing is paid. To simulate a completed sale, buy() instead feeds a
 * hand-built purchase straight into the view model's onPurchasesUpdated callback. setUp writes the
 * language and first-setup flags into the shared AdsHelper preferences before each activity is
 * built, and flagsOff resets the two feature flags that adSlotsStayQuietWhenNoAdComes turns on.
 * Posted work only runs when idle() drains the main looper, so each action is followed by idle()
 * before its assertions.
 */
package com.talnotec.homeworkouts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;
import com.talnotec.homeworkouts.activity.ui.premium.PremiumActivity;
import com.talnotec.homeworkouts.activity.ui.report.ReportActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;
import com.talnotec.homeworkouts.admodule.AppOpenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.billing.ProductInfo;
import app.clicks.PremiumViewModel;
import config.FeatureFlags;
import headers.PremiumHeaderBinding;
import helper.AdsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying premium or ad removal (unpaid here), a test's own purchase, and the ad slots. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * The shared preferences helper that every test reads to check premium and ad state; setUp
     * fetches it again for each test.
     */
    private AdsHelper prefs;

    @Before
    public void setUp() throws Exception {
        prefs = AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so these values are already stored when a test builds its
        // first activity.
        prefs.editor.putString("ST_LANGUAGE", "en_US").putBoolean("FIRST_SETUP_DONE", true).commit();
    }

    @After
    public void flagsOff() {
        // FeatureFlags is a process-wide singleton, so flags left on here would leak into every
        // later test in the same run.
        FeatureFlags.getInstance().set("banner", false);
        FeatureFlags.getInstance().set("inter_food", false);
    }

    private static void idle() {
        // Robolectric keeps the main looper paused, and tasks posted there wait until it is idled.
        // Without this, LiveData posts and toasts triggered by a click would not have happened
        // when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a SkuDetails from JSON with the given id, type ("subs" or "inapp") and display price;
     * title and token come from the id, so product("x", "inapp", "$2.99") carries token "token-x".
     */
    private static ProductInfo product(String id, String type, String price) throws Exception {
        return new ProductInfo(new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"price\":\"" + price
                + "\",\"title\":\"" + id + "\",\"skuDetailsToken\":\"token-" + id + "\"}"));
    }

    /**
     * purchaseState 0 with acknowledged false makes a fresh, unacknowledged purchase, which gives
     * the view model something to acknowledge. Only the product id varies; order id and token are
     * the same for every call.
     */
    private static Purchase purchase(String productId) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.talnotec.homeworkouts\",\"productId\":\"" + productId
                + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "signature");
    }

    private static void buy(PremiumViewModel billing, String productId) throws Exception {
        // Response code 0 is the billing library's OK code, so the single-purchase list is handled
        // as a successful sale on the same callback the store would use.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(purchase(productId)));
        idle();
    }

    /** Clicks a view and tells whether a billing flow was launched (it ends unpaid: the store is not there). */
    private static boolean launchesFlow(View view) {
        // Clearing old toasts first stops a toast from an earlier click from making this check
        // pass.
        ShadowToast.reset();
        view.performClick();
        idle();
        // Only the exact disconnect toast counts as a launched flow; a click that does nothing, or
        // shows any other toast, returns false.
        return "unsuccessful-SERVICE_DISCONNECTED".equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyPremiumRowsLaunchFlowsAndEndUnpaid() throws Exception {
        // An empty intent opens the screen as if from the main menu, with no program to unlock.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, new Intent()).setup().get();
        idle();
        PremiumHeaderBinding header = (PremiumHeaderBinding) premium.binding.header;
        // no product details: placeholders, and a row launches nothing
        assertEquals("--", ((TextView) header.yearPriceText).getText().toString());
        assertFalse(launchesFlow((View) header.yearButton));
        // The yearly row starts selected even before any product details have arrived.
        assertTrue(((View) header.yearButton).isSelected());

        Map<String, ProductInfo> subs = new HashMap<>();
        subs.put("hazard.premium.member.monthly", product("hazard.premium.member.monthly", "subs", "$4.99"));
        subs.put("hazard.premium.member.yearly", product("hazard.premium.member.yearly", "subs", "$29.99"));
        // The header fills its prices from these LiveData maps, and each map key must equal the
        // product id a row looks up, or that row keeps its "--" placeholder.
        premium.premiumViewModel.subscriptionProducts.setValue(subs);
        premium.premiumViewModel.inAppProducts.setValue(Collections.singletonMap("hazard.premium.member.left.time",
                product("hazard.premium.member.left.time", "inapp", "$59.99")));
        idle();
        assertEquals("$4.99", ((TextView) header.monthPriceText).getText().toString());
        assertEquals("$29.99", ((TextView) header.yearPriceText).getText().toString());
        assertEquals("$59.99", ((TextView) header.lifetimePriceText).getText().toString());

        assertTrue(launchesFlow((View) header.lifetimeButton));
        assertTrue(launchesFlow((View) header.monthButton));
        assertTrue(launchesFlow((View) header.yearButton));
        // the main button repeats the yearly subscription
        assertTrue(launchesFlow((View) premium.binding.premiumButton));
        // All four flows ended on the disconnect toast, so no purchase reached the preferences.
        assertFalse(prefs.isPremium());

        premium.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        // The default of true means the assertion also fails when the extra is missing, not only
        // when it is true.
        assertFalse(shadowOf(premium).getResultIntent().getBooleanExtra("PREMIUM_MEMBER", true));
    }

    @Test
    public void purchasesAreRestoredAtStartAndStayUnpaid() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        // assertEquals against Boolean.FALSE, rather than assertFalse, also fails if the value was
        // never posted and is still null.
        assertEquals(Boolean.FALSE, main.billingViewModel.isPremium.getValue());
        assertEquals(Boolean.FALSE, main.billingViewModel.adsRemoved.getValue());
        assertEquals(2, main.billingViewModel.connectionState.getValue());
        assertFalse(prefs.isPremium());
        // With nothing restored, ads stay enabled.
        assertTrue(prefs.isAdsEnabled());
    }

    @Test
    public void testPurchaseUnlocksPremiumDayAndTurnsAdsOff() throws Exception {
        // program 5 is a premium program
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("PLAN", (android.os.Parcelable) FitnessApplication.instance.contentLoader.loadPrograms().get(5));
        PreviewActivity day = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        idle();
        // The buy button starts PremiumActivity for a result; the test captures that request so it
        // can build the premium screen from the same intent and later hand the result back.
        day.unlockDialog.getView().findViewById(R.id.btn_buy).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(day).getNextStartedActivityForResult();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, request.intent).setup().get();
        idle();
        // Clearing the log first means the acknowledge check below can only match messages written
        // during this purchase.
        ShadowLog.clear();
        buy(premium.premiumViewModel, "hazard.premium.member.yearly");
        assertTrue(prefs.isPremium());
        // Once premium is owned, the main button is disabled so the same purchase cannot be
        // started again.
        assertFalse(((View) premium.binding.premiumButton).isEnabled());
        assertTrue("the purchase is acknowledged", ShadowLog.getLogsForTag("PremiumViewModel").stream()
                .anyMatch(log -> log.msg.startsWith("acknowledgePurchase:") && log.msg.contains("hazard.premium.member.yearly")));

        premium.onBackPressed();
        // Robolectric does not pass results between separately built activities, so the premium
        // result is delivered by hand. The preview then drops its unlock dialog because the
        // program is now open.
        shadowOf(day).receiveResult(request.intent, shadowOf(premium).getResultCode(), shadowOf(premium).getResultIntent());
        idle();
        assertNull(day.getSupportFragmentManager().findFragmentByTag("UNLOCK_TRAINING"));

        // the main screen's gates: premium and ad removal turn the ads off
        prefs.setPurchased(false);
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        assertTrue(prefs.isAdsEnabled());
        buy(main.billingViewModel, "hazard.remove.ads");
        // The default of true makes a missing key fail, so the ad-removal purchase must actually
        // write false.
        assertFalse(prefs.preferences.getBoolean("IS_SHOW_ADS", true));
        assertFalse(prefs.isAdsEnabled());
        buy(main.billingViewModel, "hazard.premium.member.monthly");
        assertTrue(prefs.isPremium());
        // The monthly premium purchase also hides the banner slot, not just the preference flag.
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void removeAdsLaunchesItsFlowAndEndsUnpaid() throws Exception {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        // Without a product entry for the ad-removal id, the dialog's button would have nothing to
        // launch.
        main.billingViewModel.inAppProducts.setValue(Collections.singletonMap("hazard.remove.ads",
                product("hazard.remove.ads", "inapp", "$2.99")));
        main.showRemoveAdsDialog();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(launchesFlow(dialog.findViewById(R.id.btn_remove_ads)));
        // The dialog closes on the click even though the flow ends unpaid, and the ad flags below
        // stay on.
        assertFalse(dialog.isShowing());
        assertTrue(prefs.preferences.getBoolean("IS_SHOW_ADS", true));
        assertTrue(prefs.isAdsEnabled());
    }

    @Test
    public void adSlotsStayQuietWhenNoAdComes() {
        // Both ad flags are on, so the screens do try to load ads; none arrive in the test, and
        // the slots must stay hidden.
        FeatureFlags.getInstance().set("banner", true);
        FeatureFlags.getInstance().set("inter_food", true);
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        main.loadAds();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());

        // the app-open manager on resume: nothing loads, nothing shows, nothing breaks
        AppOpenManager openAds = AppOpenManager.getInstance();
        openAds.onActivityResumed(main);
        idle();
        openAds.onStart();
        // Both app-open ad fields stay null after a resume and an onStart, meaning no ad was
        // loaded or kept.
        assertNull(openAds.appOpenAd);
        assertNull(openAds.appResumeHighAd);

        // the interstitial gate on leaving the report goes on
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, ((View) report.binding.adView).getVisibility());
        report.onBackPressed();
        idle();
        // Finishing proves the interstitial check on leaving ran without an ad and did not block
        // the exit.
        assertTrue(report.isFinishing());
    }
}
