package app.retouch;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Response;
import com.google.android.gms.ads.nativead.NativeAd;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_SplashScreenActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import s5.o0_2;

/**
 * Serves several callback interfaces. The constructor used sets kind and the type of target, and
 * each method casts target to the type it expects.
 */
public final class MultiTaskCallback implements NativeAd.OnNativeAdLoadedListener, Response.ErrorListener, v2.b_2.a_2, u2.o_2.b_2, q5.a_2, i6.a_2.a_3, d4.a_2 {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;
    public final Object target;

    @Override
    public Object a(Object target) {
        switch (this.kind) {
            case 0: {
                // The home screen's native ad: kept so onDestroy can release it.
                Touch_MainActivity activity = (Touch_MainActivity) this.target;
                activity.nativeAd = (NativeAd) target;
                activity.nativeAd.getVideoController().setVideoLifecycleCallbacks(new VideoLogCallback(activity));
                return null;
            }
            case 1: {
                // The ads-config request failed: go on with whatever settings are stored.
                Log.e("SplashScreenActivity", "ads config: " + target);
                ((Touch_SplashScreenActivity) this.target).loadInterstitialAd();
                return null;
            }
        }
        // Groups cursor rows by column 0. Each distinct long key gets one set, created the first
        // time the key appears, holding an entry built from columns 1 and 2.
        Map target1 = (Map) this.target;
        Cursor target2 = (Cursor) target;
        m2.a_2 queue = u2.o_2.q;
        while (target2.moveToNext()) {
            long target3 = target2.getLong(0);
            Set target4 = (Set) target1.get(target3);
            if (target4 == null) {
                target4 = new HashSet();
                // The key is boxed to Long, so later lookups in this map need Long keys.
                target1.put(target3, target4);
            }
            target4.add(new u2.o_2.c_2(target2.getString(1), target2.getString(2), null));
        }
        return null;
    }

    @Override
    public void b(i6.b_2 target) {
        String value = (String) this.target;
        ((p5.a_2) target.get()).a(value);
    }

    @Override
    public void c(String str, Bundle bundle) {
        ((o5.b_2) this.target).b.c(str, bundle);
    }

    @Override
    public Object d() {
        // Only kind 2 is checked. Every other kind is read as holding a t2.k_2, and the cast fails
        // when it holds something else.
        switch (this.kind) {
            case 2:
                return ((u2.c_2) this.target).c();
            default:
                t2.k_2 source = (t2.k_2) this.target;
                for (p2.h_2 element : source.b.i()) {
                    source.c.a(element, 1);
                }
                return null;
        }
    }

    @Override
    public Object e(d4.g_2 input) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = o0_2.a;
        // The input is ignored; each call lowers the latch count by one.
        countDownLatch.countDown();
        return null;
    }

    public MultiTaskCallback(Touch_MainActivity touch_MainActivity) {
        this.kind = 0;
        this.target = touch_MainActivity;
    }

    public MultiTaskCallback(Touch_SplashScreenActivity touch_SplashScreenActivity) {
        this.kind = 1;
        this.target = touch_SplashScreenActivity;
    }

    public MultiTaskCallback(String str) {
        this.kind = 7;
        this.target = str;
    }

    public MultiTaskCallback(Map map) {
        this.kind = 5;
        this.target = map;
    }

    public MultiTaskCallback(CountDownLatch countDownLatch) {
        this.kind = 8;
        this.target = countDownLatch;
    }

    public MultiTaskCallback(o5.b_2 target) {
        this.kind = 6;
        this.target = target;
    }

    public MultiTaskCallback(t2.k_2 target) {
        this.kind = 3;
        this.target = target;
    }

    public MultiTaskCallback(u2.c_2 target) {
        this.kind = 2;
        this.target = target;
    }
}
