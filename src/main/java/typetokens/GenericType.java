package typetokens;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** Gson TypeToken with its type as the field type. */
public class GenericType<T> extends TypeToken<T> {
    public final Type type = getType();
}
