// Stands in for the native retouch engine (a native library that can't be had here). It keeps the
// picture's history and removes a marked area by filling it from the pixels around it.
package com.advasoft.touchretouch;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class TouchRetouchLib {

    // Every step of the picture; index points at the one shown.
    public static ArrayList<Bitmap> history = new ArrayList<>();
    public static int index = -1;

    public static void OpenImage(Bitmap picture) {
        history.clear();
        history.add(picture.copy(Bitmap.Config.ARGB_8888, false));
        index = 0;
    }

    public static Bitmap GetImage() {
        return index < 0 ? null : history.get(index);
    }

    /**
     * Fills every pixel the mask marks (alpha above zero) layer by layer from its rim inwards: each
     * pass gives the marked pixels that touch known ones the average of those neighbours.
     */
    public static void OnRemoveSelected(Bitmap mask) {
        Bitmap current = GetImage();
        if (current == null) {
            return;
        }
        int w = current.getWidth();
        int h = current.getHeight();
        int[] pixels = new int[w * h];
        int[] marks = new int[w * h];
        current.getPixels(pixels, 0, w, 0, 0, w, h);
        mask.getPixels(marks, 0, w, 0, 0, w, h);
        boolean[] known = new boolean[w * h];
        int[] todo = new int[w * h];
        int left = 0;
        for (int i = 0; i < w * h; i++) {
            known[i] = marks[i] >>> 24 == 0;
            if (!known[i]) {
                todo[left++] = i;
            }
        }
        int[] fill = new int[left];
        boolean[] filled = new boolean[left];
        while (left > 0) {
            // Colours of this layer are found first and set after, so no pixel feeds its own layer.
            for (int j = 0; j < left; j++) {
                int x = todo[j] % w;
                int y = todo[j] / w;
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int ny = Math.max(0, y - 1); ny <= Math.min(h - 1, y + 1); ny++) {
                    for (int nx = Math.max(0, x - 1); nx <= Math.min(w - 1, x + 1); nx++) {
                        int c = pixels[ny * w + nx];
                        if (known[ny * w + nx]) {
                            a += c >>> 24;
                            r += c >> 16 & 0xFF;
                            g += c >> 8 & 0xFF;
                            b += c & 0xFF;
                            n++;
                        }
                    }
                }
                filled[j] = n > 0;
                if (n > 0) {
                    fill[j] = a / n << 24 | r / n << 16 | g / n << 8 | b / n;
                }
            }
            int kept = 0;
            for (int j = 0; j < left; j++) {
                if (filled[j]) {
                    pixels[todo[j]] = fill[j];
                    known[todo[j]] = true;
                } else {
                    todo[kept++] = todo[j];
                }
            }
            if (kept == left) {
                // The whole picture is marked: nothing around to fill from.
                break;
            }
            left = kept;
        }
        Bitmap result = current.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        // A new step drops the steps that could have been redone.
        while (history.size() > index + 1) {
            history.remove(history.size() - 1);
        }
        history.add(result);
        index++;
    }

    public static void OnUndoSelected() {
        if (index > 0) {
            index--;
        }
    }

    public static void OnRedoSelected() {
        if (index < history.size() - 1) {
            index++;
        }
    }
}
