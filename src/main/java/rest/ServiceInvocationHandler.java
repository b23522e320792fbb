/*
 * Answers every method of the ApiService proxy with the same request shape, except the methods
 * Object declares. Arguments are read by position, and only the client's base URL varies between
 * calls.
 */
package rest;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import network.PlanCall;

/**
 * Behind the ApiService proxy: fetchPlan(plan, level, kind) becomes a call for
 * GET <base>plans/<plan>?level=<level>&type=<kind>.
 */
public final class ServiceInvocationHandler implements InvocationHandler {

    public final ServiceClient client;

    public ServiceInvocationHandler(ServiceClient client) {
        this.client = client;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // equals, hashCode and toString run on the handler itself, so they never build a request.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // args[0] must be a String. The other two pass through String.valueOf, so a null becomes
        // "null". ("beginner", 2, 1) gives <base>plans/beginner?level=2&type=1.
        String url = client.baseUrl.newBuilder()
                .addPathSegment("plans")
                .addPathSegment((String) args[0])
                .addQueryParameter("level", String.valueOf(args[1]))
                .addQueryParameter("type", String.valueOf(args[2]))
                .build().toString();
        // The call takes the whole client, so it uses the shared OkHttpClient and converters.
        return new PlanCall(client, url);
    }
}
