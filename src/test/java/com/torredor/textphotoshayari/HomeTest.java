/*
 * Builds the home screen with given visit and rating counts in shared preferences. It then checks
 * that each item opens its screen after a delay, when the rating dialog appears, what a star tap
 * stores and does, and that the dialog shows only once.
 */
package com.torredor.textphotoshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home: its items open their screens; the rating dialog's rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static MainActivity home(int visits, int rating) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are in place before the activity is created.
        context.getSharedPreferences("visited", Context.MODE_PRIVATE).edit().putInt("visited", visits).commit();
        context.getSharedPreferences("rated", Context.MODE_PRIVATE).edit().putInt("rating", rating).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Idling 600 ms lets delayed posts from startup run before the test looks.
        Screens.idle(600);
        return home;
    }

    @Test
    public void eachHomeItemOpensItsScreen() {
        MainActivity home = home(0, 0);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        Class<?>[] screens = {photo_maker.class, saved_photos.class, help.class};
        for (int i = 0; i < screens.length; i++) {
            Screens.tap(list, i);
            // Tapping posts the launch with a 100 ms delay, so nothing has started until the
            // looper idles that long.
            assertNull("launch waits 100 ms", shadowOf(home).peekNextStartedActivity());
            Screens.idle(100);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void topStarIsStoredAndOpensTheStorePage() {
        // 16 visits with no rating is enough to show the dialog at start.
        MainActivity home = home(16, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.grid);
        // Position 4, the fifth star, stores 4, closes the dialog and opens the app's store page
        // with ACTION_VIEW.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 0);
        assertFalse(dialog.isShowing());
        assertEquals(4, home.getSharedPreferences("rated", Context.MODE_PRIVATE).getInt("rating", 0));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torredor.textphotoshayari", store.getDataString());
    }

    @Test
    public void lowerStarIsStoredWithoutTheStoreAndCloseCancels() {
        MainActivity home = home(16, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid);
        // A lower star (2) is stored but opens nothing.
        grid.performItemClick(null, 2, 0);
        assertEquals(2, home.getSharedPreferences("rated", Context.MODE_PRIVATE).getInt("rating", 0));
        assertNull(shadowOf(home).getNextStartedActivity());

        ShadowDialog.reset();
        MainActivity again = home(20, 0);
        // Even with the rating reset to 0, a second start shows no dialog; setting canshowrating
        // true lets it appear again, and close dismisses it.
        assertNull("shown once only", ShadowDialog.getLatestDialog());
        again.getSharedPreferences("rated", Context.MODE_PRIVATE).edit().putBoolean("canshowrating", true).commit();
        again = home(20, 0);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratingDialogNeedsMoreThanFifteenVisitsAndNoTopRating() {
        // 15 visits is not enough, and a stored top rating (4) blocks the dialog even at 16
        // visits.
        home(15, 0);
        assertNull(ShadowDialog.getLatestDialog());
        home(16, 4);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
