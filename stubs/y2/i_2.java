package y2;

/** Stand-in for the ad SDK's full-screen content callback (obfuscated name y2.i_2; readable twin ads.FullScreenContentCallback). */
public abstract class i_2 {
    // Dismissed.
    public abstract void a();

    // Failed to show.
    public abstract void b(a_2 adError);

    // Shown.
    public abstract void c();
}
