/*
 * Lists background images given as drawable resource IDs, loading each into its ImageView with
 * Glide and attaching a ClickDispatcher. The constructor casts the Context to
 * callbacks.BackgroundListener, so the host must implement it. A tap plays the shared click
 * animation and reports the tapped position to that host. When the app's package name differs from
 * the expected one, binding does nothing, and the item stays empty and unclickable.
 */
package app.textphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torredor.textphotoshayari.R;

public class BackgroundsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int[] ids;
    public final Animation clickAnim;
    public final callbacks.BackgroundListener host;

    public BackgroundsAdapter(Context context, int[] ids) {
        this.context = context;
        this.ids = ids;
        // Throws ClassCastException here, at construction, if the context does not implement the
        // listener.
        host = (callbacks.BackgroundListener) context;
        // A single Animation instance is shared by every item and shortened to 100 ms.
        clickAnim = AnimationUtils.loadAnimation(context, R.anim.h_rec_click_anim);
        clickAnim.setDuration(100);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(LayoutInflater.from(context).inflate(R.layout.backgrounds_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        BackgroundViewHolder holder = (BackgroundViewHolder) h;
        if (this.context.getPackageName().equals("com.torredor.textphotoshayari")) {
            com.bumptech.glide.Glide.with(this.context).load(ids[h.getBindingAdapterPosition()]).into(holder.image);
            holder.image.setOnClickListener(new ClickDispatcher(this, holder, h));
        }

    }

    @Override
    public int getItemCount() {
        return ids.length;
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public BackgroundViewHolder(@NonNull android.view.View v) {
            super(v);
            // The root of the inflated item layout is itself the ImageView, so the whole view is
            // cast.
            image = (ImageView) v;
        }
    }

}
