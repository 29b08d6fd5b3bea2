package app.payout;

public final class StatsPathBuilder {
    public static y3.d_2 buildStatsPath(y3.d_2 basePath, String child1, String child2, String child3) {
        return basePath.b(child1).b(child2).b(child3);
    }
}
