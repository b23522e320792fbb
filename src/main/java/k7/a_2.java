package k7;

import java.lang.reflect.Type;

/**
 * Gson's com.google.gson.reflect.TypeToken under another name: a subclass names the type in its
 * generic superclass; field b is that type (getType()).
 */
public class a_2<T> extends com.google.gson.reflect.TypeToken<T> {
    public final Type b = getType();

    protected a_2() {
        super();
    }
}
