package database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for the database client: a reference that reads, writes and listens at its path. */
public class DbReference extends DbNode {

    public DbReference(Repo repo, Path path) {
        super(repo, path);
    }

    /** A reference below this one; the path may hold several keys, "/"-separated. */
    public DbReference child(String path) {
        return new DbReference(repo, this.path.child(path));
    }

    /** Replaces the value here: a map replaces the subtree, null removes it, ServerValues.increment adds. */
    public Task<Void> set(Object value) {
        // Writes at once and returns a finished task, whereas the real client completes the task
        // once the server confirms the write.
        repo.write(path, value);
        return Tasks.forResult(null);
    }

    /** Gives the listener the current value, then each change at or below this path. */
    public void addValueListener(ValueEventListener listener) {
        repo.listen(path, listener, true);
    }

    /** Gives the listener the current value once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.listen(path, listener, false);
    }
}
