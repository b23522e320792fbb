/*
 * Boots the splash screen under Robolectric and checks where it sends the user. With fresh
 * preferences it goes to the language screen; once a language is stored and setup is marked done,
 * it goes to the main screen, whose bottom navigation is then built. A third test calls the
 * splash's native-ad load callback by hand and checks that the language screen opened next shows
 * that ad. Each test lets the main looper's clock run forward so the splash's delayed work fires
 * before the started intent is read.
 */
package com.talnotec.homeworkouts;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.homeworkouts.activity.SplashActivity;
import com.talnotec.homeworkouts.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.splash.SplashLoadTask;
import config.FeatureFlags;
import helper.AdsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: a first open leads to the language screen, a later one to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds and sets up the splash, then runs 10 s of queued main-thread work so any delayed
     * navigation fires. Fails when no activity was started; otherwise returns the first started
     * intent.
     */
    private Intent startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash screen moves on", next);
        return next;
    }

    @Test
    public void firstOpenShowsTheLanguageScreen() {
        assertEquals(LanguageFirstOpenActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void laterOpenGoesToTheMainScreen() {
        AdsHelper prefs = AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        // The language is written through the editor and committed at once, so the splash built
        // next reads it.
        prefs.editor.putString("ST_LANGUAGE", "en_US").commit();
        prefs.setSetupDone(true);
        Intent next = startSplash();
        assertEquals(FitnessActivity.class.getName(), next.getComponent().getClassName());
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.bottom_navigation));
    }

    @Test
    public void languageScreenShowsTheNativeAdThatTheSplashLoaded() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The flag is set only after the splash has settled, so only the callback below sees it
        // on, and the last line switches it back off.
        FeatureFlags.getInstance().set("native_language", true);
        // The test expects the ad passed here, with headline "Stretch daily" and call to action
        // "Install", to appear in the ad container of the language screen built next.
        NativeAd.OnNativeAdLoadedListener listener = new SplashLoadTask(splash, 0);
        listener.onNativeAdLoaded(new SampleNativeAd());

        LanguageFirstOpenActivity language = Robolectric.buildActivity(LanguageFirstOpenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stretch daily", ((TextView) language.binding.adContainer.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) language.binding.adContainer.findViewById(R.id.ad_call_to_action)).getText().toString());
        FeatureFlags.getInstance().set("native_language", false);
    }
}
