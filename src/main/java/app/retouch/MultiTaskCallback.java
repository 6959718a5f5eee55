/*
 * One class serving several callback interfaces. The constructor chosen fixes kind, which picks
 * the role, and target holds the object that role works on. a stores the home screen's native ad
 * (kind 0), resumes the splash after the ads-config request fails (kind 1), or, for any other
 * kind, groups cursor rows into a map by event id. d runs an event store cleanup for kind 2 and
 * reschedules active transport contexts otherwise, while b, c and e forward to their targets.
 */
package app.retouch;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Response;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_SplashScreenActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class MultiTaskCallback implements NativeAd.OnNativeAdLoadedListener, Response.ErrorListener, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, AnalyticsEventLogger, Deferred.DeferredHandler, Continuation {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;
    /**
     * The object the role acts on; its type follows kind, e.g. the Map for kind 5 and the
     * CountDownLatch for kind 8.
     */
    public final Object target;

    @Override
    public Object a(Object target) {
        switch (this.kind) {
            case 0: {
                // The home screen's native ad: kept so onDestroy can release it.
                Touch_MainActivity activity = (Touch_MainActivity) this.target;
                activity.nativeAd = (NativeAd) target;
                // Attaches a video lifecycle logger to the ad's controller, so playback events are
                // logged under the home screen's tag.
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
        // Kinds other than 0 and 1 reach this loop; the Map constructor sets kind 5 for this role.
        Map metadataIndex = (Map) this.target;
        Cursor cursor = (Cursor) target;
        // Each row adds a Metadata entry, built from columns 1 and 2, under the event id in column
        // 0. For example, rows (7,a,x), (7,b,y) and (9,c,z) map 7 to a set of two entries and 9 to
        // a set of one. A new set is created on an id's first row.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set currentSet = (Set) metadataIndex.get(eventId);
            if (currentSet == null) {
                currentSet = new HashSet();
                metadataIndex.put(eventId, currentSet);
            }
            currentSet.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    @Override
    public void b(Provider provider) {
        // The kind 7 string is passed on once the provider delivers the native component.
        String value = (String) this.target;
        ((CrashlyticsNativeComponent) provider.get()).a(value);
    }

    /**
     * Forwards each event name and its parameter bundle to the logger held by the proxy in target.
     */
    @Override
    public void c(String str, Bundle bundle) {
        ((AnalyticsDeferredProxy) this.target).analyticsEventLogger.c(str, bundle);
    }

    @Override
    public Object d() {
        // Only kind 2 is checked. Every other kind is read as holding a WorkInitializer, and the
        // cast fails when it holds something else.
        switch (this.kind) {
            case 2:
                return ((EventStore) this.target).cleanUp();
            default:
                WorkInitializer initializer = (WorkInitializer) this.target;
                // Each context the store reports as active is handed to the scheduler with the
                // value 1.
                for (TransportContext context : initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
        }
    }

    @Override
    public Object e(Task input) {
        // Counts the latch down once per completed task, success or failure, so a thread waiting
        // on it is released; it always returns null.
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        countDownLatch.countDown();
        return null;
    }

    /**
     * The constructors set kinds 0, 1, 2, 3, 5, 6, 7 and 8; none sets 4.
     */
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

    public MultiTaskCallback(AnalyticsDeferredProxy proxy) {
        this.kind = 6;
        this.target = proxy;
    }

    public MultiTaskCallback(WorkInitializer initializer) {
        this.kind = 3;
        this.target = initializer;
    }

    public MultiTaskCallback(EventStore store) {
        this.kind = 2;
        this.target = store;
    }
}
