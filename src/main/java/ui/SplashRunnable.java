package ui;

import android.content.Intent;

import com.torredor.textphotoshayari.MainActivity;
import com.torredor.textphotoshayari.splash;

/**
 * Posted by the splash screen: kind 0 opens the home screen and closes the splash.
 */
public final class SplashRunnable implements Runnable {
    public final splash activity;
    public final int kind;

    public SplashRunnable(splash activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
