package y2;

/** Stand-in for the ad SDK's ad listener (obfuscated name y2.b_2); the native-ad loader calls it. */
public abstract class b_2 {
    // Closed.
    public abstract void b();

    // Failed to load; error.b says why.
    public abstract void c(j_2 error);

    // Impression.
    public abstract void d();

    // Loaded.
    public abstract void e();

    // Opened.
    public abstract void g();

    // Clicked.
    public abstract void s();
}
