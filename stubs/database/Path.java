package database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the database client: a path in the tree, as its keys. */
public final class Path {
    public static final Path ROOT = new Path(Collections.emptyList());

    public final List<String> keys;

    private Path(List<String> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    public Path child(keys.ChildPath key) {
        return child(key.name);
    }

    /** The path below this one; "/"-separated keys, empty ones skipped. Like the database, refuses . # $ [ ]. */
    public Path child(String path) {
        // Throws IllegalStateException here, where the real client throws its own
        // DatabaseException for such paths.
        utilities.Preconditions.check(!path.matches(".*[.#$\\[\\]].*"), "Invalid database path: " + path);
        List<String> longer = new ArrayList<>(keys);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) longer.add(key);
        }
        return new Path(longer);
    }
}
