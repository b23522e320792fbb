/*
 * Forwards events and registers listeners through the wrapped z4.a_2 object, for a fixed set of
 * origins. a() runs origin, name and params through three B5.a_2 checks and passes them to
 * analytics.a.zzb only if all three return true. b() wraps a W1.c_2 listener for the origin "fiam"
 * or "clx", registers the wrapper with analytics.a.zza, and records it in listeners so each origin
 * is registered at most once.
 */
package app.analytics;

import A4.E_2;

import A5.b_2;

import android.os.Bundle;

import com.google.android.gms.common.internal.H_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class EventBridge implements b_2 {
	public static volatile EventBridge instance;
	public final z4.a_2 analytics;
	/**
	 * Maps each origin to the listener object built in b(); a non-null entry makes any later b()
	 * call for that origin return null.
	 */
	public final ConcurrentHashMap listeners;

	public EventBridge(z4.a_2 analytics) {
		H_2.h(analytics);
		this.analytics = analytics;
		this.listeners = new ConcurrentHashMap();
	}

	/**
	 * If d, a or c returns false the event is dropped without any signal to the caller.
	 */
	public final void a( String origin, String name,  Bundle params) {
		boolean isValidOrigin = B5.a_2.d(origin);
		if ((!isValidOrigin)) {
			return;
		}
		boolean isValidEvent = B5.a_2.a(params, name);
		if ((!isValidEvent)) {
			return;
		}
		boolean isValidParams = B5.a_2.c(origin, name, params);
		if ((!isValidParams)) {
			return;
		}
		// For origin "clx" with name "_ae", the caller's own bundle is changed in place: "_r" is
		// set to 1 before it is forwarded.
		boolean hasAppEvent = "clx".equals(origin);
		if ((hasAppEvent)) {
			if (("_ae".equals(name))) {
				params.putLong("_r", 1L);
			}
		}
		this.analytics.a.zzb(origin, name, params);
	}

	public final E_2 b( String origin,  W1.c_2 listener) {
		boolean isValidOrigin = B5.a_2.d(origin);
		if ((!isValidOrigin)) {
			return null;
		}
		// An empty origin skips the duplicate check, but it matches neither branch below, so it
		// still ends with null.
		boolean isEmpty = origin.isEmpty();
		if (((!isEmpty)) &&  ((this.listeners.containsKey(origin))) && (this.listeners.get(origin) != null)) {
			return null;
		}
		boolean isFiam = "fiam".equals(origin);
		Object listenerObj = null;
		z4.a_2 analytics1 = this.analytics;
		if ((isFiam)) {
			W1.p_2 fiamListener = new W1.p_2(1);
			fiamListener.c = listener;
			B5.b_2 wrapper = new B5.b_2(fiamListener, 0);
			analytics1.a.zza(wrapper);
			fiamListener.b = new HashSet();
			listenerObj = fiamListener;
		} else {
			boolean isCLX = "clx".equals(origin);
			if ((isCLX)) {
			T6.c_2 clxListener = new T6.c_2(3, false);
			clxListener.b = listener;
			B5.b_2 wrapper = new B5.b_2(clxListener, 1);
			analytics1.a.zza(wrapper);
			listenerObj = clxListener;
			}
		}
		// Any origin other than "fiam" or "clx" reaches here with null, so nothing is stored.
		if ((listenerObj == null)) {
			return null;
		}
		this.listeners.put(origin, listenerObj);
		return new E_2(2);
	}
}
