package database;

/** Stand-in for the database client: a value that the database works out when it is written. */
public final class ServerValues {
    final Number delta;

    private ServerValues(Number delta) {
        this.delta = delta;
    }

    /** Adds delta to the number stored where it is written. */
    public static ServerValues increment(Number delta) {
        return new ServerValues(delta);
    }
}
