package m3;

/** Stand-in for the Play Store's in-app review library: the source of a task (a), which completes it. */
public class i_2 {
    public final k_2<Object> a = new k_2<>();
}
