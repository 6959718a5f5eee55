/*
 * Wraps a ColorMatrix in a ColorMatrixColorFilter and sets it on a Paint, replacing any filter the
 * paint had.
 */
package app.retouch;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public final class ColorMatrixHelper {

    public static void applyColorMatrix(ColorMatrix colorMatrix, Paint paint) {
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

}
