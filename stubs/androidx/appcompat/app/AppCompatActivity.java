// Stand-in for AppCompat's AppCompatActivity, the base of every screen.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Extends the framework Activity directly, whereas AndroidX's AppCompatActivity sits on
 * FragmentActivity and ComponentActivity.
 */
public class AppCompatActivity extends Activity {

    // Does the default back action; subclasses may override onBackPressed (the home screen asks
    // first), so this must not go through it.
    private final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(this::finish);

    // From ComponentActivity, AppCompatActivity's base in AndroidX.
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }
}
