package c2;

/** Stand-in for the database client: called once a write has succeeded. */
public interface d_2 {
    void b(Object result);
}
