package s5;

/** Stand-in for Crashlytics' report with its session id. */
public interface z_2 {
    String b();
}
