package ads;

import android.content.Context;
import android.os.RemoteException;

import internal.AdRequestData;
import internal.AdRequestParcelFactory;

/** Stand-in for the ad SDK's native-ad loader: the built loader (c), its context (b) and the request factory (a). */
public class AdLoader {
    public final AdRequestParcelFactory a;
    public final Context b;
    public final Delegate c;

    public AdLoader(Context context, Delegate loader, AdRequestParcelFactory factory) {
        this.a = factory;
        this.b = context;
        this.c = loader;
    }

    /** What a built loader does; NoOpAdLoader is the one used when building fails. */
    public interface Delegate {
        void loadAd(AdRequestData request) throws RemoteException;
    }
}
