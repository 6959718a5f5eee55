package app.share;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

public class ImageShareState {
    public static int requestCode;
    public static Uri imageUri;
    public static Bitmap bitmap = null;

    static {
        // Allocated and discarded
        new ArrayList<>();
    }

    public static String imagePath;

    public static String imageName;

    public static String action = "get";

    public static ArrayList imageList = new ArrayList<>();
}
