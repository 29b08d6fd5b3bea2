package m3;

/** Stand-in for the Play Store's in-app review library: told when a task completes. */
public interface OnCompleteListener<T> {
    void onComplete(k_2<T> task);
}
