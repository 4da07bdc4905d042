/*
 * Runs the text-photo editor screen: the user picks a background, text color, font, size, shadow
 * and text position, then saves the framed layout. onCreate shows a loading layout and posts
 * PhotoMakerSetupTask to the main thread after 500 ms. After that, the menu drives saving, the
 * edit dialog and gravity cycling, and the ItemListener, FontListener and BackgroundListener
 * callbacks swap pickers into optionsPanel and apply choices to previewImage and previewText. The
 * useGradients flag is shared between the picker that opens a list and onBackgroundClick, which
 * reads it to decide what a tapped position means. The imageResIds and fonts arrays are built on
 * first use and reused.
 */
package com.torredor.textphotoshayari;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.media2.player.ColorPickedListener;
import androidx.media2.player.MultiRoleListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.ProgressUpdateRunnable;
import tasks.SaveLayoutRunnable;

import app.ui.NoOpDialogListener;
import app.ui.OpenAppClickListener;
import app.ui.PhotoMakerSetupTask;
import app.ui.TextSizeSeekBarListener;
import ui.ColorSeekBarListener;
import ui.ShadowSeekBarListener;
import ui.SaveTask;
import app.ui.DialogCancelListener;

import callbacks.BackgroundListener;
import callbacks.FontListener;
import callbacks.ItemListener;

import app.textphoto.ClickDispatcher;
import app.textphoto.BackgroundsAdapter;
import app.textphoto.FontsAdapter;
import app.textphoto.GradientsAdapter;

import colordialog.ColorDialogBuilder;
import colordialog.ColorDialogOkListener;
import colordialog.RendererFactory;
import colorview.ColorWheelView;
import renderer.WheelRenderer;
import slider.AlphaBar;
import slider.LightnessBar;

public class photo_maker extends AppCompatActivity implements FontListener, BackgroundListener, ItemListener {
    /**
     * No method of this class assigns previewImage, previewText, optionsPanel, bannerAd or
     * interstitialAd, so they must be set before the menu or item callbacks that read them run.
     */
    public static final int DEFAULT = 0;
    public ImageView previewImage;
    public boolean useGradients = false;
    public int[] imageResIds;
    public MoPubView bannerAd;
    public TextView previewText;
    public Typeface[] fonts;
    public View loadingView;
    public LinearLayout optionsPanel;
    public int[] gravities;
    public int gravityIndex = 0;
    public MoPubInterstitial interstitialAd;
    /**
     * Read and advanced in onResume: a value of 1 there becomes 2 and reopens the edit dialog
     * once.
     */
    public int pendingAction;
    /**
     * Supplies a fresh suffix for each activity-result registration key, so repeated device picks
     * never reuse a key.
     */
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();

    /**
     * Builds a one-off Dialog from R.layout.edit_dialog each time it is called and wires its ok,
     * cancel and extra button before showing it.
     */
    public final void showEditDialog() {
        Log.i("edit_d_tag", "showing edit dialog");
        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout frameLayout = new LinearLayout(this);
        final View content = inflater.inflate(R.layout.edit_dialog, frameLayout);
        dialog.setContentView(content);
        // The ok handler receives both the dialog and its inflated content, so it can read the
        // dialog's views and dismiss it.
        content.findViewById(R.id.ok).setOnClickListener(new ClickDispatcher(this, dialog, content));
        content.findViewById(R.id.cancel).setOnClickListener(new DialogCancelListener(dialog, 1));

        // Window styling and the app check run inside the try, so a failure there is only logged
        // and the dialog is still shown below.
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // getLaunchIntentForPackage returns null when no launchable app with that package is
            // present, so this flag is true only if that app can be opened.
            boolean installed = getPackageManager().getLaunchIntentForPackage("hindi.love.shayari.status.hindiloveshayaristech") != null;
            if (installed) {
                Button openButton = content.findViewById(R.id.button);
                openButton.setText(getString(R.string.open));
            }
            // The listener gets the same flag that chose the button label, so its action matches
            // the text shown.
            content.findViewById(R.id.button).setOnClickListener(new OpenAppClickListener(this, installed));
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    @Override
    public void onFontClick(int position) {
        // position must be a valid index into fonts. fonts is filled only in option 4 of
        // onItemClick, which also builds the adapter that lists the fonts.
        Typeface typeface = this.fonts[position];
        this.previewText.setTypeface(typeface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.loading_view);
        ActionBar ab;
        if (getSupportActionBar() != null) {
            ab = this.getSupportActionBar();
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            ab.setBackgroundDrawable(colorDrawable);
            ActionBar homeBar = this.getSupportActionBar();
            homeBar.setDisplayHomeAsUpEnabled(true);
            if (Build.VERSION.SDK_INT >= 21) {
                this.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // top-start, top-end, bottom-start, bottom-end, center
        this.gravities = new int[]{Gravity.TOP | Gravity.START, Gravity.TOP | Gravity.END, Gravity.BOTTOM | Gravity.START, Gravity.BOTTOM | Gravity.END, Gravity.CENTER};
        (new Handler(Looper.getMainLooper())).postDelayed(new PhotoMakerSetupTask(this, 0), 500L);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // true asks for the save to happen, either after the interstitial closes or at once if
            // none is ready.
            this.showAdThenSave(true);
        } else if (item.getItemId() == R.id.edit) {
            this.showEditDialog();
        } else if (item.getItemId() == R.id.text_place) {
            // Steps to the next gravity and wraps: with 5 entries, index 4 (center) goes back to 0
            // (top-start), and any lower index moves up by one.
            int nextIndex = this.gravityIndex;
            if (nextIndex < this.gravities.length - 1) {
                nextIndex++;
            } else {
                nextIndex = 0;
            }

            this.gravityIndex = nextIndex;
            this.previewText.setGravity(this.gravities[this.gravityIndex]);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks a random entry from indices 0 through 16 of R.array.drawbles as the window
        // background on every resume; recycle frees the TypedArray afterwards.
        TypedArray ta = this.getResources().obtainTypedArray(R.array.drawbles);
        this.getWindow().setBackgroundDrawableResource(ta.getResourceId((new Random()).nextInt(17), 0));
        ta.recycle();
        // Moving pendingAction to 2 before showing the dialog keeps later resumes from opening it
        // again until something sets 1 once more.
        if (this.pendingAction == 1) {
            this.pendingAction = 2;
            this.showEditDialog();
        }

    }

    /**
     * Shows the save task's progress dialog, starts its progress updates on a new Handler, then
     * queues the capture on the frame layout.
     */
    public final void saveLayout() {
        SaveTask saveTask = new SaveTask(this);
        Dialog dialog = saveTask.dialog;
        // The guard skips show() when there is no dialog or it is already visible.
        if (dialog != null && !dialog.isShowing()) {
            saveTask.dialog.show();
        }
        (saveTask.handler = new Handler()).post(saveTask.progressRunnable = new ProgressUpdateRunnable(saveTask));
        FrameLayout layout = findViewById(R.id.frameLayout);
        // View.post runs the capture on the UI thread after already queued work, so the frame is
        // saved as currently laid out.
        layout.post(new SaveLayoutRunnable(this, layout, saveTask));
    }

    /**
     * Clearing useGradients makes onBackgroundClick resolve positions against imageResIds. The
     * array is built once and reused.
     */
    public final void showImagePicker() {
        this.useGradients = false;
        RecyclerView imageList = new RecyclerView(this, null);
        imageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (this.imageResIds == null) {
            // Index 0 is the "add" tile. onBackgroundClick treats position 0 as "pick from
            // device" rather than as a background.
            this.imageResIds = new int[]{R.drawable.add, R.drawable.a, R.drawable.b, R.drawable.o, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l, R.drawable.m, R.drawable.n, R.drawable.o, R.drawable.p};
        }

        // Adapter positions match indices of imageResIds, which onBackgroundClick relies on when
        // it looks up the tapped drawable.
        BackgroundsAdapter b = new BackgroundsAdapter(this, this.imageResIds);
        imageList.setAdapter(b);
        // optionsPanel holds a single picker at a time, so the previous one is removed first.
        this.optionsPanel.removeAllViews();
        this.optionsPanel.addView(imageList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on; device picks are received by the callback registered in
        // onBackgroundClick.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps option ids 0 to 7 to pickers: 0 background images, 1 setup task, 2 text color slider, 3
     * gradients, 4 fonts, 5 color wheel dialog, 6 text size slider, 7 shadow slider; other ids do
     * nothing.
     */
    @Override
    public void onItemClick(int itemId) {
        // White is both the wheel's initial color and the fallback when the selected initial slot
        // is null.
        Integer defaultColor = Color.WHITE;
        switch (itemId) {
            case 0:
                this.showImagePicker();
                break;
            case 1:
                // Posted to previewImage so it runs on the UI thread after that view's pending
                // work.
                this.previewImage.post(new PhotoMakerSetupTask(this, 1));
                break;
            case 2: {
                LinearLayout colorPicker = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.seek_layout, new LinearLayout(this));
                colorPicker.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                SeekBar seekBarColor = colorPicker.findViewById(R.id.seek_bar);
                // Tints bar and thumb white with SRC_ATOP, keeping each drawable's shape but
                // replacing its color.
                seekBarColor.getProgressDrawable().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                seekBarColor.getThumb().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                seekBarColor.setOnSeekBarChangeListener(new ColorSeekBarListener(this));
                this.optionsPanel.removeAllViews();
                this.optionsPanel.addView(colorPicker);
                break;
            }
            case 3: {
                // Makes onBackgroundClick read R.array.gradients, indexed by the same positions
                // this adapter shows.
                this.useGradients = true;
                RecyclerView gradientList = new RecyclerView(this, null);
                gradientList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                gradientList.setAdapter(new GradientsAdapter(this));
                this.optionsPanel.removeAllViews();
                this.optionsPanel.addView(gradientList);
                break;
            }
            case 4: {
                RecyclerView fontList = new RecyclerView(this, null);
                fontList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                // Reuses the cached array when present; otherwise loads all 13 fonts once and
                // caches them for later openings and for onFontClick.
                Typeface[] fonts = this.fonts;
                if (this.fonts == null) {
                    this.fonts = new Typeface[]{ResourcesCompat.getFont(this, R.font.laila_bold), ResourcesCompat.getFont(this, R.font.amiko), ResourcesCompat.getFont(this, R.font.amita), ResourcesCompat.getFont(this, R.font.arya), ResourcesCompat.getFont(this, R.font.eczar), ResourcesCompat.getFont(this, R.font.rajdhani), ResourcesCompat.getFont(this, R.font.sura), ResourcesCompat.getFont(this, R.font.yatra), ResourcesCompat.getFont(this, R.font.allerta_stencil), ResourcesCompat.getFont(this, R.font.bungee), ResourcesCompat.getFont(this, R.font.coiny), ResourcesCompat.getFont(this, R.font.leckerli_one), ResourcesCompat.getFont(this, R.font.lily_script_one)};
                    fonts = this.fonts;
                }

                fontList.setAdapter(new FontsAdapter(this, fonts));
                this.optionsPanel.removeAllViews();
                this.optionsPanel.addView(fontList);
                break;
            }
            case 5: {
                ColorDialogBuilder builder = new ColorDialogBuilder(this);
                builder.dialogBuilder.setTitle("Choose color");
                // Slot 0 of initialColors is set to white before the wheel's selection is computed
                // from the array.
                builder.initialColors[0] = defaultColor;
                WheelRenderer renderer = RendererFactory.create(1);
                builder.colorView.setRenderer(renderer);
                builder.colorView.setDensity(12);
                final ColorPickedListener listener = new ColorPickedListener(this);
                AlertDialog.Builder dialogBuilder = builder.dialogBuilder;
                ColorDialogOkListener okListener = new ColorDialogOkListener(builder, listener);
                dialogBuilder.setPositiveButton("ok", okListener);
                NoOpDialogListener listener2 = NoOpDialogListener.COLOR_PICKER_CANCEL;
                dialogBuilder.setNegativeButton("cancel", listener2);
                Context context = dialogBuilder.getContext();
                ColorWheelView colorView = builder.colorView;
                Integer[] initialColors = builder.initialColors;
                // The selected index decides which initial color the wheel starts on; if that slot
                // holds null, white is used instead.
                int selection = builder.findSelectedIndex(initialColors);
                colorView.initialColors = initialColors;
                colorView.colorSelection = selection;
                Integer selectedColor = initialColors[selection];
                colorView.setColor(selectedColor != null ? selectedColor : defaultColor, true);
                builder.colorView.setShowBorder(true);
                int lightnessHeight = ColorDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height);
                LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lightnessHeight);
                (builder.lightnessBar = new LightnessBar(context)).setLayoutParams(lightnessParams);
                builder.pickerLayout.addView(builder.lightnessBar);
                builder.colorView.setLightnessSlider(builder.lightnessBar);
                builder.lightnessBar.setColor(builder.findSelectedColor(builder.initialColors));
                builder.lightnessBar.setShowBorder(true);
                int alphaHeight = ColorDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height);
                LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, alphaHeight);
                (builder.alphaBar = new AlphaBar(context)).setLayoutParams(alphaParams);
                builder.pickerLayout.addView(builder.alphaBar);
                builder.colorView.setAlphaSlider(builder.alphaBar);
                builder.alphaBar.setColor(builder.findSelectedColor(builder.initialColors));
                builder.alphaBar.setShowBorder(true);
                // The dialog is built only after both sliders are attached, so they are part of
                // the shown layout.
                builder.dialogBuilder.create().show();
                break;
            }
            case 6: {
                LinearLayout seekLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.seek_layout, new LinearLayout(this));
                seekLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                SeekBar seekBarSize = seekLayout.findViewById(R.id.seek_bar);
                TextView text = seekLayout.findViewById(R.id.textView);
                text.setText("Font Size");
                seekBarSize.getProgressDrawable().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                seekBarSize.getThumb().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                seekBarSize.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
                this.optionsPanel.removeAllViews();
                this.optionsPanel.addView(seekLayout);
                break;
            }
            case 7: {
                LinearLayout seekLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.seek_layout, new LinearLayout(this));
                seekLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                SeekBar seekBar = seekLayout.findViewById(R.id.seek_bar);
                TextView text = seekLayout.findViewById(R.id.textView);
                text.setText("Font Shadow");
                seekBar.getProgressDrawable().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                seekBar.getThumb().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                // Shadow progress is limited to 0 through 10.
                seekBar.setMax(10);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                seekBar.setLayoutParams(params);
                seekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener(this));
                this.optionsPanel.removeAllViews();
                this.optionsPanel.addView(seekLayout);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Both ad objects are released if they exist; either may be null if it was never created.
        super.onDestroy();
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }

    }

    @Override
    public void onBackgroundClick(int position) {
        // The flag set by whichever list was opened last chooses how position is read: an index
        // into R.array.gradients, or an index into imageResIds.
        if (this.useGradients) {
            TypedArray ta = this.getResources().obtainTypedArray(R.array.gradients);
            // getResourceId falls back to 0 if the entry at position holds no resource.
            this.previewImage.setImageResource(ta.getResourceId(position, 0));
            ta.recycle();
        } else {
            // Position 0 is the add tile, so instead of setting a background it opens the system
            // content picker for any image type.
            if (position == 0) {
                Toast.makeText(this.getApplicationContext(), "Please wait", Toast.LENGTH_SHORT).show();
                Intent i = new Intent();
                i.setType("image/*");
                i.setAction(Intent.ACTION_GET_CONTENT);
                StartActivityForResult contract = new StartActivityForResult();
                MultiRoleListener callback = new MultiRoleListener(this, i);
                // Registers a new launcher under a key such as activity_rq#0, then activity_rq#1
                // on the next tap, and launches it at once; MultiRoleListener receives the result.
                getActivityResultRegistry().register("activity_rq#".concat(String.valueOf(nextLocalRequestCode.getAndIncrement())), contract, callback).launch(i, null);
            } else {
                this.previewImage.setImageResource(this.imageResIds[position]);
            }
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen rather than navigating up to a parent.
        this.finish();
        return super.onSupportNavigateUp();
    }

    public final void showAdThenSave(final boolean saveLayout) {
        // Shows the interstitial only when it exists and is loaded; the save then waits for its
        // dismissal.
        if (this.interstitialAd != null && this.interstitialAd.isReady()) {
            this.interstitialAd.show();
            this.interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    if (saveLayout) {
                        photo_maker.this.saveLayout();
                    }

                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                }

                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                }
            });
        } else if (saveLayout) {
            this.saveLayout();
        }

    }
}
