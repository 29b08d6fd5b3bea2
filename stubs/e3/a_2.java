package e3;

/** Stand-in for the Play Store's in-app review library: a failed review request, with its error code. */
public class a_2 extends Exception {
    public a_2(int errorCode, int statusCode) {
        super("Review request failed: error " + errorCode + ", status " + statusCode);
    }
}
