/*
 * Declares the callback that receives a result as a CallbackPayload, or as a plain object value.
 */
package app.callback;

import androidx.annotation.RecentlyNonNull;

import app.payload.CallbackPayload;

public abstract class ResultCallback {
    public abstract void onResult(@RecentlyNonNull CallbackPayload callbackResult);
    public abstract void onValue(@RecentlyNonNull Object value);
}
