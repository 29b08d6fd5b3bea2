package y3;

/** Stand-in for the database client: why a read failed. */
public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }
}
