/*
 * Shows the images saved by the app as a vertical list, read from a folder named after the app
 * inside the app's external Pictures directory. onCreate fills the list and then starts
 * LoadPhotosTask on a background thread. The menu offers a delete-all confirmation, resume picks a
 * random background and pairs MoPub.onResume with MoPub.onPause, and onDestroy releases the banner
 * ad.
 */
package com.torredor.textphotoshayari;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Random;

import ui.DeleteAllListener;
import app.ui.NoOpDialogListener;
import ui.LoadPhotosTask;
import app.textphoto.AlbumAdapter;

public class saved_photos extends AppCompatActivity {
    public static final int DEFAULT = 0;
    public MoPubView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_albums);
        if (this.getSupportActionBar() != null) {
            ActionBar ab = this.getSupportActionBar();
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            ab.setBackgroundDrawable(colorDrawable);
            ActionBar homeBar = this.getSupportActionBar();
            homeBar.setDisplayHomeAsUpEnabled(true);
            this.setTitle("Saved Photos");
            if (Build.VERSION.SDK_INT >= 21) {
                this.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // The list is filled synchronously first, then LoadPhotosTask runs on its own thread so
        // its work stays off the UI thread.
        this.loadPhotoList();
        (new Thread(new LoadPhotosTask(this, 0))).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Delete All");
            builder.setMessage("Do you want to delete all photos?");
            // DeleteAllListener gets this activity and runs only on Yes; Cancel only closes the
            // dialog.
            DeleteAllListener deleteListener = new DeleteAllListener(this);
            builder.setPositiveButton("Yes", deleteListener);
            NoOpDialogListener cancelListener = NoOpDialogListener.DELETE_ALL_CANCEL;
            builder.setNegativeButton("Cancel", cancelListener);
            builder.create().show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        MoPub.onResume(this);
        TypedArray ta = this.getResources().obtainTypedArray(R.array.drawbles);
        // Same random background as the editor: an entry from indices 0 through 16 of
        // R.array.drawbles.
        this.getWindow().setBackgroundDrawableResource(ta.getResourceId((new Random()).nextInt(17), 0));
        ta.recycle();
    }

    /**
     * Both SDK branches read the same folder, the app-name subfolder of
     * getExternalFilesDir(DIRECTORY_PICTURES), creating it if absent.
     */
    public final void loadPhotoList() {
        RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        AlbumAdapter albumAdapter;
        if (Build.VERSION.SDK_INT >= 23) {
            File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), this.getString(R.string.app_name));
            if (!file.exists()) {
                file.mkdirs();
            }

            // listFiles returns files in no guaranteed order and null on an I/O error; the adapter
            // receives the array as is.
            File f[] = file.listFiles();
            albumAdapter = new AlbumAdapter(this, f);
        } else {
            File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), this.getString(R.string.app_name));
            if (!file.exists()) {
                file.mkdirs();
            }

            File f[] = file.listFiles();
            albumAdapter = new AlbumAdapter(this, f);
        }

        recyclerView.setAdapter(albumAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.clear, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The banner is released before super.onDestroy.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        MoPub.onPause(this);
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return super.onSupportNavigateUp();
    }
}
