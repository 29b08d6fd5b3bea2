/*
 * Adds three child segments to a database reference, so buildStatsPath(ref, "a", "b", "c") gives
 * ref/a/b/c for the analytics counters.
 */
package app.payout;

import database.DbReference;

public final class StatsPathBuilder {
    public static DbReference buildStatsPath(DbReference basePath, String child1, String child2, String child3) {
        return basePath.child(child1).child(child2).child(child3);
    }
}
