/*
 * Two static resets for ImageShareState. clear nulls all four fields, while onBackPressed nulls
 * only the bitmap, so the URI, path and name stay set after the effects screen is left.
 */
package com.pelredex.touchretouch.objectremover.All_Activity;

import app.share.ImageShareState;

/**
 * The edit session's state lives in ImageShareState; this drops it when a screen is left.
 */
public class AppSession {

    // Share screen Back: the picture is done with, so nothing of it is kept for a later share.
    public static void clear() {
        ImageShareState.pendingUri = null;
        ImageShareState.pendingBitmap = null;
        ImageShareState.lastPath = null;
        ImageShareState.lastName = null;
    }

    // Effects screen Back: only the adjusted bitmap that screen made is dropped.
    public static void onBackPressed() {
        ImageShareState.pendingBitmap = null;
    }
}
