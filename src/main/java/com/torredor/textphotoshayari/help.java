/*
 * Shows a help screen: a vertical RecyclerView filled by HelpAdapter, with a MoPub banner that is
 * built in code and placed in banner_container. The action bar is transparent and has an up
 * button, which closes the activity. Each resume picks a new random window background and notifies
 * MoPub, and pause notifies MoPub as well. The banner is released when the activity is destroyed.
 */
package com.torredor.textphotoshayari;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;

import java.util.Random;

import app.textphoto.HelpAdapter;

public class help extends AppCompatActivity {
    public MoPubView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // The title, the up button and the transparent status bar are all set only when the theme
        // supplies an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Help");
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The list scrolls vertically, with items in normal top-to-bottom order (reverseLayout is
        // false).
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        HelpAdapter adapter = new HelpAdapter(help.this);
        recyclerView.setAdapter(adapter);

        adView = new MoPubView(this);
        adView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        // HEIGHT_50 asks for a 50-dp-high banner.
        adView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        adView.loadAd();
        LinearLayout layout = findViewById(R.id.banner_container);
        // The container is cleared first so the new banner is its only child.
        layout.removeAllViews();
        layout.addView(adView);
    }

    @Override
    public void onResume() {
        super.onResume();
        MoPub.onResume(help.this);
        TypedArray ta = getResources().obtainTypedArray(R.array.drawbles);
        // nextInt(17) picks an index from 0 to 16; 0 is the fallback when that entry holds no
        // resource.
        getWindow().setBackgroundDrawableResource(ta.getResourceId(new Random().nextInt(17), 0));
        ta.recycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is always set in onCreate, so the null check guards only against a failure before
        // that assignment.
        if(adView != null){
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        MoPub.onPause(help.this);
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
