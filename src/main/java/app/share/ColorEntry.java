/*
 * A plain holder of three channel values exactly as given; the constructor does no range check.
 */
package app.share;

/**
 * One colour temperature tint: the 0..255 value each channel is scaled to.
 */
public class ColorEntry {
    public int red;
    public int green;
    public int blue;

    public ColorEntry(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
