package database;

/** Stand-in for the database client: a place in one database, its tree and its path there. */
public class DbNode {
    public final Repo repo;
    public final Path path;

    public DbNode(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }
}
