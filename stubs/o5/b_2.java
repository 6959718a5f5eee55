package o5;

/** Stand-in for Crashlytics' analytics connector: forwards events to b. */
public class b_2 {
    public q5.a_2 b;
}
