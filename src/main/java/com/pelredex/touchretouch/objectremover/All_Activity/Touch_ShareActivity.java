/*
 * Shows the edited image and sends it to other apps, with optional AdMob ads. onCreate asks for an
 * interstitial through InterstitialLoadCallback, shows the image named by the shared
 * ImageShareState.lastName, wires each button to onClick, and adds an adaptive banner when the ad
 * status is "1" and a banner id exists. Each share button builds a SEND intent whose stream is
 * ImageShareState.pendingUri when one is set, or else a FileProvider URI for the file behind
 * lastName. The home button goes to Touch_MainActivity in a cleared task, first showing the
 * interstitial when interstitialAd is set, and every way out clears pendingUri.
 */
package com.pelredex.touchretouch.objectremover.All_Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pelredex.touchretouch.objectremover.R;

import app.retouch.BaseAdActivity;
import app.retouch.InterstitialLoadCallback;
import app.share.ImageShareState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Touch_ShareActivity extends BaseAdActivity implements View.OnClickListener {

    public ImageView finalImage;
    /**
     * Read only by the home button: when non-null the ad is shown and navigation waits for its
     * callback, which sets this back to null.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    /**
     * Rebuilt from lastName on each share tap; it is the file handed to the provider when no
     * pendingUri exists, and onClick logs it first.
     */
    public File file;

    @Override
    public void onBackPressed() {
        ImageShareState.pendingUri = null;
        AppSession.clear();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touch_activity_share);
        // A VmPolicy built with no detections replaces the current one, so StrictMode runs no VM
        // checks for this process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The interstitial is requested only when the status string is "1" and an ad unit id
        // exists; while interstitialAd is still null, a home tap goes straight home.
        if (getAdmobStatus().equals("1") && getAdmobInterstitial() != null) {
            InterstitialAd.load(this, getAdmobInterstitial(), new AdRequest(new AdRequest.Builder()), new InterstitialLoadCallback(this));
        }
        this.finalImage = (ImageView) findViewById(R.id.final_img);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        // lastName is parsed here as a URI string; the share cases turn the same string into a
        // file path.
        this.finalImage.setImageURI(Uri.parse(ImageShareState.lastName));
        ((ImageView) findViewById(R.id.home)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.whatsapp)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.instagram)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.facebook)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_sh_More)).setOnClickListener(this);
        if (getAdmobStatus().equals("1") && getAdmobBanner() != null) {
            FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

            // The unit id and the size are both set before loadAd is called below.
            this.adView = new AdView(this);
            adView.setAdUnitId(getAdmobBanner());
            adContainer.addView(this.adView);

            AdRequest adRequest = new AdRequest(new AdRequest.Builder());

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // The width is in dp: pixels divided by density, for example 1080 px at density 2.625
            // gives 411.43, and the int cast keeps 411.
            int adWidth = (int) (widthPixels / density);

            // The anchored adaptive size picks a banner height suited to that width in the current
            // orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            adView.setAdSize(adSize);

            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onClick(View view) {
        // Holds the exception from either More branch so one place after the if/else can log it.
        Exception exc;
        Log.e("Touch_ShareActivity", "onClick: file" + this.file);
        switch (view.getId()) {
            case R.id.back:
                // Only pendingUri is cleared here; AppSession is left as it is.
                ImageShareState.pendingUri = null;
                finish();
                return;
            case R.id.facebook:
                try {
                    // The stream is pendingUri, or, when there is none, the provider's URI for the
                    // file at lastName, as in the More case.
                    this.file = new File(Uri.parse(ImageShareState.lastName).getPath());
                    Intent fbIntent = new Intent("android.intent.action.SEND");
                    fbIntent.setType("image/*");
                    fbIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                    fbIntent.putExtra("android.intent.extra.STREAM", ImageShareState.pendingUri != null ? ImageShareState.pendingUri : FileProvider.getPathStrategy(this, getApplicationContext().getPackageName() + ".provider").getUriForFile(this.file));
                    // setPackage limits the intent to that one app, so if it is not installed
                    // startActivity throws and the catch shows the toast; any other failure in the
                    // try, such as the provider rejecting the path, shows the same toast.
                    fbIntent.setPackage("com.facebook.katana");
                    startActivity(fbIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.home:
                // With an ad ready, navigation moves into the ad's callback instead of happening
                // here.
                if (this.interstitialAd != null) {
                    this.interstitialAd.show(this);
                    this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the field means a later home tap takes the no-ad path.
                            Touch_ShareActivity.this.interstitialAd = null;
                            Intent intent = new Intent(Touch_ShareActivity.this, Touch_MainActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the task, so the main screen starts
                            // as its only activity and Back cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The boolean ToHome extra is set on every path to the main screen,
                            // the no-ad path below included.
                            intent.putExtra("ToHome", true);
                            Touch_ShareActivity.this.startActivity(intent);
                            ImageShareState.pendingUri = null;
                            Touch_ShareActivity.this.finish();
                            Log.e("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A show failure goes home as a dismissal does, so the tap is not
                            // lost.
                            onAdDismissedFullScreenContent();
                            Log.e("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.e("TAG", "The ad was shown.");
                        }
                    });
                    return;
                }
                // Same launch as after the ad is dismissed, used when no ad is ready.
                Intent intent = new Intent(this, Touch_MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("ToHome", true);
                startActivity(intent);
                ImageShareState.pendingUri = null;
                finish();
                return;
            case R.id.instagram:
                try {
                    this.file = new File(Uri.parse(ImageShareState.lastName).getPath());
                    Intent instagramIntent = new Intent("android.intent.action.SEND");
                    instagramIntent.setType("image/*");
                    instagramIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                    // As in the Facebook case.
                    instagramIntent.putExtra("android.intent.extra.STREAM", ImageShareState.pendingUri != null ? ImageShareState.pendingUri : FileProvider.getPathStrategy(this, getApplicationContext().getPackageName() + ".provider").getUriForFile(this.file));
                    // Targets the Instagram package; if it is missing, startActivity throws and
                    // the catch shows its toast.
                    instagramIntent.setPackage("com.instagram.android");
                    startActivity(instagramIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_sh_More:
                // With a pendingUri, that URI is the single stream of a plain SEND; otherwise the
                // file behind lastName goes through the provider as a one-item list.
                if (ImageShareState.pendingUri != null) {
                    try {
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("image/*");
                        shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                        shareIntent.putExtra("android.intent.extra.STREAM", ImageShareState.pendingUri);
                        // The chooser offers every app that accepts the intent; unlike the other
                        // buttons, failures here are logged, not shown as a toast.
                        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                        return;
                    } catch (Exception e) {
                        exc = e;
                    }
                } else {
                    try {
                        // lastName holds a file URI string, so the provider is given its path.
                        this.file = new File(Uri.parse(ImageShareState.lastName).getPath());
                        Intent moreIntent = new Intent("android.intent.action.SEND");
                        // The action set here replaces SEND, so this branch sends SEND_MULTIPLE,
                        // whose stream is a list.
                        moreIntent.setAction("android.intent.action.SEND_MULTIPLE");
                        moreIntent.setType("image/*");
                        moreIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
                        // The authority is the package name plus ".provider", for example
                        // "com.pelredex.touchretouch.objectremover.provider".
                        moreIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(Collections.singletonList(FileProvider.getPathStrategy(this, getApplicationContext().getPackageName() + ".provider").getUriForFile(this.file))));
                        startActivity(Intent.createChooser(moreIntent, "Share Image using"));
                        return;
                    } catch (Exception e) {
                        exc = e;
                    }
                }
                // Reached only when a More branch threw, since each success returns first; so exc
                // is always assigned by this point.
                exc.printStackTrace();
                Log.e("Touch_ShareActivity", "onClick: file_more_share" + exc.getMessage());
                return;
            // Same steps as the Facebook and Instagram cases, aimed at the WhatsApp package.
            case R.id.whatsapp:
                try {
                    this.file = new File(Uri.parse(ImageShareState.lastName).getPath());
                    Intent whatsappIntent = new Intent("android.intent.action.SEND");
                    whatsappIntent.setType("image/*");
                    whatsappIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                    whatsappIntent.putExtra("android.intent.extra.STREAM", ImageShareState.pendingUri != null ? ImageShareState.pendingUri : FileProvider.getPathStrategy(this, getApplicationContext().getPackageName() + ".provider").getUriForFile(this.file));
                    whatsappIntent.setPackage("com.whatsapp");
                    startActivity(whatsappIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Any other view id is ignored.
            default:
                return;
        }
    }
}
