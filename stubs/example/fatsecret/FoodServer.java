// Stand-in for the FatSecret REST API (https://platform.fatsecret.com/rest/server.api, not reachable):
// a small HTTP server on this machine answering the two calls foodsearch.RequestBuilder makes, from the
// bundled assets/fatsecret/foods.json (foods in the food.get form). method=foods.search lists the foods
// whose name holds every word of search_expression (case-insensitive; an empty expression finds none),
// with their first serving as the description; method=food.get&food_id=<id> answers that food with its
// servings. OAuth signatures are not checked. Point the app at it with the setting FOOD_SERVER_URL = url().
package example.fatsecret;

import example.LocalServer;

import android.content.res.AssetManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FoodServer extends LocalServer {

    public final AssetManager assets;

    public FoodServer(AssetManager assets) throws IOException {
        super("FoodServer");
        this.assets = assets;
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/rest/server.api";
    }

    @Override
    protected void answer(OutputStream out, String requestLine) throws IOException {
        int status = 200;
        String body;
        try {
            String target = requestLine.split(" ")[1];
            Map<String, String> params = new HashMap<>();
            if (target.contains("?")) {
                for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String method = params.get("method");
            if ("foods.search".equals(method)) {
                body = search(params.containsKey("search_expression") ? params.get("search_expression") : "");
            } else if ("food.get".equals(method)) {
                body = food(Long.parseLong(params.get("food_id")));
            } else {
                throw new IllegalArgumentException(String.valueOf(method));
            }
        } catch (Exception e) {
            status = 404;
            body = "{\"error\":{\"code\":2,\"message\":\"not found\"}}";
        }
        respond(out, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    /** foods.search: the foods whose name holds every word of the expression. */
    public String search(String expression) throws Exception {
        String[] words = expression.trim().toLowerCase(Locale.ROOT).split("\\s+");
        JSONArray found = new JSONArray();
        JSONArray foods = foods();
        for (int i = 0; i < foods.length() && !expression.trim().isEmpty(); i++) {
            JSONObject food = foods.getJSONObject(i);
            String name = food.getString("food_name").toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= name.contains(word);
            }
            if (all) {
                JSONObject item = new JSONObject(food.toString());
                item.remove("servings");
                item.put("food_description", describe(firstServing(food)));
                found.put(item);
            }
        }
        JSONObject page = new JSONObject().put("max_results", "50").put("page_number", "0")
                .put("total_results", String.valueOf(found.length()));
        if (found.length() > 0) {
            page.put("food", found);
        }
        return new JSONObject().put("foods", page).toString();
    }

    /** food.get: the food with this id and its servings. */
    public String food(long id) throws Exception {
        JSONArray foods = foods();
        for (int i = 0; i < foods.length(); i++) {
            if (foods.getJSONObject(i).getLong("food_id") == id) {
                return new JSONObject().put("food", foods.getJSONObject(i)).toString();
            }
        }
        throw new IllegalArgumentException("no food " + id);
    }

    private static JSONObject firstServing(JSONObject food) throws Exception {
        JSONObject servings = food.getJSONObject("servings");
        JSONArray list = servings.optJSONArray("serving");
        return list != null ? list.getJSONObject(0) : servings.getJSONObject("serving");
    }

    private static String describe(JSONObject serving) {
        return "Per " + serving.optString("serving_description") + " - Calories: " + serving.optString("calories")
                + "kcal | Fat: " + serving.optString("fat") + "g | Carbs: " + serving.optString("carbohydrate")
                + "g | Protein: " + serving.optString("protein") + "g";
    }

    private JSONArray foods() throws Exception {
        return new JSONArray(read(assets.open("fatsecret/foods.json")));
    }
}
