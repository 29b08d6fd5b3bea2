package y3;

/** Stand-in for the database client: a listener for the value at a path. */
public interface o_2 {
    /** The read failed. */
    void a(a_2 error);

    /** The value, as a snapshot. */
    void b(androidx.appcompat.widget.m_2 snapshot);
}
