package ads;

/** Stand-in for the ad SDK's ad request under its readable name; it is y2.d_2. */
public class AdRequest extends y2.d_2 {
    public AdRequest(y2.d_2.a_2 builder) {
        super(builder);
    }

    /** The request builder; it is y2.d_2.a_2. */
    public static class Builder extends y2.d_2.a_2 {
    }

    /** The same builder under a second name. */
    public static class AdRequestBuilder extends Builder {
    }
}
