/*
 * Opens one of three screens picked by index: run looks up the class in SCREENS and starts it with
 * an explicit Intent.
 */
package app.ui;

import android.content.Intent;

import com.torredor.textphotoshayari.MainActivity;
import com.torredor.textphotoshayari.help;
import com.torredor.textphotoshayari.photo_maker;
import com.torredor.textphotoshayari.saved_photos;

/**
 * Starts the screen of the home item at index, in MainLaunchTask's order.
 */
public final class IntentLauncherTask implements Runnable {
    /**
     * Index 0 opens photo_maker, 1 saved_photos and 2 help; any other index throws
     * ArrayIndexOutOfBoundsException in run.
     */
    public static final Class<?>[] SCREENS = {photo_maker.class, saved_photos.class, help.class};
    public final MainActivity activity;
    public final int index;

    public IntentLauncherTask(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, SCREENS[index]));
    }
}
