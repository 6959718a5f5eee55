// Stand-in for AndroidX Activity's OnBackPressedDispatcher: no callbacks are ever added, so a back
// press runs the fallback the activity gave.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable mFallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.mFallbackOnBackPressed = fallbackOnBackPressed;
    }

    /**
     * Unlike AndroidX, which skips a null fallback, this throws when the fallback is null.
     */
    public void onBackPressed() {
        mFallbackOnBackPressed.run();
    }
}
