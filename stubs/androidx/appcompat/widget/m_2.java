package androidx.appcompat.widget;

/** Stand-in for the database client: a snapshot of the value at a path; o is its l4.i_2 node. */
public class m_2 {
    public final Object o;

    public m_2(l4.i_2 node) {
        this.o = node;
    }

    /** Whether a value exists there. */
    public boolean i() {
        return ((l4.i_2) o).n.getValue() != null;
    }
}
