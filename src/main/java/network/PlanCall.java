package network;

import java.io.IOException;

import callbacks.PlanLoadCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import rest.ServiceClient;

/**
 * One request to the plan server; w(callback) sends it in the background and reports the body
 * (or the failure) on the client's callback executor.
 */
public final class PlanCall {

    public final ServiceClient client;

    public final String url;

    public PlanCall(ServiceClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public void w(PlanLoadCallback callback) {
        client.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                client.callbackExecutor.execute(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                int code = response.code();
                response.close();
                client.callbackExecutor.execute(() -> callback.onResponse(code, body));
            }
        });
    }
}
