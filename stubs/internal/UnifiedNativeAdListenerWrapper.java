package internal;

/** Stand-in for the ad SDK's wrapper that hands loaded native ads to a listener. */
public class UnifiedNativeAdListenerWrapper {
    public final k3.b_2.c_2 listener;

    public UnifiedNativeAdListenerWrapper(k3.b_2.c_2 listener) {
        this.listener = listener;
    }
}
