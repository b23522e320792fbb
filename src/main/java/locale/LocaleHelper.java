/*
 * Builds a context whose configuration uses the chosen language, also making it the process
 * default locale. All four public wrappers delegate to setLocale, so they behave the same.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Wraps a context in the app language chosen by the user (ST_LANGUAGE, e.g. "en" or "pt_BR").
 * An empty language leaves the context as it is.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Context setLocale(Context context, String language) {
        if (language == null || language.isEmpty()) {
            return context;
        }
        // "pt_BR" or "pt-BR" splits into "pt" and "BR", giving language plus country; "en" gives a
        // language-only locale.
        String[] parts = language.split("[_-]");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        // This changes the default for the whole process, not just the returned context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copying the configuration leaves the original context's resources unchanged.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context wrap(Context context, String language) {
        return setLocale(context, language);
    }

    public static Context wrapContext(Context context, String language) {
        return setLocale(context, language);
    }

    public static Context updateLocale(Context context, String language) {
        return setLocale(context, language);
    }

    public static Context applyLanguage(Context context, String language) {
        return setLocale(context, language);
    }
}
