package s5;

/** Stand-in for Crashlytics' report sender: b holds the session files. */
public class k0_2 {
    public x5.g_2 b;
}
