/*
 * Covers the save path and the page it leads to. Saving from the editor shows a progress dialog,
 * writes the frame's pixels to an image in the app's pictures folder and starts the final page
 * with the file path. The final page loads that image, shows its title and a five-item star grid,
 * and counts visits. A star starts the store review flow, whose dialog activity must run before
 * the done message is logged. The review listener is also fed finished tasks directly to cover the
 * no-dialog and failure branches.
 */
package com.torredor.textphotoshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media2.player.MultiRoleListener;
import org.robolectric.RuntimeEnvironment;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import review.ReviewClient;
import tasks.PendingTask;

/** Saving from the editor, then the final page with its stars and the review request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndFinalPageTest {
    /**
     * Message the review listener logs under the reviewlogs tag once the flow ends.
     */
    private static final String REVIEW_DONE = "review flow complete";

    /**
     * Folder the editor saves into: the app name as a subfolder of the external pictures
     * directory.
     */
    private static File folder(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
    }

    /**
     * Chooses save from the menu and checks the progress dialog showed. After 10 ms of looper time
     * the dialog must be closed, having advanced above 0. The helper then follows the started
     * intent to the final page.
     */
    private static final_page save(photo_maker editor) {
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Screens.idle(10);
        assertFalse(progress.isShowing());
        assertTrue("progress moved while saving", progress.getProgress() > 0);
        return Screens.next(editor, final_page.class);
    }

    /**
     * True when any reviewlogs entry has exactly this message.
     */
    private static boolean reviewLogged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("reviewlogs")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The saved file's size equals the frame's, and its path travels as the path extra. A second
     * save adds a second file, and the first page then reports a visit count of 2.
     */
    @Test
    public void saveWritesTheLayoutAsAnImageAndOpensTheFinalPage() throws Exception {
        photo_maker editor = Robolectric.buildActivity(photo_maker.class).setup().visible().get();
        Screens.idle(600);
        FrameLayout frame = editor.findViewById(R.id.frameLayout);
        final_page page = save(editor);
        File[] files = folder(editor).listFiles();
        assertEquals(1, files.length);
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        assertEquals(files[0].getPath(), page.getIntent().getStringExtra("path"));

        // The image loads off the main thread. Each round sleeps so the worker can progress and
        // idles so its posted result lands, giving up after 200 rounds.
        for (int i = 0; i < 200 && page.imageView.getDrawable() == null; i++) {
            Screens.idle(10);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull(page.imageView.getDrawable());
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals(page.message, page.titleView.getText().toString());
        assertEquals(5, page.gridView.getAdapter().getCount());
        assertEquals(1, page.getVisitCount());

        save(editor);
        assertEquals(2, folder(editor).listFiles().length);
        // The page instance from the first save reports 2, so the visit count is not kept per
        // instance.
        assertEquals(2, page.getVisitCount());
    }

    /**
     * Tapping star 2 starts the wrapper activity with a confirmation intent and window flags.
     * Completion is logged only after that activity has run, finished and the looper idled.
     * Navigating up finishes the page.
     */
    @Test
    public void aStarAsksForAReviewWhoseDialogEndsTheFlow() {
        // The file is never created; the page is only given its path as the extra.
        File photo = new File(folder(RuntimeEnvironment.getApplication()), "x.png");
        final_page page = Robolectric.buildActivity(final_page.class, new Intent().putExtra("path", photo.getPath())).setup().get();
        Screens.idle(600);
        page.gridView.performItemClick(null, 2, 0);
        Intent dialog = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());
        assertNotNull(dialog.getParcelableExtra("confirmation_intent"));
        assertTrue(dialog.hasExtra("window_flags"));
        assertFalse(reviewLogged(REVIEW_DONE));
        assertTrue(Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, dialog).setup().get().isFinishing());
        Screens.idle(10);
        assertTrue(reviewLogged(REVIEW_DONE));

        page.onSupportNavigateUp();
        assertTrue(page.isFinishing());
    }

    /**
     * A review info whose second argument is true completes at once: it logs the done message and
     * starts no activity. A failed task logs error exactly once and starts nothing.
     */
    @Test
    public void aReviewNeedingNoDialogCompletesAtOnceAndAFailureOnlyLogs() {
        final_page page = Robolectric.buildActivity(final_page.class).create().get();
        MultiRoleListener listener = new MultiRoleListener(page, new ReviewClient(page));
        PendingTask noDialog = new PendingTask();
        noDialog.setResult(new ReviewInfo(null, true));
        listener.onTaskComplete(noDialog);
        assertTrue(reviewLogged(REVIEW_DONE));
        assertNull(shadowOf(page).getNextStartedActivity());

        // Clears the earlier done entry so the failure's log can be counted alone.
        ShadowLog.clear();
        PendingTask failed = new PendingTask();
        failed.setException(new Exception("no service"));
        listener.onTaskComplete(failed);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("reviewlogs");
        assertEquals(1, logs.size());
        assertEquals("error", logs.get(0).msg);
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
