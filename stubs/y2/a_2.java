package y2;

/** Stand-in for the ad SDK's ad error (obfuscated name y2.a_2; readable twin ads.AdError). */
public class a_2 {
}
