/*
 * Shows the gradient drawables listed in the R.array.gradients resource, reading each item's
 * drawable ID by position at bind time. The constructor casts the Context to
 * callbacks.BackgroundListener. Taps go through a ClickDispatcher to onBackgroundClick with the
 * gradient's index. Images are set on every bind, but click listeners are attached only under the
 * expected package name.
 */
package app.textphoto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torredor.textphotoshayari.R;

public class GradientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final callbacks.BackgroundListener host;
    public final Animation clickAnim;

    public GradientsAdapter(Context context) {
        this.context = context;
        host = (callbacks.BackgroundListener) context;
        clickAnim = AnimationUtils.loadAnimation(context, R.anim.h_rec_click_anim);
        clickAnim.setDuration(100);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GradientViewHolder(LayoutInflater.from(context).inflate(R.layout.gradient_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        GradientViewHolder holder = (GradientViewHolder) h;
        // A fresh TypedArray is obtained on each bind. The resource ID is read first, then the
        // array is recycled, as TypedArray requires. The ID falls back to 0 if the entry is not a
        // resource.
        TypedArray typArray = context.getResources().obtainTypedArray(R.array.gradients);
        holder.image.setImageResource(typArray.getResourceId(h.getBindingAdapterPosition(), 0));
        typArray.recycle();
        Log.i("gradient_tag", "set");
        if (this.context.getPackageName().equals("com.torredor.textphotoshayari"))
            holder.image.setOnClickListener(new ClickDispatcher(this, holder, h));

    }

    @Override
    public int getItemCount() {
        // Reads the array resource on every call instead of storing a count.
        return context.getResources().getIntArray(R.array.gradients).length;
    }

    public static class GradientViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public GradientViewHolder(@NonNull android.view.View v) {
            super(v);
            // Unlike the other image adapters, the ImageView here is a child of the item layout,
            // found by ID.
            image = v.findViewById(R.id.imageView);
        }
    }
}
