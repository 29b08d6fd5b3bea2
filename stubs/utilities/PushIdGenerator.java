package utilities;

import java.util.Random;

/** Stand-in for the database client: the state behind time-ordered push ids, which the app builds. */
public final class PushIdGenerator {
    public static final Random rng = new Random();
    public static long lastPushTime;
    public static final int[] lastRandChars = new int[12];

    private PushIdGenerator() {
    }
}
