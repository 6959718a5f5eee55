package y2;

/** Stand-in for the ad SDK's load error (obfuscated name y2.j_2; readable twin ads.LoadAdError). */
public class j_2 {
    // The message.
    public final String b;

    public j_2(String message) {
        this.b = message;
    }
}
