package rest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** Built-in call adapters and converters of the service client (none beyond the defaults). */
public final class DefaultFactories {

    public List callAdapterFactories(Executor callbackExecutor) {
        ArrayList factories = new ArrayList();
        factories.add(callbackExecutor);
        return factories;
    }

    public List converterFactories() {
        return Collections.emptyList();
    }
}
