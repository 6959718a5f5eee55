package com.google.android.gms.ads;

/** Stand-in for the ad SDK's video controller (obfuscated name d_2); the stand-in native ad plays no video, so no event is ever sent. */
public class d_2 {
    public a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** The video event callbacks. */
    public abstract static class a_2 {
        // Ended.
        public abstract void a();

        // Muted or unmuted.
        public abstract void b(boolean muted);

        // Paused.
        public abstract void c();

        // Playing.
        public abstract void d();

        // Started.
        public abstract void e();
    }
}
