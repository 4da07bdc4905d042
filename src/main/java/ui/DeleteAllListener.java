/*
 * Empties the app-named folder under the app's external Pictures directory, where saves are
 * written, then asks saved_photos to rebuild its list.
 */
package ui;

import android.content.DialogInterface;
import android.os.Environment;

import com.torredor.textphotoshayari.R;
import com.torredor.textphotoshayari.saved_photos;

import java.io.File;

/**
 * "Yes" of the delete-all dialog: deletes every file in the saved folder and refills the list.
 */
public final class DeleteAllListener implements DialogInterface.OnClickListener {
    public final saved_photos activity;

    public DeleteAllListener(saved_photos activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        File[] files = folder.listFiles();
        // listFiles gives null when the folder does not exist or cannot be read, so a never-used
        // folder just leads to the reload.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        activity.loadPhotoList();
    }
}
