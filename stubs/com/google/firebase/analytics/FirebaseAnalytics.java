// Stand-in for Firebase Analytics (not served): keeps the logged events in memory and writes them to Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** One logged event: its name and a copy of its parameters (may be null). */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle all = null;
        if (defaultEventParameters != null || params != null) {
            all = new Bundle();
            if (defaultEventParameters != null) {
                all.putAll(defaultEventParameters);
            }
            if (params != null) {
                all.putAll(params);
            }
        }
        events.add(new Event(name, all));
        Log.d("FirebaseAnalytics", "event " + name + (params == null ? "" : " " + params));
    }

    /** Obfuscated form of logEvent used by the app: parameters first, then the name. */
    public void a(Bundle params, String name) {
        logEvent(name, params);
    }

    private long sessionTimeoutMillis = 1800000L;
    private Bundle defaultEventParameters;

    public void setSessionTimeoutDuration(long milliseconds) {
        sessionTimeoutMillis = milliseconds;
    }

    public long getSessionTimeoutDuration() {
        return sessionTimeoutMillis;
    }

    /** Parameters added to every later event (null clears them). */
    public void setDefaultEventParameters(Bundle parameters) {
        defaultEventParameters = parameters == null ? null : new Bundle(parameters);
    }

    /** Events logged so far, oldest first. */
    public List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
