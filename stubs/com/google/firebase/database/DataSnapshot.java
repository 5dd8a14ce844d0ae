/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a copy of the data
 * at one path, read into objects by their public fields.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        // Children come in plain string order here, so key "10" precedes "2"; the Firebase client
        // sorts integer-like keys numerically ahead of other keys.
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : DataSnapshot.<Map<String, Object>>cast(value).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * A new instance whose public fields are filled from the children of the same name (numbers
     * converted to the field's type, maps as HashMaps); children with no such field are ignored.
     */
    public <T> T getValue(Class<T> valueType) {
        return cast(fromTree(value, valueType));
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object value) {
        return (T) value;
    }

    /** Turns a value handed to setValue into the tree's form; null and empty maps are no value. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            boolean decimal = value instanceof Float || value instanceof Double;
            return decimal ? (Object) ((Number) value).doubleValue() : (Object) ((Number) value).longValue();
        }
        TreeMap<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putIfSet(node, String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
        } else {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    putIfSet(node, field.getName(), toTree(get(field, value)));
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>();
        for (Map.Entry<String, Object> entry : DataSnapshot.<Map<String, Object>>cast(value).entrySet()) {
            node.put(entry.getKey(), copy(entry.getValue()));
        }
        return node;
    }

    private static Object fromTree(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number && type != Object.class && type != Number.class) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        if (!(value instanceof Map)) {
            return value;
        }
        if (type.isAssignableFrom(HashMap.class)) {
            return toHashMap(value);
        }
        try {
            Object instance = type.getConstructor().newInstance();
            Map<String, Object> children = cast(value);
            // Only public fields are filled; the Firebase client also uses setters, and logs a
            // warning for stored keys with no matching member on classes not marked
            // IgnoreExtraProperties.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && children.containsKey(field.getName())) {
                    field.set(instance, fromTree(children.get(field.getName()), field.getType()));
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read " + type.getName(), e);
        }
    }

    private static HashMap<String, Object> toHashMap(Object value) {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : DataSnapshot.<Map<String, Object>>cast(value).entrySet()) {
            map.put(entry.getKey(), entry.getValue() instanceof Map ? toHashMap(entry.getValue()) : entry.getValue());
        }
        return map;
    }

    private static void putIfSet(Map<String, Object> node, String name, Object value) {
        if (value != null) {
            node.put(name, value);
        }
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
