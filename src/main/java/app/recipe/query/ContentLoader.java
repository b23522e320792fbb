/*
 * Loads the app's JSON content (workout programs, exercises, diet days, product groups and workout
 * plans) from bundled assets or from files in the app's private storage, and writes plan files
 * back. Each loader builds a localized asset path from the language in prefs and falls back to the
 * English file when that asset is missing. It then parses with org.json and returns whatever it
 * built before any JSONException, so a malformed file yields a partial or empty result rather than
 * an error. Exercise, diet and product text passes through fileReader.decodeContent before
 * parsing, while program and plan text is parsed as read. context, prefs and fileReader must be
 * set before the loaders that use them, and loadDiet also needs mealNames.
 */
package app.recipe.query;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.DietDay;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.DietMeal;
import com.talnotec.homeworkouts.model.ProductGroup;
import com.talnotec.homeworkouts.model.ProgramObject;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import helper.AdsHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContentLoader {
    public static ContentLoader instance;
    public Context context;
    public HistoryStore fileReader;
    /**
     * String resource ids for meal names, looked up by a meal's position within its day in
     * loadDiet; it must hold at least as many entries as the longest day has meals, or that lookup
     * throws ArrayIndexOutOfBoundsException, which is not caught there.
     */
    public Integer[] mealNames;
    /**
     * Preference access: the language, program level and progress, the diet choice and plan file
     * versions all come from here.
     */
    public AdsHelper prefs;

    /**
     * Overwrites files/<planName> with content, creating the file if needed, and records 18 under
     * VERSION_<planName>; loadPlan reads a saved non-custom plan only when getFileVersion reports
     * at least 18, the number written here.
     */
    public final void savePlan(String planName, String content) {
        AdsHelper adsHelper = this.prefs;
        adsHelper.getClass();
        String versionKey = "VERSION_" + planName;
        SharedPreferences.Editor editor = adsHelper.editor;
        // The version is committed before the file is written, so it stays recorded even when the
        // write below throws and the IOException is dropped.
        editor.putInt(versionKey, 18);
        editor.commit();
        try {
            File file = new File(this.context.getFilesDir() + "/" + planName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter opened without the append flag truncates the file, so append() here
            // writes the whole new content rather than adding to the old one.
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append((CharSequence) content);
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException unused) {
        }
    }

    /**
     * Checks the app's private files directory, where savePlan writes and readFile reads; any
     * exception counts as absent.
     */
    public final boolean fileExists(String name) {
        try {
            return new File(this.context.getFilesDir() + "/" + name).exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final HashMap<Integer, ProgramObject> loadPrograms() {
        AdsHelper adsHelper = this.prefs;
        HashMap<Integer, ProgramObject> map = new HashMap<>();
        try {
            String language = adsHelper.getLanguage();
            // A stored language longer than two characters is cut to its first two, so "pt_BR"
            // gives programs/all_program_pt.json; a language of two or fewer characters is not
            // used, and the device locale's language decides the path instead.
            String path = language.length() > 2 ? "programs/all_program_".concat(language.substring(0, 2)).concat(".json") : "programs/all_program_".concat(Locale.getDefault().getLanguage().toLowerCase()).concat(".json");
            // Falls back to the English list when the localized asset cannot be opened.
            JSONArray jSONArray = new JSONArray(assetExists(path) ? readAsset(path) : readAsset("programs/all_program_en.json"));
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                ProgramObject programObject = new ProgramObject();
                programObject.type = jSONObject.getInt("type");
                programObject.name = jSONObject.getString("name");
                // Entries of type 0 carry only type and name; they are stored under whatever id a
                // new ProgramObject starts with, so when there are several, a later one replaces
                // an earlier one in the map.
                if (programObject.type != 0) {
                    programObject.id = jSONObject.getInt("id");
                    programObject.plan = jSONObject.getString("plan");
                    programObject.image = jSONObject.getString("image");
                    programObject.total = jSONObject.getInt("total");
                    programObject.premium = jSONObject.getInt("premium");
                    programObject.body = jSONObject.getString("body");
                    programObject.focus = jSONObject.getString("focus");
                    programObject.description = jSONObject.getString("description");
                    programObject.level = jSONObject.getInt("level");
                    // Level rules by id: 1 and anything above 50 take the saved level from prefs;
                    // 2 to 49 keep the JSON level and write it to prefs; exactly 50 keeps the JSON
                    // level without writing it. For example, id 60 reads prefs and id 10 stores
                    // its JSON level.
                    if (programObject.id == 1 || programObject.id > 50) {
                        programObject.level = adsHelper.getProgramLevel(programObject.id);
                    }
                    programObject.progress = adsHelper.getProgramProgress(programObject.id);
                    if (programObject.id > 50 && programObject.id < 180) {
                        programObject.level = adsHelper.getProgramLevel(programObject.id);
                    } else if (programObject.id < 50 && programObject.id > 1) {
                        adsHelper.setProgramLevel(programObject.id, programObject.level);
                    }
                }
                // Keyed by id, so a duplicate id keeps only the last entry read.
                map.put(Integer.valueOf(programObject.id), programObject);
            }
        } catch (JSONException e) {
            // Parsing stops at the first bad entry, and programs already put in the map are still
            // returned.
            e.printStackTrace();
        }
        return map;
    }

    public final ArrayList loadExercises() {
        ArrayList exercises = new ArrayList();
        try {
            String language = this.prefs.getLanguage();
            String path = language.length() > 2 ? "plan/all_exercise_m_".concat(language.substring(0, 2)).concat(".json") : "plan/all_exercise_m_".concat(Locale.getDefault().getLanguage().toLowerCase()).concat(".json");
            // Uses the same two-letter and English fallback as loadPrograms, but the text goes
            // through decodeContent before parsing.
            JSONArray jSONArray = new JSONArray(this.fileReader.decodeContent(assetExists(path) ? readAsset(path) : readAsset("plan/all_exercise_m_en.json")));
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                Exercise exercise = new Exercise();
                // Name and video are trimmed; other strings are kept as read.
                exercise.name = jSONObject.getString("name").trim();
                exercise.video = jSONObject.getString("video").trim();
                exercise.unit = jSONObject.getString("unit");
                exercise.push = jSONObject.getInt("push");
                exercise.level = jSONObject.getInt("level");
                exercise.type = jSONObject.getString("type");
                exercise.focus = jSONObject.getString("focus");
                exercise.url = jSONObject.getString("url");
                exercise.premium = jSONObject.getInt("premium");
                // index equals the exercise's position in both the JSON array and the returned
                // list, since parsing stops at the first bad entry.
                exercise.index = i;
                exercise.description = jSONObject.getString("description");
                exercises.add(exercise);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return exercises;
    }

    public final ArrayList loadDiet() {
        Context context = this.context;
        AdsHelper adsHelper = this.prefs;
        ArrayList days = new ArrayList();
        try {
            String language = adsHelper.getLanguage();
            String str;
            // STANDARD_DIET defaults to true when unset, which selects the diet_ files; false
            // selects the diet_vegans_ files.
            if (adsHelper.preferences.getBoolean("STANDARD_DIET", true)) {
                String path = language.length() > 2 ? "diet/diet_".concat(language.substring(0, 2)).concat(".json") : "diet/diet_".concat(Locale.getDefault().getLanguage().toLowerCase()).concat(".json");
                str = assetExists(path) ? readAsset(path) : readAsset("diet/diet_en.json");
            } else {
                String path = language.length() > 2 ? "diet/diet_vegans_".concat(language.substring(0, 2)).concat(".json") : "diet/diet_vegans_".concat(Locale.getDefault().getLanguage().toLowerCase()).concat(".json");
                str = assetExists(path) ? readAsset(path) : readAsset("diet/diet_vegans_en.json");
            }
            JSONArray jSONArray = new JSONArray(this.fileReader.decodeContent(str));
            int i = 0;
            while (i < jSONArray.length()) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                DietDay dietDay = new DietDay();
                dietDay.meals = new ArrayList<>();
                dietDay.title = "";
                String dayLabel = context.getString(R.string.day);
                // i is advanced before the title is built, so titles are 1-based: the first JSON
                // entry gets the day string followed by " 1".
                i++;
                dietDay.title = dayLabel + " " + i;
                JSONArray jSONArray2 = jSONObject.getJSONArray("meals");
                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                    JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                    DietMeal meal = new DietMeal();
                    meal.recipes = new ArrayList<>();
                    meal.name = "";
                    // Meal names come from mealNames by position, not from the JSON.
                    meal.name = context.getString(this.mealNames[i2].intValue());
                    JSONArray jSONArray3 = jSONObject2.getJSONArray("recipes");
                    for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                        meal.recipes.add(jSONArray3.getString(i3));
                    }
                    dietDay.meals.add(meal);
                }
                days.add(dietDay);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return days;
    }

    public final ArrayList loadPlan(String planName) {
        ArrayList routines = new ArrayList();
        try {
            // Source choice: names containing custom_plan_ always read the saved file; other names
            // read the bundled plan/<name> asset unless a saved file exists and its version is at
            // least 18. A missing custom file makes readFile return "", which fails to parse and
            // yields an empty list.
            JSONArray jSONArray = planName.contains("custom_plan_") ? new JSONArray(readFile(planName)) : (!fileExists(planName) || this.prefs.getFileVersion(planName) < 18) ? new JSONArray(readAsset("plan/".concat(planName))) : new JSONArray(readFile(planName));
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                WorkoutRoutine workoutRoutine = new WorkoutRoutine();
                workoutRoutine.name = jSONObject.getString("name");
                // counter steps by 25 per routine: 0 for the first, 25 for the second, 50 for the
                // third.
                workoutRoutine.counter = i * 25;
                JSONArray jSONArray2 = jSONObject.getJSONArray("exercises");
                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                    JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                    workoutRoutine.addExercise(new WorkoutRoutine.RoutineExercise(jSONObject2.getInt("actionId"), jSONObject2.getInt("time")));
                }
                routines.add(workoutRoutine);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return routines;
    }

    /**
     * Builds product groups whose ids come from a running counter that starts at 0 for the
     * standard list and 10 for the vegetarian one.
     */
    public final ArrayList loadProductList(boolean standard) {
        int i;
        ArrayList groups = new ArrayList();
        String language = this.prefs.getLanguage();
        String str;
        if (standard) {
            String path = language.length() > 2 ? "diet/product_list_".concat(language.substring(0, 2)).concat(".json") : "diet/product_list_".concat(Locale.getDefault().getLanguage().toLowerCase()).concat(".json");
            str = assetExists(path) ? readAsset(path) : readAsset("diet/product_list_en.json");
            i = 0;
        } else {
            String path2 = language.length() > 2 ? "diet/product_list_vegetarian_".concat(language.substring(0, 2)).concat(".json") : "diet/product_list_vegetarian_".concat(Locale.getDefault().getLanguage().toLowerCase()).concat(".json");
            boolean exists = assetExists(path2);
            i = 10;
            str = exists ? readAsset(path2) : readAsset("diet/product_list_vegetarian_en.json");
        }
        // Path choice and reading happen outside the try, so only parsing is guarded.
        try {
            JSONArray jSONArray = new JSONArray(this.fileReader.decodeContent(str));
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONArray jSONArray2 = jSONArray.getJSONObject(i2).getJSONArray("products");
                ProductGroup productGroup = new ProductGroup();
                productGroup.names = new ArrayList<>();
                productGroup.id = i;
                // The counter advances once per group and once per product. With standard groups
                // of 3 and 2 products, the groups get ids 0 and 4 and the counter ends at 7.
                i++;
                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                    productGroup.names.add(jSONArray2.getString(i3));
                    i++;
                }
                groups.add(productGroup);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return groups;
    }

    /**
     * Always parses the bundled plan/<name> asset and ignores any saved copy; routines get the
     * same counter steps as in loadPlan.
     */
    public final ArrayList loadPlanFromAssets(String planName) {
        ArrayList routines = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(readAsset("plan/" + planName));
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                WorkoutRoutine workoutRoutine = new WorkoutRoutine();
                workoutRoutine.name = jSONObject.getString("name");
                workoutRoutine.counter = i * 25;
                JSONArray jSONArray2 = jSONObject.getJSONArray("exercises");
                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                    JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                    workoutRoutine.addExercise(new WorkoutRoutine.RoutineExercise(jSONObject2.getInt("actionId"), jSONObject2.getInt("time")));
                }
                routines.add(workoutRoutine);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return routines;
    }

    /**
     * Tests presence by opening the asset and closing it at once; an IOException is logged and
     * reported as false.
     */
    public final boolean assetExists(String path) {
        AssetManager assets = this.context.getResources().getAssets();
        try {
            InputStream inputStreamOpen = assets.open(path);
            if (inputStreamOpen != null) {
                inputStreamOpen.close();
                return true;
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the asset as UTF-8 text, or null when it cannot be opened or read.
     */
    public final String readAsset(String path) {
        String content = null;
        try {
            InputStream inputStreamOpen = this.context.getAssets().open(path);
            // The buffer is sized from available() and filled with a single read.
            byte[] bArr = new byte[inputStreamOpen.available()];
            inputStreamOpen.read(bArr);
            inputStreamOpen.close();
            content = new String(bArr, "UTF-8");
            return content;
        } catch (IOException e) {
            e.printStackTrace();
            return content;
        }
    }

    /**
     * Reads a file from the app's private files directory as UTF-8; every failure, including a
     * missing file, returns an empty string rather than null.
     */
    public final String readFile(String name) {
        try {
            InputStream inputStreamOpenFileInput = this.context.openFileInput(name);
            byte[] bArr = new byte[inputStreamOpenFileInput.available()];
            inputStreamOpenFileInput.read(bArr);
            inputStreamOpenFileInput.close();
            return new String(bArr, "UTF-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            return "";
        } catch (IOException e3) {
            e3.printStackTrace();
            return "";
        }
    }
}
