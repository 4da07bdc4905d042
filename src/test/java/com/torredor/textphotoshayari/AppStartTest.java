/*
 * Finds the launcher activity through the package manager instead of naming it, starts it, waits
 * for the splash icon, then follows the handover to MainActivity. It checks the three home items,
 * prints their resource names, waits for the images to load and saves a screenshot of the whole
 * window. A fixed dp screen size keeps that image the same size on each run.
 */
package com.torredor.textphotoshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.textphoto.HomeAdapter;

/**
 * The app's start under Robolectric: the launcher activity hands over to the home screen, whose
 * items are printed and drawn into target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStartTest {
    @Test
    public void launcherShowsSplashThenHome() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Takes the first match, so the test follows whatever the manifest marks as the launcher.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<?> type = Class.forName(launcher.activityInfo.name);
        android.app.Activity splash = Robolectric.buildActivity(type.asSubclass(android.app.Activity.class), launch).setup().visible().get();
        ImageView icon = splash.findViewById(R.id.imageView);
        // Polls at most 200 rounds, each calling Screens.idle(10) and sleeping 20 ms, so the icon
        // gets about four seconds of real time before the assertion fails.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            Screens.idle(10);
            Thread.sleep(20);
        }
        assertNotNull("splash icon", icon.getDrawable());
        // After another 500 ms idle the splash must be finishing, having started the home screen.
        Screens.idle(500);
        assertTrue(splash.isFinishing());

        MainActivity home = Screens.next(splash, MainActivity.class);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // Three items, matching the three home images MainLaunchTask passes to HomeAdapter.
        assertEquals(3, adapter.getItemCount());
        System.out.println("Reached " + home.getClass().getSimpleName() + ", showing:");
        for (int image : adapter.images) {
            System.out.println("  " + home.getResources().getResourceEntryName(image));
        }
        // Glide shows the icon1 placeholder (square) until each wide home image has loaded.
        for (int i = 0; i < 200 && !homeImagesLoaded(list); i++) {
            Screens.idle(10);
            Thread.sleep(20);
        }
        View screen = home.getWindow().getDecorView();
        // Drawing the decor view captures the whole window, not just the list.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Loaded means every attached child shows a drawable wider than tall; with no children yet,
     * the check passes.
     */
    private static boolean homeImagesLoaded(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.graphics.drawable.Drawable image = ((ImageView) list.getChildAt(i)).getDrawable();
            if (image == null || image.getIntrinsicWidth() <= image.getIntrinsicHeight()) {
                return false;
            }
        }
        return true;
    }
}
