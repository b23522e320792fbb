package foodsearch;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds signed URLs for the FatSecret REST API (OAuth 1.0, HMAC-SHA1, consumer key only):
 * foods.search for a text query and food.get for one food with its servings.
 */
public final class RequestBuilder {
    public static final String API_URL = "https://platform.fatsecret.com/rest/server.api";

    private final String key;
    private final String secret;
    private final SecureRandom random = new SecureRandom();

    public RequestBuilder(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }

    /** A search of foods by text, in the given region (e.g. "US") and language (e.g. "en"). */
    public String buildSearchRequest(String query, String region, String language) throws Exception {
        List<String> params = new ArrayList<>();
        params.add("method=foods.search");
        params.add("search_expression=" + encode(query));
        params.add("max_results=50");
        params.add("region=" + encode(region));
        params.add("language=" + encode(language));
        return sign(params);
    }

    /** One food by id, with all its servings. */
    public String buildFoodRequest(long id) throws Exception {
        List<String> params = new ArrayList<>();
        params.add("method=food.get");
        params.add("food_id=" + id);
        return sign(params);
    }

    private String sign(List<String> params) throws Exception {
        params.add("format=json");
        params.add("oauth_consumer_key=" + encode(key));
        params.add("oauth_nonce=" + Long.toHexString(random.nextLong()));
        params.add("oauth_signature_method=HMAC-SHA1");
        params.add("oauth_timestamp=" + System.currentTimeMillis() / 1000);
        params.add("oauth_version=1.0");
        Collections.sort(params);
        String query = String.join("&", params);
        // the setting FOOD_SERVER_URL (default prefs) points the requests at a local stand-in server
        String url = app.broadcast.receivers.PrefsUtil.getPreferences(com.talnotec.homeworkouts.FitnessApplication.instance).getString("FOOD_SERVER_URL", API_URL);
        String base = "GET&" + encode(url) + "&" + encode(query);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec((encode(secret) + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        return url + "?" + query + "&oauth_signature=" + encode(signature);
    }

    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
