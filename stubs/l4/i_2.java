package l4;

import java.util.Map;

/** Stand-in for the database client: a node of a snapshot, its key and its value (n). */
public class i_2 {
    public final Map.Entry<String, Object> n;

    public i_2(Map.Entry<String, Object> n) {
        this.n = n;
    }
}
