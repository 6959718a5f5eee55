package app.retouch;

import android.content.DialogInterface;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final Touch_MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Touch_MainActivity home = this.activity;
        home.getOnBackPressedDispatcher().onBackPressed();
        // This stays after the back action, because overridePendingTransition applies to the activity
        // start or finish that comes just before it.
        this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public MainDialogClickListener(Touch_MainActivity touch_MainActivity) {
        this.activity = touch_MainActivity;
    }
}
