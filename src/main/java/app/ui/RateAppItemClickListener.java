package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.torredor.textphotoshayari.MainActivity;

/**
 * A star of the rating dialog: stores its position as "rating" in prefs "rated", closes the
 * dialog, and for the top star (position 4) opens the app's store page.
 */
public final class RateAppItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public RateAppItemClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.getSharedPreferences("rated", Context.MODE_PRIVATE).edit().putInt("rating", position).apply();
        dialog.dismiss();
        if (position == 4) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }
}
