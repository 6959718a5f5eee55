package internal;

/** Stand-in for the ad SDK's wrapper that hands load events to an ad listener. */
public class AdListenerWrapper {
    public final y2.b_2 listener;

    public AdListenerWrapper(y2.b_2 listener) {
        this.listener = listener;
    }
}
