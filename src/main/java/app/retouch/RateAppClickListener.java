/*
 * Opens the app's store listing by firing a VIEW intent at the store's details address, with this
 * app's package name as the id; the system picks the app that handles it.
 */
package app.retouch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.text.LogMessageBuilder;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final Touch_MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LogMessageBuilder.startWith("https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
    }

    public RateAppClickListener(Touch_MainActivity activity) {
        this.activity = activity;
    }
}
