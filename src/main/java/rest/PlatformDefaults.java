package rest;

import executor.CallbackExecutor;

/** Platform defaults of the service client: callbacks run on the main thread. */
public final class PlatformDefaults {

    public static final CallbackExecutor callbackExecutor = new CallbackExecutor();

    public static final DefaultFactories defaultFactories = new DefaultFactories();

    private PlatformDefaults() {
    }
}
