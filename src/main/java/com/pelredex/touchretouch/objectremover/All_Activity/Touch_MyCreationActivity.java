/*
 * Lists the images saved in the TouchRetouch1 folder on external storage in a two-column grid,
 * sorted by path in descending order. When the ad status is "1", it also loads an adaptive banner
 * and an interstitial. imagePaths is a static list that onCreate clears and refills and then hands
 * to CreationAdapter, so the adapter reads the same list object. A failed interstitial load is
 * retried a minute later, and loadAdIfMissing reloads when no ad is held.
 */
package com.pelredex.touchretouch.objectremover.All_Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelredex.touchretouch.objectremover.R;

import adapter.CreationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import app.retouch.BaseAdActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Touch_MyCreationActivity extends BaseAdActivity implements CreationAdapter.Callback {

    /**
     * Static, so it outlives each screen instance. onCreate clears it before scanning so that
     * entries from an earlier visit are not repeated.
     */
    public static ArrayList<String> imagePaths = new ArrayList<String>();
    public RecyclerView recyclerView;
    public CreationAdapter adapter;

    /**
     * Null until a load succeeds, and set back to null when a load fails.
     */
    public InterstitialAd interstitialAd;
    public String folderName;
    public AdView adView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touch_activity_my_creation);

        loadInterstitialAd();

        // The banner is built only when ads are on and a banner unit id exists. adView must be
        // created and attached before loadBanner, which uses it.
        if (getAdmobStatus().equals("1") && getAdmobBanner() != null) {
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId(getAdmobBanner());
            adContainerView.addView(adView);
            loadBanner();
        }

        folderName = "TouchRetouch1";

        findViewById(R.id.llBackBtn).setOnClickListener(new BackButtonListener());

        imagePaths.clear();

        File folder = new File(Environment.getExternalStorageDirectory() + "/" + folderName);
        File[] files;
        // listFiles() can return null (for example on an I/O error), so the null check guards the
        // loop as well as isDirectory().
        if (folder.isDirectory() && (files = folder.listFiles()) != null) {
            // Walks the files from last to first, but the sort below decides the final order.
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();

                File imageFile = new File(path);
                Log.d("" + imageFile.length(), "" + imageFile.length());
                // A file of 1024 bytes or less is only logged and left out of the list. The file
                // itself stays on disk.
                if (imageFile.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else {
                    imagePaths.add(path);
                }

                System.out.println(path);
            }
            // Sorting ascending and then reversing gives descending path order. For example,
            // a.jpg, c.jpg, b.jpg becomes c.jpg, b.jpg, a.jpg.
            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);
        } else {
            System.out.println("Empty Folder");
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_mycreation);
        recyclerView.setHasFixedSize(true);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        Log.println(Log.ASSERT, "fdrssfdsf", "" + imagePaths.size());

        // This activity is passed both as the context and as the adapter's Callback.
        adapter = new CreationAdapter(this, this, imagePaths);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Starts a load only when no interstitial is held, so a ready ad is not discarded.
     */
    public static void loadAdIfMissing(Touch_MyCreationActivity activity) {
        if (activity.interstitialAd == null) {
            activity.loadInterstitialAd();
        }
    }

    /**
     * On load failure this retries a minute later, unless the screen is destroyed by then.
     */
    public final void loadInterstitialAd() {
        if (getAdmobStatus().equals("1") && getAdmobInterstitial() != null) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            InterstitialAd.load(this, getAdmobInterstitial(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                            // The retry calls this same method, so the ad-status and unit-id
                            // checks are applied again a minute later.
                            retryInAMinute(Touch_MyCreationActivity.this::loadInterstitialAd);
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                    });
        }
    }

    private void loadBanner() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px
        // at density 2.75 gives 392.7, which is truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get the adaptive ad size for that width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set the ad size on the ad view and load the ad.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    public class BackButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Closes this screen and returns to whichever activity started it.
            finish();
        }
    }

    public class ExitDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Cancels whichever dialog invoked this listener.
            dialog.cancel();
        }
    }


}
