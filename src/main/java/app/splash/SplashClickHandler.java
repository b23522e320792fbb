/*
 * Handles button clicks for several screens through one listener: the action code picks the screen
 * and the type that target is cast to. Action 0 clears the splash flag in preferences, and 1 opens
 * the week day given by the completed-day count. Action 2 advances the first-setup wizard, 3
 * navigates from the home screen, and any other code saves the chosen language and starts
 * onboarding. A target of the wrong type for its code throws ClassCastException on click.
 */
package app.splash;

import app.ads.InterstitialLoader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.H_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.SplashActivity;
import com.talnotec.homeworkouts.activity.WeekActivity;
import com.talnotec.homeworkouts.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.homeworkouts.activity.ui.home.HomeFragment;
import com.talnotec.homeworkouts.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.homeworkouts.activity.ui.onboarding.BoardingActivity;

import helper.AdsHelper;
import analytics.AnalyticsLogger;
import config.FeatureFlags;
import u7.SetupNativeAdCallback;
import u7.UserSetupData;

public final class SplashClickHandler implements View.OnClickListener {
    /**
     * Held as Object because its real type depends on action; onClick casts it per case.
     */
    public final Object target;

    public final int action;

    public SplashClickHandler(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object currentTarget;

        switch (action) {
            case 0:
                currentTarget = this.target;
                SplashActivity splashActivity = (SplashActivity) currentTarget;

                // Writes OK_SPLASH as false; commit saves synchronously before the click handler
                // returns.
                SharedPreferences.Editor edit = splashActivity.prefs.editor;
                edit.putBoolean("OK_SPLASH", false);
                edit.commit();
                break;
            case 1:
                currentTarget = this.target;
                WeekActivity weekActivity = (WeekActivity) currentTarget;
                weekActivity.openDay(weekActivity.completedDays);
                break;
            case 2:
                currentTarget = this.target;
                int i4 = UserFirstSetupActivity.DEFAULT_STATE;
                UserFirstSetupActivity activity = (UserFirstSetupActivity) currentTarget;
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                String key = "click_next_scr_setup";
                AnalyticsLogger.logEvent(instance, key);


                // Steps 0 to 3 move the wizard forward one page; step 4 is the last of five pages
                // and ends setup instead.
                if (activity.stepIndex < 4) {
                    // Only step 2 is validated, against 15 to 200 kg and 80 to 250 cm after
                    // imperial input is converted: 150 lb gives 150 × 0.453592 ≈ 68.04 kg, and 5
                    // ft 10 in gives 5 × 30.48 + 10 × 2.54 = 177.8 cm, so both pass.
                    if (activity.stepIndex == 2) {
                        // Weight is checked in kg, height in cm
                        UserSetupData userData = activity.userData;
                        boolean isMetric = userData.isMetric;
                        float weight = userData.weight;
                        float kgWeight = !isMetric ? weight * 0.453592f : weight;
                        float height;
                        if (isMetric) {
                            height = userData.height;
                        } else {
                            height = (float) ((userData.height * 30.48d) + (userData.heightInches * 2.54d));
                        }
                        // On an out-of-range value the toast shows the message with the converted
                        // number and the handler returns, so stepIndex and the page stay
                        // unchanged.
                        if (kgWeight < 15.0f || kgWeight > 200.0f) {
                            Toast.makeText(activity, activity.getString(R.string.text_first_setup_weight_error) + String.valueOf(kgWeight), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (height < 80.0f || height > 250.0f) {
                            Toast.makeText(activity, activity.getString(R.string.text_first_setup_height_des) + " " + String.valueOf(height), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Height is passed in cm and CURRENT_WEIGHT is written in kg whatever
                            // the input system, with the metric flag saved separately.
                            activity.adsHelper.setMetric(isMetric);
                            AdsHelper adsHelper = activity.adsHelper;
                            UserSetupData heightData = activity.userData;
                            adsHelper.setHeight(heightData.isMetric ? heightData.height : (float) ((heightData.height * 30.48d) + (heightData.heightInches * 2.54d)));
                            AdsHelper adsHelper2 = activity.adsHelper;
                            UserSetupData weightData = activity.userData;
                            float storedWeight = weightData.isMetric ? weightData.weight : weightData.weight * 0.453592f;
                            float currentWeight = storedWeight;
                            SharedPreferences.Editor weightEditor = adsHelper2.editor;
                            weightEditor.putFloat("CURRENT_WEIGHT", currentWeight);
                            weightEditor.commit();
                        }
                    }
                    // Incremented before the ad check and the title update, so both see the new
                    // step.
                    activity.stepIndex++;
                    // A setup ad is requested only when isAdReady and isConnected both return true
                    // and the native_setup flag is on; the three unit ids go to InterstitialLoader
                    // with SetupNativeAdCallback action 0.
                    if (activity.adsHelper.isAdReady() && activity.adsHelper.isConnected() && FeatureFlags.getInstance().isEnabled("native_setup")) {
                        InterstitialLoader.getInstance().load(activity, "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", new SetupNativeAdCallback(activity, 0));
                    }
                    // The title counts from 1: moving from step 2 to step 3 shows "4/5".
                    activity.binding.stepTitle.setText(activity.getString(R.string.text_first_setup_scr_x) + " " + (activity.stepIndex + 1) + "/5");
                    activity.binding.viewPager.setCurrentItem(activity.stepIndex);
                    break;
                } else {
                    // On Android 13 and up, notification permission is requested with code 101
                    // when not yet granted (0 is PackageManager.PERMISSION_GRANTED), and the
                    // result arrives in the activity's onRequestPermissionsResult; the dialog is
                    // dismissed here only when no request is needed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[] {"android.permission.POST_NOTIFICATIONS"}, 101);
                        break;
                    } else {
                        activity.dismissLoadingDialog();
                        break;
                    }
                }
            case 3:
                currentTarget = this.target;
                HomeFragment fragment = (HomeFragment) currentTarget;

                // The clicked view's id picks the destination; each button records its own event
                // name before navigating, and any other id does nothing.
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.btn_nav_to_workout:
                        FirebaseAnalytics.getInstance(fragment.x()).a(new Bundle(), "scr_home_nav_to_custom_workout");
                        androidx.navigation.Navigation.findNavController(view).navigate(R.id.customWktFragment, null);
                        return;
                    case R.id.btn_nav_to_food:
                        FirebaseAnalytics.getInstance(fragment.x()).a(new Bundle(), "scr_home_nav_to_food");
                        androidx.navigation.Navigation.findNavController(view).navigate(R.id.listRecipeFragment, null);
                        return;
                    default:
                        return;
                }
            default:
                currentTarget = this.target;
                LanguageFirstOpenActivity activity_ = (LanguageFirstOpenActivity) currentTarget;

                // An empty selection skips both the save and the event, but onboarding still
                // starts below.
                String language = activity_.adapter.getSelectedLanguageCode();
                String key_ = "language_code";
                if (!language.isEmpty()) {
                    AdsHelper languageHelper = activity_.adsHelper;
                    String selectedLanguage = activity_.adapter.getSelectedLanguageCode();
                    SharedPreferences.Editor languageEditor = languageHelper.editor;
                    languageEditor.putString("ST_LANGUAGE", selectedLanguage);
                    languageEditor.commit();
                    Bundle bundle = new Bundle();
                    bundle.putString(key_, activity_.adapter.getSelectedLanguageCode());
                    FirebaseAnalytics instance_ = FirebaseAnalytics.getInstance(activity_);
                    key_ = "click_choice_scr_language";
                    instance_.a(bundle, key_);
                }
                Intent intentBoardingScr = new Intent(activity_, BoardingActivity.class);
                // NEW_TASK with CLEAR_TASK drops the existing task, so Back does not return to the
                // language screen.
                intentBoardingScr.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity_.startActivity(intentBoardingScr);
                ((H_2) ((FitnessApplication) activity_.getApplicationContext()).viewModels.languageLiveData).i(null);
                // Before finishing, languageLiveData is given null through i, replacing the native
                // ad that SplashLoadTask stores there.
                activity_.finish();
                break;
        }
    }
}
