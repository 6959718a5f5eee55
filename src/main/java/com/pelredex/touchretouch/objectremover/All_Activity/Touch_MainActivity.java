/*
 * Runs the home screen. When the ad status is "1", it loads a native ad and an interstitial. It
 * asks for whichever camera and storage permissions are missing and wires the buttons. Each
 * gallery button opens a system image chooser under request code 301, after showing the loaded
 * interstitial if there is one. onActivityResult passes the chosen URI to
 * Touch_TouchRetouchActivity and closes this screen. The interstitialAd field is shared by the
 * load callback, the click handlers and loadAdIfMissing: null means no ad is ready.
 */
package com.pelredex.touchretouch.objectremover.All_Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.pelredex.touchretouch.objectremover.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.AdLoaderBuilderCreator;
import com.google.android.gms.ads.internal.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.internal.AdLogger;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdRequestDataBuilder;
import com.google.android.gms.ads.internal.AdRequestParcelFactory;
import com.google.android.gms.ads.internal.ClientApiFactory;
import com.google.android.gms.ads.internal.ClientRegistry;
import com.google.android.gms.ads.internal.MediationAdapterCreator;
import com.google.android.gms.ads.internal.NativeAdOptionsParcel;
import com.google.android.gms.ads.internal.NoOpAdLoader;
import com.google.android.gms.ads.internal.NoOpAdLoaderBuilder;
import com.google.android.gms.ads.internal.UnifiedNativeAdListenerWrapper;
import com.google.android.gms.ads.internal.VideoOptionsParcel;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.retouch.AdLogListener;
import app.retouch.BaseAdActivity;
import app.retouch.DismissClickListener;
import app.retouch.InterstitialClickListener;
import app.retouch.MainDialogClickListener;
import app.retouch.MultiTaskCallback;
import app.retouch.RateAppClickListener;
import app.share.ImageShareState;
import androidx.core.app.PermissionResultTask;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Home screen. It loads a native ad and an interstitial, asks for storage and camera permissions,
 * and opens the image picker from three buttons that differ only in ImageShareState.requestCode.
 */
public class Touch_MainActivity extends BaseAdActivity implements View.OnClickListener {
    public static final int DEFAULT_RESULT = 0;

    /**
     * Destroyed in onDestroy when non-null.
     */
    public NativeAd nativeAd;

    /**
     * The load callback sets this field and a load failure clears it. A dismissal clears it before
     * a reload, so each loaded ad is shown at most once.
     */
    public InterstitialAd interstitialAd;

    /**
     * Assigned at the end of onCreate. Only the GalleryBtn branch of onClick logs through it.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * super is not called, so Back never closes the screen directly. It only opens this
     * confirmation dialog, and the Yes listener receives this activity.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The builder's AlertParams are filled in directly. create() reads these fields to build
        // the dialog, so they must be set before create() is called.
        AlertController.AlertParams alertParams = builder.P;
        alertParams.mTitle = "Exit?";
        alertParams.mMessage = "Do you want to Exit? ";

        alertParams.mNegativeButtonText = "No";
        alertParams.mNegativeButtonListener = DismissClickListener.INSTANCE;
        alertParams.mPositiveButtonText = "Yes";
        alertParams.mPositiveButtonListener = new MainDialogClickListener(this);
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touch_activity_main);

        // The whole native-ad block runs only when the ad status string equals "1".
        if (getAdmobStatus().equals("1")) {
            // Reads the native unit id stored under ADMOB_NATIVE in the "sharedPrefs" file,
            // passing an empty string as the default.
            if(getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("ADMOB_NATIVE","")!=null){
                String ADMOB_NATIVE=getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("ADMOB_NATIVE","");

                // Build the native ad loader and load an ad with a registered test device
                ClientApiFactory clientApi = ClientRegistry.instance.clientApi;
                MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
                // Fails fast with a NullPointerException if the registry holds no client API,
                // before any loader is built.
                Objects.requireNonNull(clientApi);
                AdLoaderBuilderDelegate builder = new AdLoaderBuilderCreator(clientApi, this, ADMOB_NATIVE, adapterCreator).create(this, false);
                // Loaded native ads are delivered to this callback, which receives this activity.
                MultiTaskCallback nativeAdLoadedListener = new MultiTaskCallback(this);
                // Each builder step catches RemoteException on its own and only logs it. A failed
                // listener or option therefore does not stop the load.
                try {
                    builder.setUnifiedNativeAdListener(new UnifiedNativeAdListenerWrapper(nativeAdLoadedListener));
                } catch (RemoteException e) {
                    AdLogger.warn("Failed to add google native ad listener", e);
                }
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // With startMuted false, native video ads start with sound.
                videoOptionsBuilder.startMuted = false;
                VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
                try {
                    // The video options are wrapped into the native options parcel that is sent to
                    // the builder.
                    builder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0));
                } catch (RemoteException e) {
                    AdLogger.warn("Failed to specify native ad options", e);
                }

                // Ad lifecycle events go through this listener, which receives this activity.
                AdLogListener adLogListener = new AdLogListener(this);
                try {
                    builder.setAdListener(new AdListenerWrapper(adLogListener));
                } catch (RemoteException e) {
                    AdLogger.warn("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    // If build() throws, a NoOpAdLoader is used instead, so adLoader is always
                    // assigned and the loadAd call below still has an object to call.
                    adLoader = new AdLoader(this, builder.build(), AdRequestParcelFactory.INSTANCE);
                } catch (RemoteException e) {
                    AdLogger.error("Failed to build AdLoader.", e);
                    NoOpAdLoaderBuilder noOpBuilder = new NoOpAdLoaderBuilder();
                    adLoader = new AdLoader(this, new NoOpAdLoader(noOpBuilder), AdRequestParcelFactory.INSTANCE);
                }
                AdRequestDataBuilder requestDataBuilder = new AdRequestDataBuilder();
                // Registers one test device id on the request data before the data is frozen into
                // AdRequestData.
                requestDataBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequestData requestData = new AdRequestData(requestDataBuilder);
                try {
                    // The loader's request factory turns the context and request data into the
                    // request it sends. A RemoteException is only logged, and the screen carries
                    // on without a native ad.
                    adLoader.loader.loadAd(adLoader.requestFactory.create(adLoader.context, requestData));
                } catch (RemoteException e) {
                    AdLogger.error("Failed to load ad.", e);
                }
            }
        }
        // Runs whether or not the native block ran, because loadInterstitialAd checks the ad
        // status itself.
        loadInterstitialAd();

        // Runtime permission checks run only on API 23 and above. Below that, nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCamera = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
            int permissionWriteSDcard = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            int permissionReadSDcard = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");

            // Collects only the missing permissions, in the order write, camera, read. For
            // example, if only the camera is denied, par becomes [CAMERA].
            List<String> permissions = new ArrayList<String>();
            if (permissionWriteSDcard != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.CAMERA");
            }
            if (permissionReadSDcard != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }

            // When every permission is already granted, no request is made and no toast appears
            // later.
            if (!permissions.isEmpty()) {
                String[] par = permissions.toArray(new String[permissions.size()]);
                // Every entry is one of the three literal names added above, so this check cannot
                // throw here.
                for (int i = 0; i < par.length; i++) {
                    if (TextUtils.isEmpty(par[i])) {
                        throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(par) + " must not contain null or empty values");
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 1011 is the one onRequestPermissionsResult matches to show its
                    // toast.
                    this.requestPermissions(par, 1011);
                } else {
                    int requestCode = 1011;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new PermissionResultTask(par, this, requestCode));
                }
            }

        }

        ((ImageView) findViewById(R.id.GalleryBtn)).setOnClickListener(this);

        ((ImageView) findViewById(R.id.GalleryBtn1)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.GalleryBtn2)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.album)).setOnClickListener(new InterstitialClickListener(this));
        ((ImageView) findViewById(R.id.rate)).setOnClickListener(new RateAppClickListener(this));


        // Listeners are set above, but click events only arrive after onCreate returns, so this
        // field is set before GalleryBtn logs through it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Starts an asynchronous load only when the ad status is "1" and an interstitial unit id
     * exists. The result arrives in the callbacks, which set or clear interstitialAd. After a
     * failure, no retry is made until loadAdIfMissing runs.
     */
    public final void loadInterstitialAd() {
        if (getAdmobStatus().equals("1") && getAdmobInterstitial() != null) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // The request is built from a default builder with no extra targeting.
            AdRequest adRequest = new AdRequest(requestBuilder);
            InterstitialAd.load(this, getAdmobInterstitial(), adRequest,
                    new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd12) {
                            interstitialAd = interstitialAd12;
                            Log.e("Touch_MainActivity", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("Touch_MainActivity", "OnFailed Error" + loadAdError.getMessage());
                            // Clearing the field makes the gallery buttons open the chooser
                            // directly.
                            interstitialAd = null;
                        }
                    });
        }
    }

    /**
     * Request code for the image chooser. onActivityResult acts only on results that carry it.
     */
    private static final int Galery_Cam_Code = 301;

    @Override
    public void onClick(View v) {
        // Each gallery button sets ImageShareState.requestCode to 1, 2 or 3 before opening the picker.
        // The picker opens after the ad is dismissed, or at once when no ad is loaded.
        switch (v.getId()) {
            case R.id.GalleryBtn:
                Bundle bundle = new Bundle();
                // Parameters for the Firebase "select_content" event. Only this button logs an
                // event, and it does so before any ad or chooser is shown.
                bundle.putString("item_id", "objectremove");
                bundle.putString("item_name", "objectremove");
                bundle.putString("content_type", "image");

                FirebaseAnalytics analytics = firebaseAnalytics;

                analytics.eventLogger.logEvent(null, "select_content", bundle, false, true, null);

                if (interstitialAd != null) {
                    // The callback is attached right after show(). The picker opens on dismissal
                    // or on a failed show.
                    interstitialAd.show(this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The field is cleared first, so loadAdIfMissing below sees null and
                            // starts a new load, and this ad is not shown again.
                            interstitialAd = null;
                            ImageShareState.requestCode = 1;
                            Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            photoPickerIntent.setType("image/*");
                            // The chooser's result returns under Galery_Cam_Code, and
                            // ImageShareState.requestCode (set to 1 just above) records which
                            // button led here.
                            startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.open_title)), Galery_Cam_Code);
                            loadAdIfMissing(Touch_MainActivity.this);
                            Log.e("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The picker opens as on dismissal, so the tap is not lost.
                            onAdDismissedFullScreenContent();
                            Log.e("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.e("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    // With no ad ready, the same chooser opens at once with requestCode 1.
                    ImageShareState.requestCode = 1;
                    Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.open_title)), Galery_Cam_Code);
                }

                break;
            // Same flow as GalleryBtn but with requestCode 2 and no analytics event.
            case R.id.GalleryBtn1:
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            interstitialAd = null;
                            ImageShareState.requestCode = 2;
                            Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            photoPickerIntent.setType("image/*");
                            startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.open_title)), Galery_Cam_Code);
                            loadAdIfMissing(Touch_MainActivity.this);
                            Log.e("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The picker opens as on dismissal, so the tap is not lost.
                            onAdDismissedFullScreenContent();
                            Log.e("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.e("TAG", "The ad was shown.");

                        }
                    });
                } else {
                    ImageShareState.requestCode = 2;
                    Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.open_title)), Galery_Cam_Code);
                }

                break;
            // Same flow again with requestCode 3 and no analytics event.
            case R.id.GalleryBtn2:
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            interstitialAd = null;
                            ImageShareState.requestCode = 3;
                            Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            photoPickerIntent.setType("image/*");
                            startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.open_title)), Galery_Cam_Code);
                            loadAdIfMissing(Touch_MainActivity.this);
                            Log.e("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The picker opens as on dismissal, so the tap is not lost.
                            onAdDismissedFullScreenContent();
                            Log.e("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.e("TAG", "The ad was shown.");


                        }
                    });
                } else {
                    ImageShareState.requestCode = 3;
                    Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.open_title)), Galery_Cam_Code);
                }


                break;

        }
    }

    /**
     * Loads a new interstitial only when none is held, so an ad that is already loaded is never
     * replaced.
     */
    public static void loadAdIfMissing(Touch_MainActivity frm) {
        if (frm.interstitialAd == null) {
            frm.loadInterstitialAd();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image URI goes to the editor, and this screen finishes so Back does not
        // return to it.
        if (requestCode == Galery_Cam_Code) {
            // A cancelled chooser leaves this screen open. Only RESULT_OK hands the image URI to
            // the editor.
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, Touch_TouchRetouchActivity.class);
                intent.setData(data.getData());
                startActivity(intent);
                finish();
            }
        }

    }

    @Override
    public void onDestroy() {
        // The native ad is released here if one was ever set, before the activity is torn down.
        NativeAd ad = nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1011) {

            String string = "All Permission Denied";
            // Only the first result picks the message. For example, [GRANTED, DENIED] shows "All
            // Permission Granted", and an empty array (an interrupted request) shows the denied
            // text.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                string = "All Permission Granted";
            }

            Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
        }
    }
}
