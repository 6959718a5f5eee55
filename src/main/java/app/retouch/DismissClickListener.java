package app.retouch;

import android.content.DialogInterface;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * The listener holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultResult = Touch_MainActivity.DEFAULT_RESULT;
        // Any button closes the dialog; which button was pressed is ignored.
        dialogInterface.dismiss();
    }

}
