// Stand-in for AndroidX core's FileProvider: hands out content:// URIs for files and serves them
// read-only. A file's URI is content://<authority>/root/<absolute path>; no XML path config.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {
    public static final String ROOT = "/root";

    public static PathStrategy getPathStrategy(Context context, String authority) {
        return new PathStrategy(authority);
    }

    public static class PathStrategy {
        public final String authority;

        public PathStrategy(String authority) {
            this.authority = authority;
        }

        public Uri getUriForFile(File file) {
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(Uri.encode(ROOT + file.getAbsolutePath(), "/")).build();
        }
    }

    public static File fileOf(Uri uri) {
        return new File(uri.getPath().substring(ROOT.length()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    // Only openFile is used: the share screen hands the URI on to be read.
    @Override
    public String getType(Uri uri) {
        // Always null, whereas AndroidX's FileProvider derives the MIME type from the file's
        // extension.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    // The shared files are only read.
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns null here, whereas AndroidX throws UnsupportedOperationException for insert and
        // update, and its delete removes the file.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
