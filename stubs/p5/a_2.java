package p5;

/** Stand-in for Crashlytics' native component. */
public interface a_2 {
    void a(String sessionId);
}
