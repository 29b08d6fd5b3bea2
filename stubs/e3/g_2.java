package e3;

/**
 * Stand-in for the Play Store's in-app review library: a review request sent to the Play Store's service.
 * When the service answers, it completes the answer's task with the review flow that the service grants;
 * the other task source is the one that a lost connection would fail.
 */
public class g_2 implements Runnable {
    private final j3.g_2 service;
    private final m3.i_2 answerSource;

    public g_2(j3.g_2 service, m3.i_2 taskSource, m3.i_2 answerSource) {
        this.service = service;
        this.answerSource = answerSource;
    }

    @Override
    public void run() {
        j3.g_2.c.d("requestInAppReview answered (%s)", service.b);
        answerSource.a.complete(service.b);
    }
}
