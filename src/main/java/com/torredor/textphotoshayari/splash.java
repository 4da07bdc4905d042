/*
 * Launch screen: loads the app icon into the image view with Glide, picks a random background from
 * R.array.drawbles, and after 500 ms runs SplashRunnable on the main thread.
 */
package com.torredor.textphotoshayari;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import ui.SplashRunnable;

public class splash extends AppCompatActivity {
    public static final int DEFAULT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        ImageView imageView = this.findViewById(R.id.imageView);
        Glide glide = Glide.get(this);
        // The request manager is bound to this activity, so the load follows the activity's
        // lifecycle.
        glide.getRequestManagerRetriever()
                .get(this)
                .load(R.drawable.icon2)
                .into(imageView);
        (new Handler(Looper.getMainLooper())).postDelayed(new SplashRunnable(this, 0), 500L);
        TypedArray ta = this.getResources().obtainTypedArray(R.array.drawbles);
        // Index 0 through 16 chosen at random each launch.
        this.getWindow().setBackgroundDrawableResource(ta.getResourceId((new Random()).nextInt(17), 0));
        ta.recycle();
    }

}
