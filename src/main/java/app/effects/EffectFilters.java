/*
 * Twenty static helpers each set one fixed 4x5 ColorMatrixColorFilter on the given ImageView, and
 * one helper clears it. Every call builds a new array and filter, and setColorFilter replaces any
 * earlier filter, so effects never stack: after several picks only the last one shows. No method
 * keeps state or touches the bitmap; only the way the view draws it changes. The alpha row is
 * always the identity, so transparency is never altered.
 */
package app.effects;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effects of the effects screen. Each matrix is 4x5, row-major, rows red, green, blue
 * and alpha, the fifth column an offset in 0..255; results are clamped to 0..255.
 */
public class EffectFilters {

    // The "original" effect: no filter at all.
    public static void applyOriginal(ImageView imageView) {
        // Needed because the other methods only replace the filter, so without this the last
        // effect would stay.
        imageView.clearColorFilter();
    }

    // Sepia: each channel is a warm-weighted mix of all three.
    public static void applyEffect1(ImageView imageView) {
        // White becomes red 344 and green 307, both clamped to 255, and blue 239, so highlights
        // turn cream.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    // Greyscale with the luminance weights, so brightness is kept.
    public static void applyEffect2(ImageView imageView) {
        // The weights in each row add up to 1.0, so grey 120 stays 120 and white stays 255.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    // Negative.
    public static void applyEffect3(ImageView imageView) {
        // 200 becomes 55 and 0 becomes 255.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0
        }));
    }

    // Warm: more red, less blue.
    public static void applyEffect4(ImageView imageView) {
        // White ends at (255, 255, 204) after clamping, and black gets red 10 from the offset.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.2f, 0, 0, 0, 10,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    // Cool: less red, more blue.
    public static void applyEffect5(ImageView imageView) {
        // Black becomes (0, 5, 15) and white becomes (204, 255, 255) after clamping.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.0f, 0, 0, 5,
                0, 0, 1.25f, 0, 15,
                0, 0, 0, 1, 0
        }));
    }

    // Brighter.
    public static void applyEffect6(ImageView imageView) {
        // 100 becomes 140, and every value from 215 up ends at 255.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 40,
                0, 0, 1, 0, 40,
                0, 0, 0, 1, 0
        }));
    }

    // Darker.
    public static void applyEffect7(ImageView imageView) {
        // 200 becomes 140 and white becomes about 178.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.7f, 0, 0, 0, 0,
                0, 0.7f, 0, 0, 0,
                0, 0, 0.7f, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    // High contrast around the middle grey.
    public static void applyEffect8(ImageView imageView) {
        // 128 is the fixed point because 1.5 × 128 − 64 = 128; 200 becomes 236, 50 becomes 11, and
        // values above about 213 clip to 255.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.5f, 0, 0, 0, -64,
                0, 1.5f, 0, 0, -64,
                0, 0, 1.5f, 0, -64,
                0, 0, 0, 1, 0
        }));
    }

    // Faded: low contrast, lifted blacks.
    public static void applyEffect9(ImageView imageView) {
        // The range is squeezed to 50..228: black becomes 50 and white about 228.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.7f, 0, 0, 0, 50,
                0, 0.7f, 0, 0, 50,
                0, 0, 0.7f, 0, 50,
                0, 0, 0, 1, 0
        }));
    }

    // Red and blue swapped.
    public static void applyEffect10(ImageView imageView) {
        // Pure red (255, 0, 0) shows as pure blue and pure blue as red.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    // Channels turned round: red from green, green from blue, blue from red.
    public static void applyEffect11(ImageView imageView) {
        // Pure green shows as red, pure blue as green and pure red as blue.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    // Red tint.
    public static void applyEffect12(ImageView imageView) {
        // Grey 200 becomes (255, 170, 170): red reaches 260 and clamps, and the other two are
        // scaled by 0.85.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, 60,
                0, 0.85f, 0, 0, 0,
                0, 0, 0.85f, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    // Green tint.
    public static void applyEffect13(ImageView imageView) {
        // Grey 100 becomes (85, 160, 85).
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.85f, 0, 0, 0, 0,
                0, 1, 0, 0, 60,
                0, 0, 0.85f, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    // Blue tint.
    public static void applyEffect14(ImageView imageView) {
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.85f, 0, 0, 0, 0,
                0, 0.85f, 0, 0, 0,
                0, 0, 1, 0, 60,
                0, 0, 0, 1, 0
        }));
    }

    // Black and white with extra contrast.
    public static void applyEffect15(ImageView imageView) {
        // The weights add up to 2.0 and the offset is −128, so grey v becomes 2v − 128: 64 and
        // below turn black, 192 and above turn white, and 128 stays.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.45f, 1.4f, 0.15f, 0, -128,
                0.45f, 1.4f, 0.15f, 0, -128,
                0.45f, 1.4f, 0.15f, 0, -128,
                0, 0, 0, 1, 0
        }));
    }

    // Vivid: each channel pushed away from the other two.
    public static void applyEffect16(ImageView imageView) {
        // The weights add up to 1.0, so greys keep their value, while (200, 100, 100) becomes
        // (255, 70, 70).
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.6f, -0.3f, -0.3f, 0, 0,
                -0.3f, 1.6f, -0.3f, 0, 0,
                -0.3f, -0.3f, 1.6f, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    // Vintage: desaturated, yellowed and a little faded.
    public static void applyEffect17(ImageView imageView) {
        // White becomes about (255, 255, 230) and black becomes (20, 10, 0), so both ends lean
        // yellow.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.6f, 0.3f, 0.1f, 0, 20,
                0.2f, 0.7f, 0.1f, 0, 10,
                0.2f, 0.3f, 0.4f, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    // Cyan tone: grey picture coloured green-blue.
    public static void applyEffect18(ImageView imageView) {
        // White becomes about (128, 255, 255) after clamping, and black becomes (0, 20, 30).
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.1f, 0.35f, 0.05f, 0, 0,
                0.2f, 0.65f, 0.1f, 0, 20,
                0.25f, 0.8f, 0.1f, 0, 30,
                0, 0, 0, 1, 0
        }));
    }

    // Purple: red and blue raised, green lowered.
    public static void applyEffect19(ImageView imageView) {
        // Grey 100 becomes (140, 75, 150), and white clamps to about (255, 191, 255).
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.1f, 0, 0.1f, 0, 20,
                0, 0.75f, 0, 0, 0,
                0.1f, 0, 1.1f, 0, 30,
                0, 0, 0, 1, 0
        }));
    }

    // Grey negative: light parts dark and dark parts light, without colour.
    public static void applyEffect20(ImageView imageView) {
        // The weights add up to −1.0 and the offset is 255, so each pixel goes to its luminance
        // grey and then to 255 minus that: white becomes 0 and black becomes 255.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                -0.213f, -0.715f, -0.072f, 0, 255,
                -0.213f, -0.715f, -0.072f, 0, 255,
                -0.213f, -0.715f, -0.072f, 0, 255,
                0, 0, 0, 1, 0
        }));
    }
}
