// Stand-in for the Play in-app review service's client: the service is not rebuilt, so a request
// always yields a ReviewInfo that asks for the (stand-in) review dialog.
package review;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.review.ReviewInfo;

import tasks.PendingTask;

public final class ReviewClient {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;

    public ReviewClient(Context context) {
        this.context = context;
    }

    public PendingTask request() {
        PendingTask task = new PendingTask();
        PendingIntent confirmation = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        task.setResult(new ReviewInfo(confirmation, false));
        return task;
    }
}
