/*
 * Stand-in for the Firebase Realtime Database client, whose package and server can't be had here:
 * the data is an in-memory tree in this process, which plays the server. Values are String,
 * Long, Double, Boolean and sorted maps of them. Listeners get the current data once and again
 * after every change at, below or above their path, always posted to the main thread, until they
 * are removed.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance = null;

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();
    private long lastPushId = 0;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Unique keys that sort in the order they were made. */
    synchronized String nextPushKey() {
        // Gives "-" and 19 digits, unlike Firebase's 20-character push IDs: at 1000 ms the key
        // ends in 1000000, and a second key in that millisecond ends in 1000001.
        lastPushId = Math.max(System.currentTimeMillis() * 1000, lastPushId + 1);
        return String.format("-%019d", lastPushId);
    }

    synchronized void set(String path, Object value) {
        String[] keys = keys(path);
        if (keys.length == 0) {
            root.clear();
            if (value instanceof Map) {
                root.putAll(DataSnapshot.<TreeMap<String, Object>>cast(value));
            }
        } else {
            setIn(root, keys, 0, value);
        }
        for (Map.Entry<String, ValueEventListener> registration : listeners) {
            String listenerPath = registration.getKey();
            if (isAtOrBelow(path, listenerPath) || isAtOrBelow(listenerPath, path)) {
                post(listenerPath, registration.getValue());
            }
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(path, listener));
        post(path, listener);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        listeners.remove(new AbstractMap.SimpleEntry<>(path, listener));
    }

    private void post(String path, final ValueEventListener listener) {
        String[] keys = keys(path);
        Object node = root;
        for (int i = 0; i < keys.length && node instanceof Map; i++) {
            node = ((Map<?, ?>) node).get(keys[i]);
        }
        final DataSnapshot snapshot = new DataSnapshot(keys.length == 0 ? null : keys[keys.length - 1],
                DataSnapshot.copy(node));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** Writes value under keys[index..]; a null value removes the node and then empty parents. */
    private static void setIn(TreeMap<String, Object> node, String[] keys, int index, Object value) {
        String key = keys[index];
        if (index == keys.length - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof TreeMap)) {
            if (value == null) {
                return;
            }
            child = new TreeMap<String, Object>();
            node.put(key, child);
        }
        TreeMap<String, Object> childMap = DataSnapshot.cast(child);
        setIn(childMap, keys, index + 1, value);
        if (childMap.isEmpty()) {
            node.remove(key);
        }
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static boolean isAtOrBelow(String path, String ancestor) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }
}
