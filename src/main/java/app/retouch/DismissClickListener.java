/*
 * Stateless dialog button handler that only dismisses the dialog; because it holds no state, one
 * INSTANCE can serve every dialog.
 */
package app.retouch;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
