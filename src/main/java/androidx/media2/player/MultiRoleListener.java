/*
 * Holds one target and one payload, set by whichever of five constructors ran. It reacts as a
 * track-list callback, a tracks-changed callback, an ad visibility listener, a review task
 * listener or an activity result callback. The two track roles pass the stored list on to a
 * callback. The ad role notifies the ad and then the adapter. The review role starts a
 * confirmation screen unless the review info says otherwise. The picker role shows the chosen
 * image.
 */
package androidx.media2.player;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media2.common.SessionPlayer;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzc;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.InlineAdAdapter;
import com.torredor.textphotoshayari.final_page;
import com.torredor.textphotoshayari.photo_maker;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import callbacks.CompletionCallbacks;
import review.ReviewClient;
import tasks.PendingTask;
import tasks.TaskCompleteListener;
import tasks.TaskSource;

/**
 * One object serves several listener roles. Each method casts target and payload to the types its
 * matching constructor stored. Calling a method for another role throws ClassCastException.
 */
public final class MultiRoleListener implements k_2.j_2, MediaPlayer.j0_2, com.mopub.mobileads.b_2.d_2, TaskCompleteListener, ActivityResultCallback {
    /**
     * Picker role, valid only for the photo_maker constructor. The stream is closed by
     * try-with-resources, and an open or read failure is only printed, so the preview keeps what
     * it showed before.
     */
    @Override
    public void onActivityResult(Object input) {
        photo_maker photoMaker=(photo_maker) target;
        Intent intent=((ActivityResult) input).getData();
        Objects.requireNonNull(photoMaker);

        try {
            // Load the picked image into the preview; a cancelled pick has no data
            if (intent != null && intent.getData() != null) {
                try (InputStream in = photoMaker.getContentResolver().openInputStream(intent.getData())) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    photoMaker.previewImage.setImageBitmap(bitmap);
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Assigned once per instance; its runtime type fixes which single role method can run here.
     */
    public final Object target;
    public final Object payload;

    public MultiRoleListener(k_2 target, List payload){
        this.target=target;
        this.payload=payload;
    }
    public MultiRoleListener(MediaPlayer.e0_2 target, List payload){
        this.target=target;
        this.payload=payload;
    }
    public MultiRoleListener(InlineAdAdapter target, BaseAd payload) {
        this.target=target;
        this.payload=payload;
    }

    public MultiRoleListener(final_page activity, ReviewClient reviewClient) {
        this.target=activity;
        this.payload=reviewClient;
    }
    public MultiRoleListener(photo_maker target, Intent payload) {
        this.target=target;
        this.payload=payload;
    }

    /**
     * Role for the k_2 constructor. It hands the target and the stored list to callback.g, and
     * fails fast on a null target first.
     */
    @Override
    public void b(k0_2.b_2 callback){
        k_2 target=(k_2) this.target;
        List tracks=(List)payload;
        Objects.requireNonNull(target);

        callback.g(target, tracks);
    }

    /**
     * Review role. A failed task only logs "error". On success, if info.m() is true the flow
     * completes at once with a null result. Otherwise a wrapper activity is started with the
     * confirmation intent, the window's UI visibility flags and a result receiver bound to a new
     * task source, and that source's task becomes the one watched.
     */
    @Override
    public void onTaskComplete(PendingTask task){
        final_page activity=(final_page)target;
        ReviewClient reviewClient=(ReviewClient)payload;
        Objects.requireNonNull(activity);

        String message = "error";
        if(task.isSuccessful()){
            ReviewInfo info = (ReviewInfo)task.getResult();
            Objects.requireNonNull(reviewClient);

            PendingTask manager;
            if(info.m()){
                manager=new PendingTask();
                manager.setResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.l());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource taskCompletionSource = new TaskSource();
                intent.putExtra("result_receiver", new zzc(reviewClient.handler, taskCompletionSource));
                activity.startActivity(intent);
                manager = taskCompletionSource.task;
            }
            // Both branches attach the default completion callback. The success message is logged
            // right after, without waiting for that task to finish.
            manager.addListener(CompletionCallbacks.DEFAULT);
             message = "success" + info.toString();
        }
        Log.i("reviewlogs", message);
    }

    /**
     * Ad role. It calls d() on the ad first, then has the adapter report the ad shown and resume
     * auto-refresh.
     */
    @Override
    public void onVisibilityChanged(){
        InlineAdAdapter target=(InlineAdAdapter)this.target;
        BaseAd payload=(BaseAd)this.payload;
        Objects.requireNonNull(target);

        payload.d();
        target.onAdShown();
        target.onAdResumeAutoRefresh();
    }

    /**
     * Role for the MediaPlayer.e0_2 constructor. The callback receives the enclosing player
     * (this$0) and the stored list, with no null check on the target.
     */
    @Override
    public void d(SessionPlayer.PlayerCallback callback) {
        MediaPlayer.e0_2 target=(MediaPlayer.e0_2)this.target;
        List payload=(List)this.payload;

        callback.onTracksChanged(target.this$0,payload);
    }

}
