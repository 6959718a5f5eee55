/*
 * A Gallery subclass whose only change is a zero animation duration, so a tapped item settles at
 * once; measuring, layout and reporting taps all come from Gallery itself.
 */
package com.pelredex.touchretouch.objectremover.All_Subfile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The effect and overlay strips: a horizontal row of adapter views whose tapped position reaches
 * the OnItemClickListener. The framework Gallery already lays out and reports taps that way.
 */
public class Touch_HorizontalList extends Gallery {

    public Touch_HorizontalList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tapped row snaps to the centre at once: an animated scroll re-posts itself until the
        // clock moves on, and under Robolectric the clock stands still while the looper idles.
        setAnimationDuration(0);
    }
}
