package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torredor.textphotoshayari.photo_maker;

/**
 * The edit dialog's button: launches the package that showEditDialog looks up when it is
 * installed, else opens its store page.
 */
public final class OpenAppClickListener implements View.OnClickListener {
    public static final String PACKAGE = "hindi.love.shayari.status.hindiloveshayaristech";
    public final photo_maker activity;
    public final boolean installed;

    public OpenAppClickListener(photo_maker activity, boolean installed) {
        this.activity = activity;
        this.installed = installed;
    }

    @Override
    public void onClick(View view) {
        if (installed) {
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(PACKAGE));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE)));
        }
    }
}
