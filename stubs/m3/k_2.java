package m3;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play Store's in-app review library: a task that completes with a result or fails. */
public class k_2<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception exception;

    public boolean isSuccessful() {
        return done && exception == null;
    }

    public T getResult() {
        return result;
    }

    public void complete(T result) {
        this.result = result;
        finish();
    }

    /** Fails the task. */
    public void d(Exception exception) {
        this.exception = exception;
        finish();
    }

    /** Calls the listener on the main thread once the task completes. */
    public void a(OnCompleteListener<T> listener) {
        listeners.add(listener);
        if (done) finish();
    }

    private void finish() {
        done = true;
        for (OnCompleteListener<T> listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        }
        listeners.clear();
    }
}
