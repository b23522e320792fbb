package app.locale;

import android.content.Context;

import helper.AdsHelper;

import java.util.Locale;

/**
 * Two-letter code of the app's language: the one chosen in the settings (ST_LANGUAGE, e.g. "en_US"),
 * else the device's.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    public static String getLanguage(Context context) {
        String language = AdsHelper.getInstance(context).getLanguage();
        if (language == null || language.isEmpty()) {
            return Locale.getDefault().getLanguage();
        }
        return language.split("_")[0].toLowerCase(Locale.US);
    }
}
