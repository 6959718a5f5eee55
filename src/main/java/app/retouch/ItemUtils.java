/*
 * Builds a ColorEntry from the three color components and appends it to the given raw list.
 */
package app.retouch;

import app.share.ColorEntry;

import java.util.ArrayList;

public final class ItemUtils {

    public static void addItem(int red, int green, int blue, ArrayList list) {
        list.add(new ColorEntry(red, green, blue));
    }

}
