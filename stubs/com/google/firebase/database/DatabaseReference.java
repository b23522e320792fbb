// Stand-in for Firebase Realtime Database (not served): a path in the in-memory tree of
// FirebaseDatabase. setValue stores the value as the database would (ints as Long, floats as
// Double, maps and plain objects as child nodes, null removes); listeners are answered at once.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> parts = new ArrayList<>(Arrays.asList(path));
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (part.contains(".") || part.contains("#") || part.contains("$") || part.contains("[") || part.contains("]")) {
                throw new DatabaseException("Invalid Firebase Database path: " + pathString
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
            parts.add(part);
        }
        return new DatabaseReference(database, parts.toArray(new String[0]));
    }

    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    public Task<Void> setValue(Object value) {
        Object stored;
        try {
            stored = toNode(value);
        } catch (DatabaseException e) {
            return Tasks.forException(e);
        }
        synchronized (database) {
            if (path.length == 0) {
                database.root.clear();
                // A non-map value written at the root is dropped and leaves the tree empty, while
                // the real database keeps it as the root value.
                if (stored instanceof Map) {
                    database.root.putAll(castMap(stored));
                }
            } else {
                Map<String, Object> parent = database.root;
                for (int i = 0; i < path.length - 1; i++) {
                    Object next = parent.get(path[i]);
                    if (!(next instanceof Map)) {
                        if (stored == null) {
                            return Tasks.forResult(null);
                        }
                        next = new LinkedHashMap<String, Object>();
                        parent.put(path[i], next);
                    }
                    parent = castMap(next);
                }
                if (stored == null) {
                    parent.remove(path[path.length - 1]);
                } else {
                    parent.put(path[path.length - 1], stored);
                }
            }
        }
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value;
        synchronized (database) {
            value = copy(read());
        }
        // The listener runs on the calling thread before this method returns; the real SDK always
        // calls it later on the main thread.
        listener.onDataChange(new DataSnapshot(this, value));
    }

    private Object read() {
        Object node = database.root;
        for (String part : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = castMap(node).get(part);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : castMap(node).entrySet()) {
                copy.put(e.getKey(), copy(e.getValue()));
            }
            return copy;
        }
        return node;
    }

    /** Converts a written value to the form the database keeps; an empty map is no value. */
    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // Characters are stored as one-letter strings here; the real SDK refuses them with a
        // DatabaseException.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        Map<String, Object> node = new LinkedHashMap<>();
        if (value instanceof Map) {
            // Any key type is turned into a string here, whereas the real SDK rejects maps whose
            // keys are not strings.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                put(node, Integer.toString(i), list.get(i));
            }
        } else {
            // A plain object is written as its bean properties (public getX()/isX()).
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                // Only getters are read; the real SDK also writes public fields and honours its
                // Exclude and PropertyName annotations.
                if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers())
                        || m.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property;
                if (name.startsWith("get") && name.length() > 3) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                    property = name.substring(2);
                } else {
                    continue;
                }
                property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
                try {
                    put(node, property, m.invoke(value));
                } catch (ReflectiveOperationException e) {
                    throw new DatabaseException("Failed to read property " + property + " of " + value.getClass().getName());
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        Object child = toNode(value);
        if (child != null) {
            node.put(key, child);
        }
    }
}
