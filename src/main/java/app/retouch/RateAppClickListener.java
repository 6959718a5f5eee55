package app.retouch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.text.LogMessageBuilder;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;

import java.util.Objects;

public final class RateAppClickListener implements View.OnClickListener {
    public final Touch_MainActivity activity;

    @Override
    public final void onClick(View view) {
        Touch_MainActivity touch_MainActivity = this.activity;
        int i = Touch_MainActivity.DEFAULT_RESULT;
        Objects.requireNonNull(touch_MainActivity);
        touch_MainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LogMessageBuilder.startWith("https://play.google.com/store/apps/details?id=").append(touch_MainActivity.getPackageName()).toString())));
    }

    public RateAppClickListener(Touch_MainActivity touch_MainActivity) {
        this.activity = touch_MainActivity;
    }
}
