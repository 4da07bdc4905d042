/*
 * Exercises the saved-photos album and the help page. The album reads the files in its pictures
 * subfolder into a list; each row opens or shares its file through a content URI, and a menu item
 * deletes every file after confirmation. A worker task can reload the list, with the update
 * landing on the main thread. The help page lists numbered titles with texts and shows a banner
 * view.
 */
package com.torredor.textphotoshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Saved photos (open, share, delete all) and help. */
@RunWith(RobolectricTestRunner.class)
public class SavedPhotosAndHelpTest {
    /**
     * Creates the given number of empty PNG files before setup, so the activity lists them when it
     * loads. The activity is built but not created until setup runs.
     */
    private static ActivityController<saved_photos> albumWith(int photos) throws Exception {
        ActivityController<saved_photos> controller = Robolectric.buildActivity(saved_photos.class);
        File folder = new File(controller.get().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Text Photo Shayari");
        folder.mkdirs();
        for (int i = 0; i < photos; i++) {
            new File(folder, "photo" + i + ".png").createNewFile();
        }
        controller.setup().visible();
        Screens.idle(10);
        return controller;
    }

    /**
     * Row count of the album's list adapter.
     */
    private static int listed(saved_photos album) {
        return ((RecyclerView) album.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * Opening a row sends a view intent with a content URI from the app's file provider and a read
     * grant. Sharing another row sends a send intent whose stream extra equals its data URI.
     */
    @Test
    public void photosOpenAndShareThroughTheFileProvider() throws Exception {
        saved_photos album = albumWith(2).get();
        RecyclerView list = album.findViewById(R.id.recyclerView);
        assertEquals(2, listed(album));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        Intent view = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.torredor.textphotoshayari.provider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share).performClick();
        Intent share = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(share.getData(), (Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * The worker reloads on its own thread. The list still reads 0 after it joins and only shows
     * the new file once the main looper runs, so the update is posted there.
     */
    @Test
    public void emptyFolderListsNothingAndAWorkerRefreshReachesTheList() throws Exception {
        saved_photos album = albumWith(0).get();
        assertEquals(0, listed(album));
        new File(album.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Text Photo Shayari/new.png").createNewFile();
        Thread worker = new Thread(new ui.LoadPhotosTask(album, 0));
        worker.start();
        worker.join();
        assertEquals(0, listed(album));
        Screens.idle(10);
        assertEquals(1, listed(album));
    }

    /**
     * The clear item asks a yes/no question. No keeps all 3 photos; yes empties both the list and
     * the folder on disk.
     */
    @Test
    public void deleteAllAsksThenDeletesOrKeeps() throws Exception {
        saved_photos album = albumWith(3).get();
        album.onOptionsItemSelected(new RoboMenuItem(R.id.clear));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete all photos?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(10);
        assertEquals(3, listed(album));

        album.onOptionsItemSelected(new RoboMenuItem(R.id.clear));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(10);
        assertEquals(0, listed(album));
        assertEquals(0, new File(album.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Text Photo Shayari").listFiles().length);
    }

    /**
     * Titled Help, one row per entry in help_titles. Row 1 shows number 2 (positions count from
     * 1), the second title and the second text. The banner container's first child is the ad view,
     * and navigating up finishes the page.
     */
    @Test
    public void helpListsNumberedTopicsWithABanner() {
        help page = Robolectric.buildActivity(help.class).setup().visible().get();
        Screens.idle(10);
        assertEquals("Help", page.getTitle().toString());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        String[] titles = page.getResources().getStringArray(R.array.help_titles);
        assertEquals(titles.length, list.getAdapter().getItemCount());
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2", ((TextView) row.findViewById(R.id.number)).getText().toString());
        assertEquals(titles[1], ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(page.getResources().getStringArray(R.array.help_texts)[1], ((TextView) row.findViewById(R.id.text)).getText().toString());
        LinearLayout banner = page.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof MoPubView);
        page.onSupportNavigateUp();
        assertTrue(page.isFinishing());
    }
}
