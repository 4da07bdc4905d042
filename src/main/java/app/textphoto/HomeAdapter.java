/*
 * Shows a home grid of drawable resources from the supplied int array, loaded with Glide behind a
 * placeholder. The package name is compared once, in the constructor, and the result,
 * packageMatches, gates both binding here and click handling in ClickDispatcher. The constructor
 * casts the Context to callbacks.ItemListener, which receives the absolute adapter position of
 * each tapped item.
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

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as only part of the name. The constructor appends the rest before comparing, so
     * moving the comparison above the append would test against the shorter name.
     */
    public String packageSuffix = "textphoto";
    /**
     * Computed once at construction. It is public and not final, and ClickDispatcher reads its
     * current value on every tap.
     */
    public boolean packageMatches;
    public final Context context;
    public final int[] images;
    public final callbacks.ItemListener host;
    public final Animation clickAnim;

    public HomeAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
        // Throws ClassCastException at construction if the context does not implement
        // ItemListener.
        host = (callbacks.ItemListener) context;
        // The suffix becomes "textphotoshayari", so the check below compares against
        // "com.torredor.textphotoshayari".
        packageSuffix += "shayari";
        clickAnim = AnimationUtils.loadAnimation(context, R.anim.h_rec_click_anim);
        clickAnim.setDuration(100);
        // Items only load and react to clicks under the expected package name
        packageMatches = context.getPackageName().equals("com.torredor." + packageSuffix);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        HomeViewHolder holder = (HomeViewHolder) h;
        if (packageMatches) {
            // icon1 is the request's placeholder before loading into the image view.
            com.bumptech.glide.Glide.with(this.context).load(images[h.getBindingAdapterPosition()]).placeholder(R.drawable.icon1).into(holder.image);
            holder.image.setOnClickListener(new ClickDispatcher(this, holder, h));
        }
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public HomeViewHolder(@NonNull android.view.View v) {
            super(v);
            // The item layout's root is the ImageView itself.
            image = (ImageView) v;
        }
    }
}
