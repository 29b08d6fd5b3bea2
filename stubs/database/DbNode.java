package database;

/** Stand-in for the database client: a place in one database, its tree and its path there. */
public class DbNode {
    public final Repo reference;
    public final d4.i_2 path;

    public DbNode(Repo reference, d4.i_2 path) {
        this.reference = reference;
        this.path = path;
    }
}
