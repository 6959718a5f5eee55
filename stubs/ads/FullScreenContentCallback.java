package ads;

/** Stand-in for the ad SDK's full-screen content callback under its readable name; it is y2.i_2. */
public abstract class FullScreenContentCallback extends y2.i_2 {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();

    @Override
    public void a() {
        onAdDismissedFullScreenContent();
    }

    @Override
    public void b(y2.a_2 adError) {
        // Errors are made under the readable name.
        onAdFailedToShowFullScreenContent((AdError) adError);
    }

    @Override
    public void c() {
        onAdShowedFullScreenContent();
    }
}
