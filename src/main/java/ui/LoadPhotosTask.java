package ui;

import com.torredor.textphotoshayari.saved_photos;

/**
 * kind 0 runs on a worker thread and hands kind 1 to the UI thread, which refills the list.
 */
public final class LoadPhotosTask implements Runnable {
    public final saved_photos activity;
    public final int kind;

    public LoadPhotosTask(saved_photos activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.runOnUiThread(new LoadPhotosTask(activity, 1));
        } else {
            activity.loadPhotoList();
        }
    }
}
