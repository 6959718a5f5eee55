/*
 * Hosts the photo editing screen: it shows the picked image in a square frame, tints it with
 * preset color filters, hands a cropped snapshot to the adjust screen, and saves a cropped JPEG
 * before opening the share screen. Image data travels through static fields of ImageShareState:
 * lastPath supplies the source image, pendingBitmap carries the snapshot to and from the adjust
 * screen, and pendingUri and lastName carry the saved file onward. When the ad status is "1",
 * onCreate starts a banner and an interstitial request. The adjust and save actions show a loaded
 * interstitial first and run their work from its dismissal or show-failure callback; with no ad
 * loaded they run at once. Both actions use cropToContent to trim transparent margins from the
 * rendered views.
 */
package com.pelredex.touchretouch.objectremover.All_Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.retouch.BaseAdActivity;
import app.retouch.EffectAdapter;
import app.share.ImageShareState;
import com.pelredex.touchretouch.objectremover.All_Subfile.Touch_HorizontalList;
import com.pelredex.touchretouch.objectremover.R;
import app.effects.EffectFilters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the single click listener for the HlBack button, the effect and adjust tabs, save, the
 * main frame and all 23 effect thumbnails, dispatching on view id in onClick.
 */
public class Touch_Image_Edite extends BaseAdActivity implements View.OnClickListener {

    /**
     * Square container that the save action renders and crops; onCreate sets its size to display
     * width by display width.
     */
    public FrameLayout mainFrame;

    public Animation slideDown;

    /**
     * Shows the source image; each effect click replaces its color filter, and onActivityResult
     * replaces its bitmap with the one read back after the adjust screen.
     */
    public ImageView mainImage;

    public LinearLayout bottomBar;

    public Touch_HorizontalList effectList;

    /**
     * Hidden by the HlBack button and by the adjust action; this class never sets it visible.
     */
    public LinearLayout stickerPanel;

    /**
     * Effect thumbnails; onCreate gives each one the same filter that its click applies to
     * mainImage, so each thumbnail previews its result.
     */
    public ImageView effectOriginalView, effect1View, effect2View, effect3View, effect4View, effect5View, effect6View, effect7View, effect8View, effect9View, effect10View,
            effect11View, effect12View, effect13View, effect14View, effect15View, effect16View, effect17View, effect18View, effect19View, effect20View, effect21View, effect22View;

    public LinearLayout effectLayout;

    public LinearLayout overlayLayout;
    /**
     * View rendered and cropped into ImageShareState.pendingBitmap when the adjust action runs.
     */
    public FrameLayout uriToBitmap;

    /**
     * Null until a load succeeds, and null again after each dismissal or show failure; the adjust
     * and save actions branch on it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Both are set only when banner ads are enabled in onCreate and stay null otherwise.
     */
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Requests a new interstitial only while none is held; it is called after each dismissal so
     * that a later adjust or save can show an ad.
     */
    public static void loadInterstitialIfNeeded(Touch_Image_Edite activity) {
        if (activity.interstitialAd == null) {
            activity.loadInterstitialAd();
        }
    }

    /**
     * Requests an interstitial only when the ad status is "1" and an interstitial unit id exists.
     * The result arrives later through the callback, so interstitialAd stays null until then. On
     * failure the field is cleared and a new request is made a minute later, unless the screen is
     * destroyed by then.
     */
    public final void loadInterstitialAd() {
        if (getAdmobStatus().equals("1") && getAdmobInterstitial() != null) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            InterstitialAd.load(this, getAdmobInterstitial(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The interstitialAd reference will be null until
                    // an ad is loaded.
                    Touch_Image_Edite.this.interstitialAd = interstitialAd;
                    Log.e("SPE_Image_Edite", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.e("SPE_Image_Edite", "OnFailed Error" + loadAdError.getMessage());
                    // Clearing the field keeps the adjust and save actions on their no-ad path
                    // until a later load succeeds.
                    Touch_Image_Edite.this.interstitialAd = null;
                    retryInAMinute(Touch_Image_Edite.this::loadInterstitialAd);
                }
            });
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size and returns the smallest
     * sub-bitmap that holds every pixel with nonzero alpha. The view must be laid out, because a
     * zero width or height makes Bitmap.createBitmap throw. Example: for a 100 by 50 view whose
     * only visible pixels lie at x 10 to 19 and y 5 to 9, the result is 10 by 5, taken from (10,
     * 5).
     */
    public final Bitmap cropToContent(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing onto a fresh bitmap leaves every area the view does not paint fully transparent,
        // and the scan below treats such pixels as empty.
        view.draw(canvas);

        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = -1;
        int maxY = -1;

        // Reads each pixel one at a time with getPixel, so the cost grows with width times height;
        // a 1080 by 1080 frame takes about 1.17 million calls.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Check if pixel is not fully transparent
                if ((bitmap.getPixel(x, y) >> 24 & 0xFF) > 0) {
                    // Reaching here means the alpha is above zero. Shift binds tighter than &, so
                    // the test reads (pixel >> 24) & 0xFF. For 0x80FF0000 that gives 128, while
                    // the sign-extended shift alone would give -128.
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }

        // If no content is found, return null
        if (maxX < minX || maxY < minY) {
            // minX starts at the width and maxX at -1, so with no visible pixel the bounds never
            // cross and callers get null. saveBitmapToCache turns a null bitmap into a caught
            // exception and shows its failure toast.
            return null;
        }

        // Crop the bitmap to the bounding box of the content
        return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    /**
     * Finishes directly, without calling super.onBackPressed, after calling
     * AppSession.onBackPressed, and uses the fade pair as the closing transition.
     */
    @Override
    public void onBackPressed() {
        AppSession.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Routes the toolbar back icon through the same path as the system back button.
     */
    public class BackClickListener implements View.OnClickListener {
        public final Touch_Image_Edite activity;

        public BackClickListener(Touch_Image_Edite activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.onBackPressed();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes the sticker panel with the slide-down animation and brings the bottom bar
            // back.
            case R.id.HlBack:
                slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
                stickerPanel.setVisibility(View.GONE);
                stickerPanel.startAnimation(slideDown);
                bottomBar.setVisibility(View.VISIBLE);
                break;

            case R.id.effect:

                // Hides the overlay panel and shows the effect panel with its strip in its place.
                overlayLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.VISIBLE);

                effectList.setVisibility(View.VISIBLE);

                break;

            // Both branches do the same work: store a cropped snapshot of uriToBitmap, start
            // Touch_AdjustActivity with request code 1 and hide the three panels. When an ad is
            // loaded, that work waits for the ad to be dismissed or to fail to show.
            case R.id.ll_Adjust: {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when the ad is dismissed.
                            Touch_Image_Edite.this.interstitialAd = null;

                            ImageShareState.pendingBitmap = cropToContent(uriToBitmap);

                            // onActivityResult matches request code 1 to read the edited bitmap
                            // back.
                            startActivityForResult(new Intent(Touch_Image_Edite.this, Touch_AdjustActivity.class), 1);

                            overlayLayout.setVisibility(View.GONE);
                            effectLayout.setVisibility(View.GONE);
                            stickerPanel.setVisibility(View.GONE);

                            // Starts loading the next interstitial, because the field was just
                            // cleared and each loaded ad is shown once here.
                            loadInterstitialIfNeeded(Touch_Image_Edite.this);
                            Log.e("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when the ad failed to show full screen content: the adjust
                            // screen opens as on dismissal.
                            onAdDismissedFullScreenContent();

                            Log.e("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when the ad is shown.
                            Log.e("TAG", "The ad was shown.");

                        }
                    });
                } else {

                    ImageShareState.pendingBitmap = cropToContent(uriToBitmap);

                    startActivityForResult(new Intent(Touch_Image_Edite.this, Touch_AdjustActivity.class), 1);

                    overlayLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                }
            }
            break;

            // Save renders mainFrame, crops it and writes it. Only on success does it open the
            // share screen and finish; on failure the user stays here and sees the toast from
            // saveBitmapToCache.
            case R.id.save: {

                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when the ad is dismissed.
                            Touch_Image_Edite.this.interstitialAd = null;

                            // The share screen starts only once the file is written, and
                            // ImageShareState.pendingUri is set inside saveBitmapToCache. This
                            // activity then finishes, so back from the share screen does not
                            // return here.
                            if (saveBitmapToCache(cropToContent(mainFrame))) {
                                Intent share = new Intent(Touch_Image_Edite.this, Touch_ShareActivity.class);
                                startActivity(share);
                                finish();
                            }

                            loadInterstitialIfNeeded(Touch_Image_Edite.this);
                            Log.e("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when the ad failed to show full screen content: the save
                            // goes on as on dismissal.
                            onAdDismissedFullScreenContent();
                            Log.e("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when the ad is shown.
                            Log.e("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    if (saveBitmapToCache(cropToContent(mainFrame))) {
                        Intent share = new Intent(Touch_Image_Edite.this, Touch_ShareActivity.class);
                        startActivity(share);
                        finish();
                    }
                }

            }
            break;

            // Button efN calls EffectFilters.applyEffectN on mainImage, the same call onCreate
            // made on that button's thumbnail.
            case R.id.ef1:
                EffectFilters.applyEffect1(mainImage);
                break;
            case R.id.ef2:
                EffectFilters.applyEffect2(mainImage);
                break;
            case R.id.ef3:
                EffectFilters.applyEffect3(mainImage);
                break;
            case R.id.ef4:
                EffectFilters.applyEffect4(mainImage);
                break;
            case R.id.ef5:
                EffectFilters.applyEffect5(mainImage);
                break;
            case R.id.ef6:
                EffectFilters.applyEffect6(mainImage);
                break;
            case R.id.ef7:
                EffectFilters.applyEffect7(mainImage);
                break;
            case R.id.ef8:
                EffectFilters.applyEffect8(mainImage);
                break;
            case R.id.ef9:
                EffectFilters.applyEffect9(mainImage);
                break;
            case R.id.ef10:
                EffectFilters.applyEffect10(mainImage);
                break;
            case R.id.ef11:
                EffectFilters.applyEffect11(mainImage);
                break;
            case R.id.ef12:
                EffectFilters.applyEffect12(mainImage);
                break;
            case R.id.ef13:
                EffectFilters.applyEffect13(mainImage);
                break;
            case R.id.ef14:
                EffectFilters.applyEffect14(mainImage);
                break;
            case R.id.ef15:
                EffectFilters.applyEffect15(mainImage);
                break;
            case R.id.ef16:
                EffectFilters.applyEffect16(mainImage);
                break;
            case R.id.ef17:
                EffectFilters.applyEffect17(mainImage);
                break;
            case R.id.ef18:
                EffectFilters.applyEffect18(mainImage);
                break;
            case R.id.ef19:
                EffectFilters.applyEffect19(mainImage);
                break;
            case R.id.ef20:
                EffectFilters.applyEffect20(mainImage);
                break;
            case R.id.ef21:
                // The 4x5 matrix scales each channel by its diagonal entry with no offset, and
                // setColorFilter replaces any earlier filter. A red value of 200 becomes about
                // 239, green 200 about 134, blue 200 about 80, and alpha 255 about 185, so the
                // image turns partly see-through.
                mainImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.1953125f, 0, 0, 0, 0,
                        0, 0.671875f, 0, 0, 0,
                        0, 0, 0.3984375f, 0, 0,
                        0, 0, 0, 0.7265625f, 0
                }));
                break;
            // Uses the same color scaling as ef21, but alpha is multiplied by 1.8671875. Results
            // clamp at 255, so opaque pixels stay opaque while an alpha of 100 rises to about 187.
            case R.id.ef22:
                mainImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.1953125f, 0, 0, 0, 0,
                        0, 0.671875f, 0, 0, 0,
                        0, 0, 0.3984375f, 0, 0,
                        0, 0, 0, 1.8671875f, 0
                }));
                break;
            case R.id.ef_original:
                EffectFilters.applyOriginal(mainImage);
                break;

        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under TouchRetouch1 in external storage, then asks
     * the media scanner to index it. The name has one-second resolution (pattern yyyyMMdd_HHmmss),
     * so two saves in the same second use the same name and the later one overwrites. Returns
     * false, after a toast, when nothing could be written.
     */
    public final boolean saveBitmapToCache(Bitmap finalBitmap) {
        Log.v("TAG", "saveImageInCache is called");

        File file;

        // The target folder sits directly under the external storage root, not in a cache
        // directory, whatever the method name says.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();

        String location = "/TouchRetouch1";

        File myDir = new File(root + location);

        // The mkdirs result is ignored; if the folder cannot be made, opening the stream below
        // throws and the method returns false.
        myDir.mkdirs();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");

        Date date = new Date();

        String fileName = formatter.format(date) + ".jpeg";

        file = new File(myDir, fileName);

        file.renameTo(file);

        // fileUri and filePath name the same file; fileUri is only logged.
        String fileUri = "file://" + root + location + "/" + fileName;

        String filePath = root + location + "/" + fileName;

        // Both shared fields are set from this path before the write is tried, so they hold it
        // even if the write then fails.
        ImageShareState.lastName = String.valueOf(Uri.fromFile(new File(filePath)));

        ImageShareState.pendingUri = Uri.fromFile(new File(filePath));

        Log.d("cache uri=", fileUri);
        // try-with-resources closes the stream on both the success path and the exception path.
        try (OutputStream out = new FileOutputStream(file)) {

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    out);
            // Flushing before the scan requests pushes the JPEG bytes into the file first.
            out.flush();
            Uri pictureUri = Uri.fromFile(file);
            // Indexing is requested twice for the same file: once with the legacy scan broadcast
            // and once directly through MediaScannerConnection.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, pictureUri));

            MediaScannerConnection.scanFile(
                    Touch_Image_Edite.this,
                    new String[]{file.getPath()}, null,
                    new ScanCompletedListener(Touch_Image_Edite.this));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "The picture couldn't be saved.", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.touch_activity_image__edite);

        // The interstitial request starts before the layout is wired, so an ad may already be
        // loaded by the first tap on adjust or save.
        loadInterstitialAd();

        // The banner uses the same ad status check as the interstitial; when the check fails,
        // adContainer and adView stay null.
        if (getAdmobStatus().equals("1") && getAdmobBanner() != null) {
            adContainer = findViewById(R.id.adContainerView);
            adView = new AdView(this);
            adView.setAdUnitId(getAdmobBanner());
            adContainer.addView(adView);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            // Adaptive banners take their width in dp, so the pixel width is divided by density;
            // 1080 px at density 2.625 gives 411 after truncation.
            int adWidth = (int) (outMetrics.widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Touch_Image_Edite.this, adWidth);
            adView.setAdSize(adSize);

            adView.loadAd(adRequest);
        }

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener(this));

        Display display = getWindowManager().getDefaultDisplay();

        mainFrame = findViewById(R.id.FLmain);
        mainImage = findViewById(R.id.main_image);
        // Forces the frame square at the display width; on a display 1080 px wide it becomes 1080
        // by 1080, centered.
        mainFrame.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), display.getWidth(), Gravity.CENTER));

        // The source image is parsed from the URI string held in ImageShareState.lastPath.
        mainImage.setImageURI(Uri.parse(ImageShareState.lastPath));

        effectList = findViewById(R.id.effectlist);

        uriToBitmap = findViewById(R.id.uritobitmap);
        LinearLayout ll_Effect = findViewById(R.id.effect);
        ll_Effect.setOnClickListener(this);
        LinearLayout ll_Adjust = findViewById(R.id.ll_Adjust);
        ll_Adjust.setOnClickListener(this);

        bottomBar = findViewById(R.id.mc_tb);
        ImageView overlay = findViewById(R.id.frame);
        overlayLayout = findViewById(R.id.overlay_lin);
        Touch_HorizontalList overlayHl = findViewById(R.id.over_hl);
        SeekBar seekBar = findViewById(R.id.seek);

        effectLayout = findViewById(R.id.effect_lin);

        // onClick has no case for mainFrame, so its clicks pass through the switch with no effect.
        mainFrame.setOnClickListener(this);

        GridView stickerGrid = findViewById(R.id.HLSticker);
        stickerPanel = findViewById(R.id.llMainSticker);

        ImageView apply = findViewById(R.id.save);
        apply.setOnClickListener(this);

        ImageView cancel = findViewById(R.id.HlBack);
        cancel.setOnClickListener(this);

        effectOriginalView = findViewById(R.id.ef_original);
        effectOriginalView.setOnClickListener(this);

        effect1View = findViewById(R.id.ef1);
        effect1View.setOnClickListener(this);

        effect2View = findViewById(R.id.ef2);
        effect2View.setOnClickListener(this);

        effect3View = findViewById(R.id.ef3);
        effect3View.setOnClickListener(this);

        effect4View = findViewById(R.id.ef4);
        effect4View.setOnClickListener(this);

        effect5View = findViewById(R.id.ef5);
        effect5View.setOnClickListener(this);

        effect6View = findViewById(R.id.ef6);
        effect6View.setOnClickListener(this);

        effect7View = findViewById(R.id.ef7);
        effect7View.setOnClickListener(this);

        effect8View = findViewById(R.id.ef8);
        effect8View.setOnClickListener(this);

        effect9View = findViewById(R.id.ef9);
        effect9View.setOnClickListener(this);

        effect10View = findViewById(R.id.ef10);
        effect10View.setOnClickListener(this);

        effect11View = findViewById(R.id.ef11);
        effect11View.setOnClickListener(this);

        effect12View = findViewById(R.id.ef12);
        effect12View.setOnClickListener(this);

        effect13View = findViewById(R.id.ef13);
        effect13View.setOnClickListener(this);

        effect14View = findViewById(R.id.ef14);
        effect14View.setOnClickListener(this);

        effect15View = findViewById(R.id.ef15);
        effect15View.setOnClickListener(this);

        effect16View = findViewById(R.id.ef16);
        effect16View.setOnClickListener(this);

        effect17View = findViewById(R.id.ef17);
        effect17View.setOnClickListener(this);

        effect18View = findViewById(R.id.ef18);
        effect18View.setOnClickListener(this);

        effect19View = findViewById(R.id.ef19);
        effect19View.setOnClickListener(this);

        effect20View = findViewById(R.id.ef20);
        effect20View.setOnClickListener(this);

        effect21View = findViewById(R.id.ef21);
        effect21View.setOnClickListener(this);

        effect22View = findViewById(R.id.ef22);
        effect22View.setOnClickListener(this);

        // Each thumbnail gets the filter that its click puts on mainImage. ImageView keeps the
        // filter and applies it to drawables set later, so the picture assigned below still shows
        // filtered.
        EffectFilters.applyOriginal(effectOriginalView);
        EffectFilters.applyEffect1(effect1View);
        EffectFilters.applyEffect2(effect2View);
        EffectFilters.applyEffect3(effect3View);
        EffectFilters.applyEffect4(effect4View);
        EffectFilters.applyEffect5(effect5View);
        EffectFilters.applyEffect6(effect6View);
        EffectFilters.applyEffect7(effect7View);
        EffectFilters.applyEffect8(effect8View);
        EffectFilters.applyEffect9(effect9View);
        EffectFilters.applyEffect10(effect10View);
        EffectFilters.applyEffect11(effect11View);
        EffectFilters.applyEffect12(effect12View);
        EffectFilters.applyEffect13(effect13View);
        EffectFilters.applyEffect14(effect14View);
        EffectFilters.applyEffect15(effect15View);
        EffectFilters.applyEffect16(effect16View);
        EffectFilters.applyEffect17(effect17View);
        EffectFilters.applyEffect18(effect18View);
        EffectFilters.applyEffect19(effect19View);
        EffectFilters.applyEffect20(effect20View);
        effect21View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 0.7265625f, 0
        }));

        effect22View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 1.8671875f, 0
        }));

        // All 23 thumbnails show the same base picture, so only their filters tell them apart.
        effectOriginalView.setImageResource(R.drawable.pic);
        effect1View.setImageResource(R.drawable.pic);
        effect2View.setImageResource(R.drawable.pic);
        effect3View.setImageResource(R.drawable.pic);
        effect4View.setImageResource(R.drawable.pic);
        effect5View.setImageResource(R.drawable.pic);
        effect6View.setImageResource(R.drawable.pic);
        effect7View.setImageResource(R.drawable.pic);
        effect8View.setImageResource(R.drawable.pic);
        effect9View.setImageResource(R.drawable.pic);
        effect10View.setImageResource(R.drawable.pic);
        effect11View.setImageResource(R.drawable.pic);
        effect12View.setImageResource(R.drawable.pic);
        effect13View.setImageResource(R.drawable.pic);
        effect14View.setImageResource(R.drawable.pic);
        effect15View.setImageResource(R.drawable.pic);
        effect16View.setImageResource(R.drawable.pic);
        effect17View.setImageResource(R.drawable.pic);
        effect18View.setImageResource(R.drawable.pic);
        effect19View.setImageResource(R.drawable.pic);
        effect20View.setImageResource(R.drawable.pic);
        effect21View.setImageResource(R.drawable.pic);
        effect22View.setImageResource(R.drawable.pic);

        // The strip gets 17 entries of one drawable, which EffectAdapter receives in order, with
        // this activity as its context.
        ArrayList<Integer> effectDrawables = new ArrayList<>();

        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);
        effectDrawables.add(R.drawable.flower);

        EffectAdapter effectAdapter = new EffectAdapter(Touch_Image_Edite.this, effectDrawables);
        effectList.setAdapter(effectAdapter);
        // Taps in the strip go to EffectItemClickListener, which maps each position to a preset,
        // rather than to onClick.
        effectList.setOnItemClickListener(new EffectItemClickListener(this));

    }

    /**
     * Position 0 restores the original and position n applies effect n, matching the ef buttons; a
     * position with no branch changes nothing.
     */
    public class EffectItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        public final Touch_Image_Edite activity;

        public EffectItemClickListener(Touch_Image_Edite activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {


            if (position == 0) {
                EffectFilters.applyOriginal(activity.mainImage);
            }
            if (position == 1) {
                EffectFilters.applyEffect1(activity.mainImage);
            }
            if (position == 2) {
                EffectFilters.applyEffect2(activity.mainImage);
            }
            if (position == 3) {
                EffectFilters.applyEffect3(activity.mainImage);
            }
            if (position == 4) {
                EffectFilters.applyEffect4(activity.mainImage);
            }
            if (position == 5) {
                EffectFilters.applyEffect5(activity.mainImage);
            }
            if (position == 6) {
                EffectFilters.applyEffect6(activity.mainImage);
            }
            if (position == 7) {
                EffectFilters.applyEffect7(activity.mainImage);
            }
            if (position == 8) {
                EffectFilters.applyEffect8(activity.mainImage);
            }
            if (position == 9) {
                EffectFilters.applyEffect9(activity.mainImage);
            }
            if (position == 10) {
                EffectFilters.applyEffect10(activity.mainImage);
            }

            if (position == 11) {
                EffectFilters.applyEffect11(activity.mainImage);
            }
            if (position == 12) {
                EffectFilters.applyEffect12(activity.mainImage);
            }
            if (position == 13) {
                EffectFilters.applyEffect13(activity.mainImage);
            }
            if (position == 14) {
                EffectFilters.applyEffect14(activity.mainImage);
            }
            if (position == 15) {
                EffectFilters.applyEffect15(activity.mainImage);
            }
            if (position == 16) {
                EffectFilters.applyEffect16(activity.mainImage);
            }
            if (position == 17) {
                EffectFilters.applyEffect17(activity.mainImage);
            }
            if (position == 18) {
                EffectFilters.applyEffect18(activity.mainImage);
            }
            if (position == 19) {
                EffectFilters.applyEffect19(activity.mainImage);
            }
            if (position == 20) {
                EffectFilters.applyEffect20(activity.mainImage);
            }
        }
    }

    public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

        public ScanCompletedListener(Touch_Image_Edite activity) {
        }

        @Override
        public void onScanCompleted(String path, Uri uri){

        }
    }

    /**
     * Only request code 1, from the adjust action, is handled. resultCode and data are ignored,
     * and mainImage takes whatever ImageShareState.pendingBitmap holds, which is still the
     * outgoing snapshot if nothing replaced it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            {
                // A null pendingBitmap, as stored when the snapshot had no visible pixels, clears
                // the image.
                mainImage.setImageBitmap(ImageShareState.pendingBitmap);
            }
        }
    }

}
