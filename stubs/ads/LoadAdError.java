package ads;

/** Stand-in for the ad SDK's load error under its readable name; it is y2.j_2 (message in field b). */
public class LoadAdError extends y2.j_2 {
    public LoadAdError(String message) {
        super(message);
    }
}
