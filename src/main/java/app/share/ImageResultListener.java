/*
 * The editor implements this: showError toasts and closes, openImage decodes the picture and hands
 * it on, and onImageOpened draws it.
 */
package app.share;

/**
 * What SharedImageHandler reports to once it has looked at a picked picture.
 */
public interface ImageResultListener {
    void showError(String message);

    // orientation is null when the picture was copied to a share file first
    void openImage(String path, String orientation);

    void onImageOpened();
}
