// Stand-in for AppCompat's AppCompatActivity, the base of every screen.
package i;

import android.app.Activity;

public class h_2 extends Activity {

    // Does the default back action; subclasses may override onBackPressed (the home screen asks
    // first), so this must not go through it.
    public final BackAction r = new BackAction();

    public class BackAction {
        public void a() {
            finish();
        }
    }
}
