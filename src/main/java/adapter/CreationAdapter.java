/*
 * Binds each saved picture path to a row with two tap targets. A tap on the picture either shows
 * the activity's loaded interstitial and leaves the share step to ShareAdCallback with the row's
 * position, or, with no ad, puts the file's URI into the static ImageShareState fields and starts
 * the share screen. A tap on the delete icon builds a Yes/No dialog whose Yes handler gets the
 * activity and the position. Nothing is cached per row: each bind rebuilds the file and both
 * listeners from paths at that position.
 */
package adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.retouch.DeleteClickListener;
import app.retouch.ShareAdCallback;
import app.share.ImageShareState;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MyCreationActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_ShareActivity;
import com.pelredex.touchretouch.objectremover.R;

import java.io.File;
import java.util.ArrayList;

/**
 * My Creations rows: the saved picture, which opens the share screen, and a delete button. paths
 * is the activity's own static list, so DeleteClickListener's removal shows on the next bind.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.ViewHolder> {

    // What the creations screen offers the adapter; it needs nothing from it yet.
    public interface Callback {
    }

    /**
     * Used as the Context for dialogs and intents, and read for its interstitialAd when a tap
     * happens, not when the row is bound.
     */
    public Touch_MyCreationActivity activity;
    public Callback callback;
    /**
     * The adapter does not copy this list, so getItemCount and each bind see whatever the caller's
     * list holds at that moment.
     */
    public ArrayList<String> paths;

    public CreationAdapter(Touch_MyCreationActivity activity, Callback callback, ArrayList<String> paths) {
        this.activity = activity;
        this.callback = callback;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.touch_creation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is fixed when the row is bound, and both listeners use that value, not the
        // holder's current position.
        final File file = new File(paths.get(position));
        holder.image.setImageURI(Uri.fromFile(file));
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an ad loaded, ShareAdCallback opens the share screen once it is dismissed.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                    activity.interstitialAd.setFullScreenContentCallback(new ShareAdCallback(activity, position));
                    return;
                }
                ImageShareState.lastName = String.valueOf(Uri.fromFile(file));
                ImageShareState.pendingUri = Uri.fromFile(file);
                activity.startActivity(new Intent(activity, Touch_ShareActivity.class));
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks first; "Yes" deletes the file and the row, "No" only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                AlertController.AlertParams alertParams = builder.P;
                alertParams.mTitle = "Delete";
                alertParams.mMessage = "Do you want to delete this image?";
                alertParams.mPositiveButtonText = "Yes";
                // The bound position is how DeleteClickListener finds the path and row to remove.
                alertParams.mPositiveButtonListener = new DeleteClickListener(activity, position);
                alertParams.mNegativeButtonText = "No";
                alertParams.mNegativeButtonListener = activity.new ExitDialogListener();
                builder.create().show();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.creation_image);
            delete = itemView.findViewById(R.id.creation_delete);
        }
    }
}
