package app.ui;

import android.content.res.TypedArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.mobileads.MoPubInterstitial;
import com.torredor.textphotoshayari.R;
import com.torredor.textphotoshayari.photo_maker;

import java.util.Random;

import app.textphoto.TextItemsAdapter;

/**
 * kind 0 replaces the loading view with the editor and binds photo_maker's views; kind 1 (option
 * 1) gives the preview a random backdrop from R.array.drawbles.
 */
public final class PhotoMakerSetupTask implements Runnable {
    public final photo_maker activity;
    public final int kind;

    public PhotoMakerSetupTask(photo_maker activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            TypedArray ta = activity.getResources().obtainTypedArray(R.array.drawbles);
            activity.previewImage.setImageResource(ta.getResourceId(new Random().nextInt(ta.length()), 0));
            ta.recycle();
            return;
        }
        activity.setContentView(R.layout.activity_photo_maker);
        activity.previewImage = activity.findViewById(R.id.previewImage);
        activity.previewText = activity.findViewById(R.id.previewText);
        activity.optionsPanel = activity.findViewById(R.id.optionsPanel);
        RecyclerView options = activity.findViewById(R.id.recyclerView);
        options.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Each label's index is the itemId that photo_maker.onItemClick switches on.
        options.setAdapter(new TextItemsAdapter(activity, activity.getResources().getStringArray(R.array.options)));
        activity.interstitialAd = new MoPubInterstitial();
        // The next resume shows the edit dialog once.
        activity.pendingAction = 1;
    }
}
