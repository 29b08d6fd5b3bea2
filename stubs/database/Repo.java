package database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for the realtime database server: the data of one database as a tree of maps, kept in memory.
 * Each write builds a new tree, so the values that listeners were given never change under them.
 * Listeners are called on the main thread, posted after the call that caused them has returned.
 */
public final class Repo {
    public final FirebaseDb database;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<Watch> watches = new ArrayList<>();
    private Object root;

    Repo(FirebaseDb database) {
        this.database = database;
    }

    synchronized void write(Path path, Object value) {
        Object oldRoot = root;
        if (value instanceof ServerValues) value = add(read(oldRoot, path), ((ServerValues) value).delta);
        root = put(oldRoot, path.keys, 0, copy(value));
        for (Watch watch : watches) {
            Object now = read(root, watch.path);
            if (!Objects.equals(read(oldRoot, watch.path), now)) deliver(watch.listener, now);
        }
    }

    /** Gives the listener the value at the path, then (when watching) each change of it. */
    synchronized void listen(Path path, ValueEventListener listener, boolean watching) {
        if (watching) watches.add(new Watch(path, listener));
        deliver(listener, read(root, path));
    }

    private record Watch(Path path, ValueEventListener listener) {
    }

    /**
     * No read ever fails and no security rules apply, so onCancelled is never called, unlike the
     * real database.
     */
    private void deliver(ValueEventListener listener, Object value) {
        DataSnapshot snapshot = new DataSnapshot(value);
        mainThread.post(() -> listener.onDataChange(snapshot));
    }

    private static Object read(Object node, Path path) {
        for (String key : path.keys) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    private static Object put(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) return value;
        Map<String, Object> copy = new TreeMap<>();
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        Object child = put(copy.get(keys.get(index)), keys, index + 1, value);
        if (child == null) copy.remove(keys.get(index));
        else copy.put(keys.get(index), child);
        return copy.isEmpty() ? null : copy;
    }

    /** Copies a value given by the app, so that later changes to its map don't reach the tree; empty maps are no value. */
    private static Object copy(Object value) {
        // Numbers are stored as given, so an Integer reads back as an Integer, where the real
        // client gives a Long for whole numbers.
        if (!(value instanceof Map)) return value;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) copy.put(entry.getKey().toString(), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Adds to the number there (none counts as 0); whole numbers stay whole. */
    private static Number add(Object current, Number delta) {
        Number base = current instanceof Number ? (Number) current : 0L;
        if (isWhole(base) && isWhole(delta)) return base.longValue() + delta.longValue();
        return base.doubleValue() + delta.doubleValue();
    }

    private static boolean isWhole(Number number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }
}
