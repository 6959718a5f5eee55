/*
 * Dialog button handler that deletes the creation at a fixed list position. It deletes the file if
 * it exists, drops its path from the shared Touch_MyCreationActivity.imagePaths list, refreshes
 * the adapter, and shows a toast once no images remain.
 */
package app.retouch;

import android.content.DialogInterface;
import android.widget.Toast;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MyCreationActivity;

import java.io.File;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final Touch_MyCreationActivity activity;
    public final int position;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(Touch_MyCreationActivity.imagePaths.get(this.position));
        if (file.exists()) {
            file.delete();
        }
        // The path is removed even when the file was already gone, so the list stays in step with
        // the screen.
        Touch_MyCreationActivity.imagePaths.remove(this.position);
        this.activity.adapter.mObservable.notifyChanged();
        if (Touch_MyCreationActivity.imagePaths.size() == 0) {
            Toast.makeText(this.activity, "No Image Found..", Toast.LENGTH_SHORT).show();
        }
    }

    public DeleteClickListener(Touch_MyCreationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
