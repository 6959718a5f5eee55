/*
 * Runs when an interstitial shown from the creations screen ends, whether it was dismissed or
 * failed to show. It clears the screen's held ad, stores the chosen creation's file URI in
 * ImageShareState, opens Touch_ShareActivity, and calls Touch_MyCreationActivity.loadAdIfMissing.
 */
package app.retouch;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.share.ImageShareState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MyCreationActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_ShareActivity;

import java.io.File;

public class ShareAdCallback extends FullScreenContentCallback {
    public final Touch_MyCreationActivity activity;
    public final int position;

    @Override
    public void onAdDismissedFullScreenContent() {
        this.activity.interstitialAd = null;
        // Both branches store the same two values, pendingUri and its string form in lastName, and
        // open the same screen; only the order of the two assignments differs, so even and odd
        // positions end the same way.
        if (this.position % 2 == 0) {
            // The path is read from the shared static list when the ad closes, not when the ad was
            // tapped, so position must still be a valid index into imagePaths at that moment.
            ImageShareState.lastName = String.valueOf(Uri.fromFile(new File(Touch_MyCreationActivity.imagePaths.get(this.position))));
            ImageShareState.pendingUri = Uri.fromFile(new File(Touch_MyCreationActivity.imagePaths.get(this.position)));
            Touch_MyCreationActivity creations = this.activity;
            creations.startActivity(new Intent(this.activity, Touch_ShareActivity.class));
        } else {
            ImageShareState.pendingUri = Uri.fromFile(new File(Touch_MyCreationActivity.imagePaths.get(this.position)));
            ImageShareState.lastName = String.valueOf(Uri.fromFile(new File(Touch_MyCreationActivity.imagePaths.get(this.position))));
            Touch_MyCreationActivity creations = this.activity;
            creations.startActivity(new Intent(this.activity, Touch_ShareActivity.class));
        }
        Touch_MyCreationActivity.loadAdIfMissing(this.activity);
        Log.e("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // After a failed show the share screen opens as after a dismissal, so the tap is not lost.
        onAdDismissedFullScreenContent();
        Log.e("TAG", "The ad failed to show.");
    }

    public ShareAdCallback(Touch_MyCreationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("TAG", "The ad was shown.");
    }
}
