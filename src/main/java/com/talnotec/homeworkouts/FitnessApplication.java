package com.talnotec.homeworkouts;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.shared.data.model.FoodItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.H_2;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import app.recipe.query.ContentLoader;
import app.recipe.query.HistoryStore;

import com.talnotec.homeworkouts.admodule.AppOpenManager;

import helper.AdsHelper;

/**
 * The application: holds the content loader and the app-wide native-ad slots, registers the
 * app-open ad manager for activity and process start events, and gives WorkManager its
 * configuration when the downloads first ask for it (the build merges no library manifest, so
 * WorkManager's start-up initializer is not declared).
 */
public class FitnessApplication extends Application implements Configuration.Provider {
    public static FitnessApplication instance;

    /** App-wide native-ad slots, filled by the loaders and observed by the screens that show them. */
    public static final class ViewModels {
        public final H_2<Object> languageLiveData = new H_2<>();
        public final H_2<Object> onboardLiveData = new H_2<>();
        public final H_2<Object> homeLiveData = new H_2<>();
        public final H_2<Object> nativeAdData = new H_2<>();
        /** The onboarding slot, as the onboarding screen reads it. */
        public final H_2<Object> store = onboardLiveData;
    }

    /** The onboarding/setup native-ad slot, as its loaders write it. */
    public static final class AdState {
        public final H_2<Object> nativeAd;

        AdState(H_2<Object> nativeAd) {
            this.nativeAd = nativeAd;
        }
    }

    /** The home native-ad slot, as the main screen's loader writes it. */
    public static final class AdCache {
        public final H_2<Object> nativeHomeAd;

        AdCache(H_2<Object> nativeHomeAd) {
            this.nativeHomeAd = nativeHomeAd;
        }
    }

    public final ViewModels viewModels = new ViewModels();
    public final AdState adState = new AdState(viewModels.onboardLiveData);
    public final AdCache adCache = new AdCache(viewModels.homeLiveData);

    /** The nutrition food list (assets nutrition/foods_<lang>.json, English when missing). */
    public static final class FoodListRepository {
        private final Context context;

        FoodListRepository(Context context) {
            this.context = context;
        }

        /** A new list on each call, indexed by food id. */
        public List<FoodItem> getFoodList() {
            String language = Locale.getDefault().getLanguage();
            String json = readAsset("nutrition/foods_" + language + ".json");
            if (json == null) {
                json = readAsset("nutrition/foods_en.json");
            }
            if (json == null) {
                return new ArrayList<>();
            }
            List<FoodItem> foods = new Gson().fromJson(json, new TypeToken<ArrayList<FoodItem>>() {}.getType());
            return foods != null ? foods : new ArrayList<>();
        }

        private String readAsset(String path) {
            try (InputStream in = context.getAssets().open(path)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } catch (IOException e) {
                return null;
            }
        }
    }

    public FoodListRepository repository;

    public ContentLoader contentLoader;
    /** The same loader under the name most screens use. */
    public ContentLoader dataManager;

    public static FitnessApplication get(Context context) {
        return (FitnessApplication) context.getApplicationContext();
    }

    public static FitnessApplication from(Activity activity) {
        return (FitnessApplication) activity.getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        ContentLoader loader = new ContentLoader();
        loader.context = this;
        loader.prefs = AdsHelper.getInstance(this);
        loader.fileReader = new HistoryStore();
        // The diet files hold four meals a day, in this order.
        loader.mealNames = new Integer[] {R.string.diet_meal_breakfast, R.string.diet_meal_lunch,
                R.string.diet_meal_snack, R.string.diet_meal_dinner};
        ContentLoader.instance = loader;
        contentLoader = loader;
        dataManager = loader;
        repository = new FoodListRepository(this);
        // The saved theme, applied as the settings apply it.
        String theme = loader.prefs.preferences.getString("THEME", "system");
        AppCompatDelegate.setDefaultNightMode("dark".equals(theme) ? AppCompatDelegate.MODE_NIGHT_YES
                : "light".equals(theme) ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        AppOpenManager appOpenManager = AppOpenManager.getInstance();
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
