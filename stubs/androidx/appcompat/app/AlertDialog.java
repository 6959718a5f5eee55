// Stand-in for AppCompat's AlertDialog: its Builder makes the framework's dialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Makes the dialog from the params. A framework AlertDialog keeps the real buttons, so a
         * click on them reaches the params' listeners.
         */
        public android.app.AlertDialog create() {
            // Returns a framework android.app.AlertDialog, whereas AppCompat's Builder.create()
            // returns AppCompat's own AlertDialog.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setTitle(P.mTitle);
            builder.setMessage(P.mMessage);
            if (P.mNegativeButtonText != null) {
                builder.setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            if (P.mPositiveButtonText != null) {
                builder.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            return builder.create();
        }
    }
}
