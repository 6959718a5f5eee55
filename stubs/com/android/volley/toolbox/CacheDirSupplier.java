package com.android.volley.toolbox;

import android.content.Context;

/** Stand-in for the cache-directory supplier (unnamed in Volley) that its DiskBasedCache is given; the stand-in cache stores nothing, so nothing asks it. */
public class CacheDirSupplier {
    public CacheDirSupplier(Context context) {
    }
}
