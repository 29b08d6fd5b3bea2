package database;

/** Stand-in for the database client: a reference that reads, writes and listens at its path. */
public class DbReference extends DbNode {

    public DbReference(Repo reference, d4.i_2 path) {
        super(reference, path);
    }

    /** A reference below this one; the path may hold several keys, "/"-separated. */
    public DbReference child(String path) {
        return new DbReference(reference, this.path.child(path));
    }

    /** Replaces the value here: a map replaces the subtree, null removes it, ServerValues.increment adds. */
    public Write set(Object value) {
        reference.write(path, value);
        return new Write(reference);
    }

    /** Gives the listener the current value, then each change at or below this path. */
    public void addValueListener(y3.o_2 listener) {
        reference.listen(path, listener, true);
    }

    /** Gives the listener the current value once. */
    public void a(y3.o_2 listener) {
        reference.listen(path, listener, false);
    }

    /** A write that is done; its listeners are called on the main thread. */
    public static final class Write {
        private final Repo repo;

        Write(Repo repo) {
            this.repo = repo;
        }

        public void d(c2.d_2 listener) {
            repo.post(() -> listener.b(null));
        }
    }
}
