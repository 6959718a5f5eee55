package com.android.volley.toolbox;

/** Stand-in for Volley's DiskBasedCache: stores nothing (the cache dispatcher passes every request on). */
public class DiskBasedCache {
    public DiskBasedCache(CacheDirSupplier directory) {
    }
}
