package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.preference.PreferenceManager;

import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's settings and progress store ("MyDB"): one wrapper over the default SharedPreferences,
 * the same file PrefsUtil and the settings screen use. preferences, sharedPreferences and prefs are
 * that file; editor is one editor on it, so a caller's commit() writes what it put.
 */
public final class AdsHelper {
    private static AdsHelper instance;

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public AdsHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.sharedPreferences = preferences;
        this.prefs = preferences;
        this.editor = preferences.edit();
    }

    /** One helper per application (a new Application gets its own). */
    public static synchronized AdsHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new AdsHelper(context);
        }
        return instance;
    }

    // ---- ads, premium and consent

    public boolean isPremium() {
        return preferences.getBoolean("PREMIUM_MEMBER", false);
    }

    /** The old nutrition screens' name for canRequestAds (their second check after isAdsEnabled). */
    public boolean isAdsAllowed() {
        return canRequestAds();
    }

    /** Stores whether the premium purchase is active. */
    public void setPurchased(boolean purchased) {
        editor.putBoolean("PREMIUM_MEMBER", purchased);
        editor.commit();
    }

    /** Ads show unless the user is premium or has removed ads (IS_SHOW_ADS false). */
    public boolean isAdsEnabled() {
        return !isPremium() && preferences.getBoolean("IS_SHOW_ADS", true);
    }

    public boolean shouldShowAds() {
        return isAdsEnabled();
    }

    public boolean isNativeAdsEnabled() {
        return isAdsEnabled();
    }

    public boolean isNativeAllowed() {
        return isAdsEnabled();
    }

    /** Banners also need OK_SPLASH, which the splash screen can turn off. */
    public boolean isBannerEnabled() {
        return isAdsEnabled() && preferences.getBoolean("OK_SPLASH", true);
    }

    /** Whether the consent state lets ads be requested. */
    public boolean canRequestAds() {
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds();
    }

    public boolean isConsentGiven() {
        return canRequestAds();
    }

    public boolean isAdReady() {
        return isAdsEnabled() && canRequestAds();
    }

    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- first run

    public String getLanguage() {
        return preferences.getString("ST_LANGUAGE", "");
    }

    /** Whether the first setup wizard has been completed. */
    public boolean isSetupDone() {
        return preferences.getBoolean("FIRST_SETUP_DONE", false);
    }

    public void setSetupDone(boolean done) {
        editor.putBoolean("FIRST_SETUP_DONE", done);
        editor.commit();
    }

    // ---- content files

    public int getFileVersion(String name) {
        return preferences.getInt("VERSION_" + name, 0);
    }

    // ---- programs and progress

    public int getProgramLevel(int programId) {
        return preferences.getInt("PROGRAM_LEVEL_" + programId, 1);
    }

    public void setProgramLevel(int programId, int level) {
        editor.putInt("PROGRAM_LEVEL_" + programId, level);
        editor.commit();
    }

    /** Completed days of a program (PLAN_PROGRESS_id, the key the cloud backup uploads). */
    public int getCompletedDays(int programId) {
        return preferences.getInt("PLAN_PROGRESS_" + programId, 0);
    }

    public void setCompletedDays(int programId, int days) {
        editor.putInt("PLAN_PROGRESS_" + programId, days);
        editor.commit();
    }

    public int getProgress(int programId) {
        return getCompletedDays(programId);
    }

    public int getProgramProgress(int programId) {
        return getCompletedDays(programId);
    }

    /** Where to resume a day: the index of the next exercise. */
    public void saveProgress(int programId, int day, int exerciseIndex) {
        editor.putInt("SAVE_PROGRESS_" + programId + "_" + day, exerciseIndex);
        editor.commit();
    }

    public int getSavedProgress(int programId, int day) {
        return preferences.getInt("SAVE_PROGRESS_" + programId + "_" + day, 0);
    }

    /** Fraction (0..1) of a day done. */
    public void saveProgressPercent(float percent, int programId, int day) {
        editor.putFloat("SAVE_PROGRESS_PERCENT_" + programId + "_" + day, percent);
        editor.commit();
    }

    /** Sets a program's completed days back to day (resetting a finished program starts it over). */
    public void resetDay(int programId, int day) {
        setCompletedDays(programId, day);
    }

    /** Starts tracking a new custom workout at the given completed-day count. */
    public void openWorkout(int workoutId, int day) {
        setCompletedDays(workoutId, day);
    }

    /** Workout difficulty picked on the preview: 1 easy, 2 normal, 3 hard. */
    public int getDifficulty() {
        return preferences.getInt("DIFFICULTY", 2);
    }

    public void saveDifficulty(int difficulty) {
        editor.putInt("DIFFICULTY", difficulty);
        editor.commit();
    }

    // ---- workout playback

    public boolean isAutoNext() {
        return preferences.getBoolean("IS_AUTO_NEXT", false);
    }

    public float getSpeed() {
        return preferences.getFloat("EXERCISE_SPEED", 1.0f);
    }

    public float getPlaybackSpeed() {
        return getSpeed();
    }

    public boolean isVoiceOn() {
        return preferences.getBoolean("VOICE_ON", true);
    }

    public boolean isVoiceEnabled() {
        return isVoiceOn();
    }

    /** Background music volume, 0..1. */
    public float getVolume() {
        return preferences.getFloat("MUSIC_VOLUME", 1.0f);
    }

    // ---- body data (weight in kg, height in cm)

    public float getCurrentWeight() {
        return preferences.getFloat("CURRENT_WEIGHT", 65.0f);
    }

    public float getWeight() {
        return getCurrentWeight();
    }

    public boolean isWeightInKg() {
        return preferences.getBoolean("WEIGHT_UNIT_KG", true);
    }

    public boolean isKg() {
        return isWeightInKg();
    }

    public void setWeightInKg(boolean kg) {
        editor.putBoolean("WEIGHT_UNIT_KG", kg);
        editor.commit();
    }

    /** "kg" or "lb", after the weight unit setting. */
    public String weightUnit() {
        return isWeightInKg() ? "kg" : "lb";
    }

    /** 0 cm, 1 ft, 2 in. */
    public int getHeightUnit() {
        return preferences.getInt("HEIGHT_UNIT", 0);
    }

    public int heightUnit() {
        return getHeightUnit();
    }

    public void setHeightUnit(int unit) {
        editor.putInt("HEIGHT_UNIT", unit);
        editor.commit();
    }

    /** Metric means kg and cm; imperial lb and ft. */
    public void setMetric(boolean metric) {
        editor.putBoolean("WEIGHT_UNIT_KG", metric);
        editor.putInt("HEIGHT_UNIT", metric ? 0 : 1);
        editor.commit();
    }

    public boolean isMetric() {
        return isWeightInKg();
    }

    public void setHeight(float heightCm) {
        editor.putFloat("CURRENT_HEIGHT", heightCm);
        editor.commit();
    }

    /** The height as typed in the chosen unit (0 cm, 1 ft, 2 in), stored in centimetres. */
    public void saveHeight(Float height) {
        int unit = getHeightUnit();
        setHeight(unit == 1 ? height * 30.48f : unit == 2 ? height * 2.54f : height);
    }

    /** The weight in the chosen unit. */
    public float currentWeight() {
        float kg = getCurrentWeight();
        return isWeightInKg() ? kg : kg * 2.20462f;
    }

    /** The height in the chosen unit. */
    public float currentHeight() {
        float cm = preferences.getFloat("CURRENT_HEIGHT", 175.0f);
        switch (getHeightUnit()) {
            case 1:
                return cm / 30.48f;
            case 2:
                return cm / 2.54f;
            default:
                return cm;
        }
    }

    /** USER_GENDER: 0 male, 1 female. */
    public int getUserGender() {
        try {
            return Integer.parseInt(preferences.getString("USER_GENDER", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int gender() {
        return getUserGender();
    }

    /** USER_AGE, stored as a string by the age picker, which starts at 20. */
    public int age() {
        try {
            return Integer.parseInt(preferences.getString("USER_AGE", "20"));
        } catch (NumberFormatException e) {
            return 20;
        }
    }

    public int getPushUpLevel() {
        return preferences.getInt("PUSH_UP_LEVEL", 0);
    }

    // ---- diet and sync

    /** Daily calorie target (TARGET_CALORIES, set on the food screen). */
    public int getTargetCalories() {
        return preferences.getInt("TARGET_CALORIES", 2000);
    }

    /** Marks a diet day done or not (IS_DONE_DIET<day>, the key the diet screen and the backup read). */
    public void setDayDone(int day, boolean done) {
        editor.putBoolean("IS_DONE_DIET" + day, done);
        editor.commit();
    }

    /** Whether shopping-list entry key is ticked. */
    public boolean isPurchased(int key) {
        return preferences.getBoolean("SHOPPING_OK_" + key, false);
    }

    public void setSyncFitEnabled(boolean enabled) {
        editor.putBoolean("SYNC_GOOGLE_FIT", enabled);
        editor.commit();
    }
}
