/*
 * Shows a loading layout with a transparent action bar and an up button, then after 500 ms runs
 * FinalPageSetupTask with this activity and 0. The public view fields and message are not assigned
 * in this class and are left for outside code to fill. Each resume picks a random window
 * background from the drawbles array and notifies MoPub. getVisitCount reads the same visit
 * counter that MainActivity checks before offering its rating dialog.
 */
package com.torredor.textphotoshayari;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;

import java.util.Random;

import app.ui.FinalPageSetupTask;

public class final_page extends AppCompatActivity {
    public GridView gridView;
    public String message;
    public ProgressBar progressBar;
    public MoPubView adView;
    public TextView titleView;
    public ImageView imageView;
    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_view);
        // The status bar is made transparent only inside this check, so it keeps its default color
        // when the theme provides no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // An empty title leaves the transparent bar showing only the up arrow.
            setTitle("");
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // The 500 ms delay lets the loading layout appear before FinalPageSetupTask runs.
        new Handler(Looper.getMainLooper()).postDelayed(new FinalPageSetupTask(this, 0), 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        TypedArray ta = getResources().obtainTypedArray(R.array.drawbles);
        // nextInt(17) picks an index from 0 to 16; defaultValue 0 is used if that entry holds no
        // resource.
        getWindow().setBackgroundDrawableResource(ta.getResourceId(new Random().nextInt(17), defaultValue));
        ta.recycle();

        MoPub.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released only if something has assigned it, since this class never does.
        if(adView != null){
            adView.destroy();
        }
    }

    /**
     * The string resource serves as both the preferences file name and the key, and the result is
     * 0 when no count has been stored.
     */
    public final int getVisitCount(){
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.visited),Context.MODE_PRIVATE);
        return sharedPreferences.getInt(getString(R.string.visited),defaultValue);
    }
    @Override
    public void onPause() {
        MoPub.onPause(this);
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() closes this screen, and the superclass result is then returned as usual.
        finish();
        return super.onSupportNavigateUp();
    }
}
