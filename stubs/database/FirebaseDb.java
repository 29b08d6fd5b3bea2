package database;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the cloud realtime database client: one in-memory tree (Repo) per database URL. */
public class FirebaseDb {
    private static final Map<String, FirebaseDb> INSTANCES = new HashMap<>();

    public Repo repo;

    public static synchronized FirebaseDb getInstance(String url) {
        // The data lives only in memory until reset or the process ends, unlike the real service,
        // which keeps it on its servers.
        return INSTANCES.computeIfAbsent(url, key -> new FirebaseDb());
    }

    /** Only tests call this: forgets every database, so that a test starts from an empty one. */
    public static synchronized void reset() {
        INSTANCES.clear();
    }

    /** Makes sure the tree behind this database exists. */
    public synchronized void ensureRepo() {
        if (repo == null) repo = new Repo(this);
    }

    public DbReference getReference(String path) {
        ensureRepo();
        return new DbReference(repo, Path.ROOT.child(path));
    }

    public long timestamp() {
        return System.currentTimeMillis();
    }
}
