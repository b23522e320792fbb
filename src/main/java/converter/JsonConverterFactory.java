package converter;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Turns response bodies (JSON) into objects with Gson. */
public final class JsonConverterFactory {

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public Object convert(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
