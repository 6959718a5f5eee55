package y2;

/** Stand-in for the ad SDK's ad request (obfuscated name y2.d_2; readable twin ads.AdRequest); no network. */
public class d_2 {
    // The stand-in serves no targeting, so a request carries nothing from its builder.
    public d_2(a_2 builder) {
    }

    /** The request builder (readable twin ads.AdRequest.Builder). */
    public static class a_2 {
    }
}
