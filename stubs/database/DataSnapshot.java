package database;

/** Stand-in for the database client: a snapshot of the value at a path. */
public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value there: a map for a subtree, null when there is none. */
    public Object getValue() {
        return value;
    }

    /** Whether a value exists there. */
    public boolean exists() {
        return value != null;
    }
}
