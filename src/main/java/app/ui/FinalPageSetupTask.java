/*
 * Builds the page shown after a save. run inflates the layout, binds views into activity fields,
 * shows the saved file's folder, starts a Glide load of the file, fills the star grid and raises
 * the visit count. The Glide callbacks then hide the progress bar whether the load works or fails.
 * A star tap starts a review request. run must come first, since every other method uses views or
 * fields it sets.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import androidx.media2.player.MultiRoleListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torredor.textphotoshayari.R;
import com.torredor.textphotoshayari.final_page;

import java.io.File;

import app.textphoto.StatAdapter;
import review.ReviewClient;
import tasks.SaveLayoutRunnable;

/**
 * kind 0 replaces final_page's loading view with the page: the saved photo (the progress bar shows
 * until it has loaded), its message and the rating stars, and counts the visit. The same object
 * hides the progress bar when the photo is loaded, and turns a star pick into a review request.
 */
public final class FinalPageSetupTask implements Runnable, RequestListener<Drawable>, AdapterView.OnItemClickListener {
    public final final_page activity;
    public final int kind;

    public FinalPageSetupTask(final_page activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.setContentView(R.layout.activity_final);
        activity.imageView = activity.findViewById(R.id.imageView);
        activity.titleView = activity.findViewById(R.id.title);
        activity.progressBar = activity.findViewById(R.id.progressBar);
        activity.gridView = activity.findViewById(R.id.grid);
        // The path comes from the launching intent; if that extra is absent, new File(null) throws
        // NullPointerException.
        File file = new File(activity.getIntent().getStringExtra(SaveLayoutRunnable.EXTRA_PATH));
        // Example: a path of /sdcard/Pictures/a.png gives "Saved to /sdcard/Pictures".
        activity.message = "Saved to " + file.getParent();
        activity.titleView.setText(activity.message);
        // Shown before the load starts, so exactly one of the two callbacks below hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
        Glide.with(activity).load(file).listener(this).into(activity.imageView);
        // Five labels, so star positions run from 0 to 4.
        activity.gridView.setAdapter(new StatAdapter(new String[]{"1", "2", "3", "4", "5"}, activity));
        activity.gridView.setOnItemClickListener(this);
        // The same string names both the preference file and the key; apply writes the incremented
        // count in the background.
        activity.getSharedPreferences(activity.getString(R.string.visited), Context.MODE_PRIVATE).edit()
                .putInt(activity.getString(R.string.visited), activity.getVisitCount() + 1).apply();
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on with its own failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide still set the drawable into imageView.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every tap makes a new client, and every star starts the same request, whatever position
        // was picked.
        ReviewClient client = new ReviewClient(activity);
        client.request().addListener(new MultiRoleListener(activity, client));
    }
}
