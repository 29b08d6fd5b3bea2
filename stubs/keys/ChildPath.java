package keys;

/** Stand-in for the database client: one key of a path. */
public final class ChildPath {
    public final String name;

    private ChildPath(String name) {
        this.name = name;
    }

    public static ChildPath of(String name) {
        return new ChildPath(name);
    }
}
