package database;

/** Stand-in for the database client: why a read failed. */
public class DatabaseError {
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
