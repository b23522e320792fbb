/*
 * Holds the state of the reschedule screen in public fields and LiveData holders, and on
 * construction wires up the data sources it needs: the application's content loader, the AdsHelper
 * instance and a proxy for the ApiService interface. The HTTP client behind that proxy is built
 * only while the static ApiClient.retrofit is still null, then stored there and shared by every
 * later instance. Every call on the proxy goes to a ServiceInvocationHandler that holds the shared
 * client. The list holder starts with an empty list and the index holder at 0.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.model.ProgramObject;

import converter.JsonConverterFactory;

import app.recipe.query.ContentLoader;

import executor.CallbackExecutor;

import helper.AdsHelper;

import network.ApiClient;
import network.ApiService;
import network.RequestInterceptor;

import rest.DefaultConverter;
import rest.DefaultFactories;
import rest.PlatformDefaults;
import rest.ServiceClient;
import rest.ServiceInvocationHandler;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class RescheduleViewModel extends AndroidViewModel {
    public int currentIndex = 0;
    public int selectedDay = 0;
    public ProgramObject program;
    public int position;
    public ArrayList items;
    public final ContentLoader repository;
    public final AdsHelper database;
    public final MutableLiveData listLiveData = new MutableLiveData<>();
    public final MutableLiveData statusLiveData;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData indexLiveData;
    public final int[] offsets = {-2, -1, 1, 2};

    public final ApiService api;

    public RescheduleViewModel(Application application) {
        super(application);
        // The list holder starts with an empty list rather than null, so an observer attached
        // before any load sees zero items.
        listLiveData.setValue(new ArrayList<>());
        indexLiveData = new MutableLiveData<>();
        indexLiveData.setValue(0);
        // Reads the loader from the static FitnessApplication.instance, so the application object
        // must have set that field before one of these view models is created.
        repository = FitnessApplication.instance.dataManager;
        statusLiveData = new MutableLiveData<>();
        // The shared service client is built once, on first use.
        if (ApiClient.retrofit == null) {
            // Only the JSON converter is added to the first list below; the call-adapter list
            // stays empty, so only the platform defaults end up in it.
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            HttpUrl.Builder urlBuilder = HttpUrl.get("https://api.example/").newBuilder();
            HttpUrl baseUrl = urlBuilder.build();
            List pathSegments = baseUrl.pathSegments();
            // A base URL must end in a slash, which shows as an empty last path segment: a path of
            // /v1/ gives segments [v1, ""] and passes, while /v1 gives [v1] and throws.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                String message = "baseUrl must end in /: " + baseUrl;
                throw new IllegalArgumentException(message);
            }
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Read, write and connect timeouts are each 30000 ms, that is 30 seconds, and failed
            // connections may be retried.
            clientBuilder.readTimeout(30000, unit);
            clientBuilder.writeTimeout(30000, unit);
            clientBuilder.connectTimeout(30000, unit);
            clientBuilder.retryOnConnectionFailure(true);
            File cacheDir = application.getCacheDir();
            // The disk cache lives in the app's cache directory and is capped at 10 × 1024 × 1024
            // = 10,485,760 bytes.
            clientBuilder.cache(new Cache(cacheDir, 10L * 1024 * 1024));
            RequestInterceptor interceptor = new RequestInterceptor(application);
            clientBuilder.addInterceptor(interceptor);
            OkHttpClient client = clientBuilder.build();
            Gson serializer = new Gson();
            converterFactories.add(new JsonConverterFactory(serializer));
            CallbackExecutor callbackExecutor = PlatformDefaults.callbackExecutor;
            DefaultFactories defaultFactories = PlatformDefaults.defaultFactories;
            // Explicit call-adapter factories come first, and the platform defaults, built with
            // the callback executor, are appended after them.
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            List defaultCallAdapterFactories = defaultFactories.callAdapterFactories(callbackExecutor);
            allCallAdapterFactories.addAll(defaultCallAdapterFactories);
            List defaultConverterFactories = defaultFactories.converterFactories();
            int size = defaultConverterFactories.size();
            // The capacity counts the built-in converter, the JSON converter and the platform
            // defaults; with two defaults that is 1 + 1 + 2 = 4.
            int capacity = converterFactories.size() + 1 + size;
            ArrayList allConverterFactories = new ArrayList<>(capacity);
            // Converter order is fixed: DefaultConverter(0) first, then the JSON converter, then
            // the platform defaults.
            allConverterFactories.add(new DefaultConverter(0));
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(defaultConverterFactories);
            // Both lists are handed over as unmodifiable views, so any attempt to change them
            // through these references throws UnsupportedOperationException.
            List converters = Collections.unmodifiableList(allConverterFactories);
            List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
            defaultCallAdapterFactories.size();
            // Storing the client in the static field makes every later construction skip the whole
            // block above.
            ApiClient.retrofit = new ServiceClient(client, baseUrl, converters, callAdapters, callbackExecutor);
        }
        ServiceClient serviceClient = ApiClient.retrofit;
        // java.lang.reflect.Proxy can only implement interfaces, so a class type is rejected here,
        // before the proxy is created.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Generic service interfaces, directly or through a parent interface, are rejected.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            // Breadth-first walk over ApiService and every interface it extends, each one queued
            // through getInterfaces.
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                // When the generic type is a parent interface, the message also names ApiService,
                // so it is clear where the parent was reached from.
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                String message = builder.toString();
                throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new ServiceInvocationHandler(serviceClient));
        resultLiveData = new MutableLiveData<>();
        database = AdsHelper.getInstance(application);
    }

}
