// Stand-in for the plan server the reschedule screen asks (https://api.example/, not reachable):
// a small HTTP server on this machine. GET /plans/<plan>?level=<n>&type=<k> answers the bundled
// plan/<plan>.json with every exercise's reps or seconds scaled to level n (level 1 = as bundled,
// each level more or less adds or takes 10 %, never below 3). Point the app at it with the
// setting PLAN_SERVER_URL = url().
package example.api;

import example.LocalServer;

import android.content.res.AssetManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class PlanServer extends LocalServer {

    public final AssetManager assets;

    public PlanServer(AssetManager assets) throws IOException {
        super("PlanServer");
        this.assets = assets;
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    @Override
    protected void answer(OutputStream out, String requestLine) throws IOException {
        int status = 200;
        String body;
        try {
            String target = requestLine.split(" ")[1];
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
            int level = 1;
            for (String pair : query.split("&")) {
                if (pair.startsWith("level=")) {
                    level = Integer.parseInt(URLDecoder.decode(pair.substring(6), "UTF-8"));
                }
            }
            if (!path.startsWith("/plans/")) {
                throw new IllegalArgumentException(path);
            }
            String plan = URLDecoder.decode(path.substring("/plans/".length()), "UTF-8");
            body = scaledPlan(plan, level);
        } catch (Exception e) {
            status = 404;
            body = "{\"error\":\"not found\"}";
        }
        respond(out, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    /** The bundled plan with each count times (1 + (level - 1) / 10), rounded, at least 3. */
    public String scaledPlan(String plan, int level) throws Exception {
        JSONArray days = new JSONArray(read(assets.open("plan/" + plan + ".json")));
        for (int i = 0; i < days.length(); i++) {
            JSONArray exercises = days.getJSONObject(i).getJSONArray("exercises");
            for (int j = 0; j < exercises.length(); j++) {
                JSONObject exercise = exercises.getJSONObject(j);
                int time = exercise.getInt("time");
                exercise.put("time", Math.max(3, Math.round(time * (10 + level - 1) / 10f)));
            }
        }
        return days.toString();
    }

}
