package rest;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** What calls to the plan server need: the HTTP client, the base URL, converters and executor. */
public final class ServiceClient {

    public final OkHttpClient client;
    public final HttpUrl baseUrl;
    public final List converters;
    public final List callAdapters;
    public final Executor callbackExecutor;

    public ServiceClient(OkHttpClient client, HttpUrl baseUrl, List converters, List callAdapters, Executor callbackExecutor) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converters = converters;
        this.callAdapters = callAdapters;
        this.callbackExecutor = callbackExecutor;
    }
}
