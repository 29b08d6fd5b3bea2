package d4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the database client: a path in the tree, as its keys; q is the root. */
public final class i_2 {
    public static final i_2 q = new i_2(Collections.emptyList());

    public final List<String> keys;

    private i_2(List<String> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    public i_2 child(keys.ChildPath key) {
        return child(key.name);
    }

    /** The path below this one; "/"-separated keys, empty ones skipped. Like the database, refuses . # $ [ ]. */
    public i_2 child(String path) {
        utilities.Preconditions.check(!path.matches(".*[.#$\\[\\]].*"), "Invalid database path: " + path);
        List<String> longer = new ArrayList<>(keys);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) longer.add(key);
        }
        return new i_2(longer);
    }
}
