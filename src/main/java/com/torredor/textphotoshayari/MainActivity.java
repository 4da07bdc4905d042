/*
 * Runs the app's main screen: it shows a loading layout over a randomly chosen window background,
 * then after 500 ms hands further setup to MainLaunchTask on the main thread. Every resume picks a
 * new background and may show a five-star rating dialog, gated by a visit count and two values in
 * the "rated" preferences. Item clicks that arrive through ItemListener start an
 * IntentLauncherTask after a short delay. Pause and restart are passed on to MoPub, and any banner
 * assigned to adView is released on destroy.
 */
package com.torredor.textphotoshayari;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;

import java.util.Random;

import app.textphoto.StatAdapter;
import callbacks.ItemListener;
import startup.MainLaunchTask;
import app.ui.DialogCancelListener;
import app.ui.IntentLauncherTask;
import app.ui.RateAppItemClickListener;

public class MainActivity extends AppCompatActivity implements ItemListener  {
    /**
     * Fallback resource id when a background array entry has no resource, and the default visit
     * count when none is stored.
     */
    public static final int defaultValue = 0;
    /**
     * Not assigned in this class; onDestroy releases it only if something has set it.
     */
    public MoPubView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the first frame already has one of the random backgrounds.
        setRandomBackground();
        setContentView(R.layout.loading_view);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The 500 ms delay lets the loading layout draw before MainLaunchTask takes over.
        new Handler(Looper.getMainLooper()).postDelayed(new MainLaunchTask(this), 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        setRandomBackground();
        // The rating dialog is shown only once, after more than 15 visits, unless the stored rating is 4
        if (!(getSharedPreferences("rated", Context.MODE_PRIVATE).getInt("rating", 0) == 4)) {
            // Needs a visit count above 15, for example 16, and a canshowrating flag that is true,
            // which is its default while never written.
            if (getSharedPreferences(getString(R.string.visited), Context.MODE_PRIVATE).getInt(getString(R.string.visited), defaultValue) > 15 && (getSharedPreferences("rated", MODE_PRIVATE).getBoolean("canshowrating", true))) {
                Dialog dialog = new Dialog(MainActivity.this);
                // With a non-null root, inflate attaches the star layout to that new
                // ConstraintLayout and returns the root itself, which is why the cast holds.
                final ConstraintLayout viewGroup = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.star, new ConstraintLayout(MainActivity.this));
                dialog.setContentView(viewGroup);
                // A transparent window background leaves only the star layout's own drawing
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // One grid cell for each star value, one to five.
                StatAdapter adapter = new StatAdapter(new String[]{"1", "2", "3", "4", "5"}, MainActivity.this);
                GridView grid = viewGroup.findViewById(R.id.grid);
                grid.setAdapter(adapter);
                grid.setOnItemClickListener(new RateAppItemClickListener(MainActivity.this, dialog));
                viewGroup.findViewById(R.id.close).setOnClickListener(new DialogCancelListener(dialog, 0));
                dialog.show();
                // The flag is cleared as soon as the dialog is shown, so it will not appear again
                // even if the user closes it without rating.
                getSharedPreferences("rated", MODE_PRIVATE).edit().putBoolean("canshowrating", false).apply();
            }
        }
    }

    @Override
    public void onItemClick(int index) {
        // The click index is passed on to IntentLauncherTask, which runs 100 ms later on the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new IntentLauncherTask(MainActivity.this, index), 100);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MoPub.onPause(this);
        super.onPause();
    }

    @Override
    public void onRestart() {
        MoPub.onResume(this);
        super.onRestart();
    }

    public final void setRandomBackground() {
        TypedArray ta = getResources().obtainTypedArray(R.array.drawbles);
        // nextInt(17) yields an index from 0 to 16.
        getWindow().setBackgroundDrawableResource(ta.getResourceId(new Random().nextInt(17), defaultValue));
        // Recycle only after the resource id has been read, because a recycled TypedArray must not
        // be used again.
        ta.recycle();
    }
}
