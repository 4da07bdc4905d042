package tasks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torredor.textphotoshayari.R;
import com.torredor.textphotoshayari.final_page;
import com.torredor.textphotoshayari.photo_maker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ui.SaveTask;

/**
 * Draws the layout (backdrop and text as laid out) into a bitmap, writes it as a new PNG into
 * getExternalFilesDir(Pictures)/<app_name>/, ends the save's progress and opens final_page with
 * the file's path.
 */
public final class SaveLayoutRunnable implements Runnable {
    public static final String EXTRA_PATH = "path";
    public final photo_maker activity;
    public final FrameLayout layout;
    public final SaveTask saveTask;

    public SaveLayoutRunnable(photo_maker activity, FrameLayout layout, SaveTask saveTask) {
        this.activity = activity;
        this.layout = layout;
        this.saveTask = saveTask;
    }

    @Override
    public void run() {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        saveTask.handler.removeCallbacks(saveTask.progressRunnable);
        saveTask.dialog.dismiss();
        try {
            folder.mkdirs();
            // A fresh name per save, so one save never replaces another.
            File file = File.createTempFile("photo_", ".png", folder);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            activity.startActivity(new Intent(activity, final_page.class).putExtra(EXTRA_PATH, file.getPath()));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Could not save the photo", Toast.LENGTH_SHORT).show();
        }
    }
}
