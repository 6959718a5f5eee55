package k3;

/** Stand-in for the ad SDK class (obfuscated name k3.b_2) that holds the native-ad-loaded listener. */
public class b_2 {

    /** Told of each native ad loaded (a nativead.NativeAd). */
    public interface c_2 {
        Object a(Object nativeAd);
    }
}
