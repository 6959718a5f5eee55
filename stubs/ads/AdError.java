package ads;

/** Stand-in for the ad SDK's ad error under its readable name; it is y2.a_2. */
public class AdError extends y2.a_2 {
}
