package database;

/** Stand-in for the database client: a listener for the value at a path. */
public interface ValueEventListener {
    /** The read failed. */
    void onCancelled(DatabaseError error);

    /** The value, as a snapshot. */
    void onDataChange(DataSnapshot snapshot);
}
