package network;

import android.app.Application;

import java.io.IOException;

import app.broadcast.receivers.PrefsUtil;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the plan server for JSON. The setting PLAN_SERVER_URL (default prefs, e.g.
 * "http://127.0.0.1:8089/"), when set, sends the request to that server instead of the built-in
 * address (the built-in one cannot be reached; a local stand-in can answer).
 */
public final class RequestInterceptor implements Interceptor {

    public final Application application;

    public RequestInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().header("Accept", "application/json");
        HttpUrl server = HttpUrl.parse(PrefsUtil.getPreferences(application).getString("PLAN_SERVER_URL", ""));
        if (server != null) {
            builder.url(chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build());
        }
        return chain.proceed(builder.build());
    }
}
