// Stand-in for Firebase Realtime Database (not served): a read copy of the value at a path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /**
     * Children keep write order; the real SDK sorts them by key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : DatabaseReference.castMap(value).entrySet()) {
                children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (valueType == Integer.class || valueType == int.class) {
            // A long beyond int range wraps here; the real SDK throws.
            return (T) Integer.valueOf(number().intValue());
        }
        if (valueType == Long.class || valueType == long.class) {
            return (T) Long.valueOf(number().longValue());
        }
        if (valueType == Double.class || valueType == double.class) {
            return (T) Double.valueOf(number().doubleValue());
        }
        if (valueType == Float.class || valueType == float.class) {
            return (T) Float.valueOf(number().floatValue());
        }
        if (valueType == Boolean.class || valueType == boolean.class) {
            if (value instanceof Boolean) {
                return (T) value;
            }
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to boolean");
        }
        if (valueType == String.class) {
            if (value instanceof String) {
                return (T) value;
            }
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to String");
        }
        if (valueType.isInstance(value)) {
            return (T) value;
        }
        // Other classes work only if the value already is one; the real SDK builds them from child
        // nodes.
        throw new DatabaseException("Class " + valueType.getName() + " is not read by this stand-in");
    }

    private Number number() {
        if (value instanceof Number) {
            return (Number) value;
        }
        throw new DatabaseException("Failed to convert a value of type " + value.getClass().getName() + " to a number");
    }
}
