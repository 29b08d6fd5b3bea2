package utilities;

/** Stand-in for the database client's checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }
}
