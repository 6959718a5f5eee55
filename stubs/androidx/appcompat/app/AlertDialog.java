// Stand-in for AppCompat's AlertDialog: its Builder makes the framework's dialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Makes the dialog from the params. A framework AlertDialog keeps the real buttons, so a
         * click on them reaches the listeners in h and j.
         */
        public android.app.AlertDialog a() {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setTitle(a.d);
            builder.setMessage(a.f);
            if (a.g != null) {
                builder.setNegativeButton(a.g, a.h);
            }
            if (a.i != null) {
                builder.setPositiveButton(a.i, a.j);
            }
            return builder.create();
        }
    }
}
