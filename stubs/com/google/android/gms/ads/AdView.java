package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's banner view; shows and loads nothing. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    // Nothing is ever loaded, so the unit id and size are not kept.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    // Nothing is loaded, so the banner takes no room in its container.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    // Banners are not served by the stand-in, so a load request does nothing.
    public void loadAd(AdRequest request) {
    }
}
