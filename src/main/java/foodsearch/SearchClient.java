/*
 * Sends a signed GET through the given Volley queue and turns the JSON reply into model objects
 * for the SearchListener. The method code given when queuing picks the parser and the callback:
 * SEARCH_FOODS reads the foods page into CompactFood entries, and GET_FOOD reads the "food" object
 * with its servings. Both parsers share fill for the common fields and items for lists that may
 * arrive as a single object.
 */
package foodsearch;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.talnotec.homeworkouts.platform.model.CompactFood;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import apiresponse.ApiResponse;

/**
 * FatSecret REST client on a Volley queue. Method 1 (foods.search) answers the listener's
 * onSearchResults with the found foods (no servings); method 2 (food.get) answers onFoodResponse
 * with the full food. A failed call is only logged.
 */
public final class SearchClient {
    public static final int SEARCH_FOODS = 1;
    public static final int GET_FOOD = 2;

    public final RequestBuilder requestBuilder;
    public final SearchListener listener;

    public SearchClient(String key, String secret, SearchListener listener) {
        this.requestBuilder = new RequestBuilder(key, secret);
        this.listener = listener;
    }

    /**
     * The URL must already be signed, for example by requestBuilder. The response lambda captures
     * method, and a code other than 1 or 2 parses the JSON but calls nothing.
     */
    public void addToRequestQueue(RequestQueue queue, String url, int method) {
        queue.add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject json = new JSONObject(response);
                if (method == SEARCH_FOODS) {
                    listener.onSearchResults(new ApiResponse<>(parseFoods(json)));
                } else if (method == GET_FOOD) {
                    listener.onFoodResponse(parseFood(json.getJSONObject("food")));
                }
            } catch (JSONException e) {
                System.out.println("Exception: " + e.getMessage());
            }
        }, error -> System.out.println("Exception: " + error)));
    }

    /**
     * A reply without a "foods" object yields an empty list rather than an error, so the listener
     * still receives a response.
     */
    private static List<CompactFood> parseFoods(JSONObject json) throws JSONException {
        List<CompactFood> foods = new ArrayList<>();
        JSONObject page = json.optJSONObject("foods");
        if (page == null) {
            return foods;
        }
        for (JSONObject item : items(page, "food")) {
            CompactFood food = new CompactFood();
            fill(food, item);
            foods.add(food);
        }
        return foods;
    }

    private static Food parseFood(JSONObject item) throws JSONException {
        Food food = new Food();
        fill(food, item);
        List<Serving> servings = new ArrayList<>();
        // Servings are optional: with no "servings" object the food gets an empty list, not null.
        JSONObject list = item.optJSONObject("servings");
        if (list != null) {
            for (JSONObject s : items(list, "serving")) {
                Serving serving = new Serving();
                serving.setServingDescription(s.optString("serving_description", null));
                serving.setMeasurementDescription(s.optString("measurement_description", null));
                serving.setNumberOfUnits(number(s, "number_of_units"));
                serving.setCalories(number(s, "calories"));
                serving.setCarbohydrate(number(s, "carbohydrate"));
                serving.setProtein(number(s, "protein"));
                serving.setFat(number(s, "fat"));
                serving.setSaturatedFat(number(s, "saturated_fat"));
                serving.setTransFat(number(s, "trans_fat"));
                serving.setFiber(number(s, "fiber"));
                serving.setSugar(number(s, "sugar"));
                serving.setCholesterol(number(s, "cholesterol"));
                serving.setSodium(number(s, "sodium"));
                serving.setPotassium(number(s, "potassium"));
                serving.setVitaminA(number(s, "vitamin_a"));
                serving.setVitaminC(number(s, "vitamin_c"));
                serving.setCalcium(number(s, "calcium"));
                serving.setIron(number(s, "iron"));
                servings.add(serving);
            }
        }
        food.setServings(servings);
        return food;
    }

    /**
     * A missing food_id falls back to 0 and a missing brand_name to an empty string; the other
     * texts fall back to null. Used for CompactFood and Food alike.
     */
    private static void fill(CompactFood food, JSONObject item) {
        food.setId(item.optLong("food_id"));
        food.setName(item.optString("food_name", null));
        food.setType(item.optString("food_type", null));
        food.setUrl(item.optString("food_url", null));
        food.setDescription(item.optString("food_description", null));
        food.setBrandName(item.optString("brand_name", ""));
    }

    /** The API gives a single object instead of an array when there is one entry. */
    private static List<JSONObject> items(JSONObject parent, String name) throws JSONException {
        // For example, a single serving that arrives as {"serving": {...}} still becomes a
        // one-element list; a missing name gives an empty list.
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = parent.optJSONArray(name);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } else if (parent.optJSONObject(name) != null) {
            list.add(parent.getJSONObject(name));
        }
        return list;
    }

    /**
     * Nutrient values arrive as strings. An absent or empty one becomes null, so "not given" stays
     * distinct from zero, while "12.50" becomes the BigDecimal 12.50 with its scale kept.
     */
    private static BigDecimal number(JSONObject item, String name) {
        String value = item.optString(name, null);
        return value == null || value.isEmpty() ? null : new BigDecimal(value);
    }
}
