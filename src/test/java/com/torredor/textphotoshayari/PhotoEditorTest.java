/*
 * Drives the photo editor activity through Robolectric the way a user would. Each test starts from
 * a laid-out editor and reaches the feature it checks through the main option list or a menu item.
 * The checks then read back the preview image, the preview text and its panel, or the latest
 * dialog. Shared helpers tap list rows and run the main looper. The looper runs after each tap so
 * that posted work lands before the asserts.
 */
package com.torredor.textphotoshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import colorview.ColorWheelView;

/** The editor, opened as home opens it, with each option reached through its list. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    /**
     * Package the edit dialog's button checks for: its store URI when nothing resolves, its launch
     * target once a launcher entry is registered.
     */
    private static final String OTHER_APP = "hindi.love.shayari.status.hindiloveshayaristech";
    private ActivityController<photo_maker> controller;
    private photo_maker editor;

    /**
     * Right after setup the frame layout is not in the view tree yet. Running the main looper for
     * 600 ms lets the delayed layout step run, and every test below relies on that.
     */
    @Before
    public void open() {
        controller = Robolectric.buildActivity(photo_maker.class).setup().visible();
        editor = controller.get();
        assertNull(editor.findViewById(R.id.frameLayout));
        Screens.idle(600);
    }

    /**
     * Taps the row at index in the main option list. It then runs the looper for 10 ms so the
     * option's panel or dialog is in place before the caller reads it.
     */
    private void option(int index) {
        Screens.tap(editor.findViewById(R.id.recyclerView), index);
        Screens.idle(10);
    }

    /**
     * List-type options put a RecyclerView as the first child of the options panel. Calling this
     * while the panel holds something else fails the cast.
     */
    private RecyclerView panelList() {
        return (RecyclerView) editor.optionsPanel.getChildAt(0);
    }

    /**
     * Resource id the shadow recorded when the image's drawable was loaded. It is only meaningful
     * for drawables created from a resource, so a picked file's bitmap is checked by its size
     * instead.
     */
    private static int resId(View image) {
        return shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * The frame holds image then text, and the option list has 8 entries. No dialog shows on the
     * first setup. The first pause and resume shows the edit dialog, and OK copies its text to the
     * preview. A second resume shows nothing.
     */
    @Test
    public void setupLaysOutTheEditorAndTheNextResumeShowsTheEditDialogOnce() {
        ViewGroup frame = editor.findViewById(R.id.frameLayout);
        assertSame(editor.previewImage, frame.getChildAt(0));
        assertSame(editor.previewText, frame.getChildAt(1));
        assertEquals(8, ((RecyclerView) editor.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_query)).setText("Dil se");
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Dil se", editor.previewText.getText().toString());
        // Clears the recorded dialog, so a null latest dialog after the next resume proves no new
        // dialog was shown.
        ShadowDialog.reset();
        controller.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * With no launcher entry for the other app, the button reads get_app and starts a market
     * details URI for that package. After a matching entry is registered, the reopened dialog
     * reads open and starts that package instead.
     */
    @Test
    public void editDialogCancelsAndItsButtonOpensTheStoreOrTheInstalledApp() {
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = dialog.findViewById(R.id.button);
        assertEquals(editor.getString(R.string.get_app), button.getText().toString());
        button.performClick();
        assertEquals("market://details?id=" + OTHER_APP, shadowOf(editor).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = OTHER_APP;
        app.activityInfo.name = OTHER_APP + ".Main";
        // The intent must match the launcher query exactly: main action, launcher category,
        // package set. Only then does the editor find the app.
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(OTHER_APP), app);
        editor.showEditDialog();
        dialog = ShadowDialog.getLatestDialog();
        button = dialog.findViewById(R.id.button);
        assertEquals(editor.getString(R.string.open), button.getText().toString());
        button.performClick();
        assertEquals(OTHER_APP, shadowOf(editor).getNextStartedActivity().getComponent().getPackageName());
    }

    /**
     * Background option: row 3 sets drawable o. Row 0 starts a get-content pick; a cancelled
     * result keeps o. An OK result with a 7x5 PNG file URI replaces the preview with a bitmap 7
     * pixels wide.
     */
    @Test
    public void backgroundsSetThePreviewAndAddPicksAnImage() throws Exception {
        option(0);
        Screens.tap(panelList(), 3);
        assertEquals(R.drawable.o, resId(editor.previewImage));

        Screens.tap(panelList(), 0);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.o, resId(editor.previewImage));

        Screens.tap(panelList(), 0);
        pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File png = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(7, ((BitmapDrawable) editor.previewImage.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Option 1 picks a random backdrop, so the test only checks that its resource id is in the
     * drawbles array. Option 3 lists 4 gradients, and row 1 sets gradient_2.
     */
    @Test
    public void randomBackdropAndGradientsSetThePreview() {
        option(1);
        Screens.idle(10);
        int backdrop = resId(editor.previewImage);
        android.content.res.TypedArray drawables = editor.getResources().obtainTypedArray(R.array.drawbles);
        boolean listed = false;
        for (int i = 0; i < drawables.length(); i++) {
            listed |= drawables.getResourceId(i, 0) == backdrop;
        }
        drawables.recycle();
        assertTrue(listed);

        // Opening another option replaces the panel, so panelList now returns the gradient list.
        option(3);
        assertEquals(4, panelList().getAdapter().getItemCount());
        Screens.tap(panelList(), 1);
        assertEquals(R.drawable.gradient_2, resId(editor.previewImage));
    }

    /**
     * Option 2's bar moves the text colour away from white, and each new position gives a
     * different colour (50 then 20). Option 6 at 40 enlarges the text. Option 7's bar tops out at
     * 10 and maps progress straight to shadow radius (10 gives 10, 0 gives 0).
     */
    @Test
    public void seekBarsSetColourSizeAndShadow() {
        option(2);
        SeekBar bar = editor.optionsPanel.findViewById(R.id.seek_bar);
        bar.setProgress(50);
        int colour = editor.previewText.getCurrentTextColor();
        assertNotEquals(editor.getResources().getColor(R.color.white), colour);
        bar.setProgress(20);
        assertNotEquals(colour, editor.previewText.getCurrentTextColor());

        option(6);
        float size = editor.previewText.getTextSize();
        ((SeekBar) editor.optionsPanel.findViewById(R.id.seek_bar)).setProgress(40);
        assertTrue(editor.previewText.getTextSize() > size);

        option(7);
        bar = editor.optionsPanel.findViewById(R.id.seek_bar);
        assertEquals(10, bar.getMax());
        bar.setProgress(10);
        assertEquals(10f, editor.previewText.getShadowRadius(), 0f);
        bar.setProgress(0);
        assertEquals(0f, editor.previewText.getShadowRadius(), 0f);
    }

    /**
     * The font list has 13 rows, each showing a sample: row 0 shows the Hindi letter and row 9 the
     * English sample. Tapping row 9 sets the editor's ninth-index typeface object itself.
     */
    @Test
    public void fontsShowTheirSamplesAndSetTheTypeface() {
        option(4);
        RecyclerView fonts = panelList();
        assertEquals(13, fonts.getAdapter().getItemCount());
        assertEquals(editor.getString(R.string.hindi_letter), ((TextView) fonts.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // Row 9 may be off screen; scrolling and idling make the list bind a holder for it, so
        // findViewHolderForAdapterPosition returns non-null.
        fonts.scrollToPosition(9);
        Screens.idle(10);
        assertEquals(editor.getString(R.string.english), ((TextView) fonts.findViewHolderForAdapterPosition(9).itemView).getText().toString());
        Screens.tap(fonts, 9);
        assertSame(editor.fonts[9], editor.previewText.getTypeface());
    }

    /**
     * The colour dialog's cancel keeps the text colour even after the wheel was touched. Its OK
     * applies exactly the colour the wheel reported.
     */
    @Test
    public void colourDialogOkSetsThePickedColourAndCancelLeavesIt() {
        int before = editor.previewText.getCurrentTextColor();
        option(5);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        touchWheel(dialog);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(10);
        assertEquals(before, editor.previewText.getCurrentTextColor());

        option(5);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int picked = touchWheel(dialog);
        assertNotEquals(before, picked);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(10);
        assertEquals(picked, editor.previewText.getCurrentTextColor());
    }

    /**
     * Touches the wheel once, at its horizontal centre and 70 % of its height, and returns the
     * colour the wheel then reports. Idling first lets the dialog lay out, so width and height are
     * not zero.
     */
    private static int touchWheel(AlertDialog dialog) {
        Screens.idle(10);
        ColorWheelView wheel = find(dialog.getWindow().getDecorView());
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() * 0.7f, 0));
        return wheel.getSelectedColor();
    }

    /**
     * Depth-first search of the view tree. It returns the first ColorWheelView met, or null when
     * none exists.
     */
    private static ColorWheelView find(View view) {
        if (view instanceof ColorWheelView) {
            return (ColorWheelView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorWheelView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Each text-place menu press moves to the next of five gravity values in a fixed order. The
     * sixth press brings back the first value.
     */
    @Test
    public void textPlaceCyclesThroughTheFiveGravitiesAndWraps() {
        int[] expected = {8388661, 8388691, 8388693, 17, 8388659, 8388661};
        for (int gravity : expected) {
            editor.onOptionsItemSelected(new RoboMenuItem(R.id.text_place));
            assertEquals(gravity, editor.previewText.getGravity());
        }
    }
}
