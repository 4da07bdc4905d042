/*
 * Shows a list of saved image files, one item per entry of the supplied File array, and loads each
 * one into its item with Glide. Each holder connects its image and its share button to an
 * ImageActionListener. At click time the listener finds the file through the holder's adapter
 * reference and the holder's current binding position, so the files array is read both when
 * binding and when clicking.
 */
package app.textphoto;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torredor.textphotoshayari.R;

import java.io.File;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Set once at construction. The item count is its length and positions index it directly, so
     * it must not be null.
     */
    public final File[] files;

    public AlbumAdapter(Context context, File[] files) {
        this.context = context;
        this.files = files;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(context).inflate(R.layout.album_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder h = (AlbumViewHolder) holder;
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        // Uses the holder's binding position, the same index that ImageActionListener reads when
        // the item is tapped.
        File file = files[holder.getBindingAdapterPosition()];
        // asDrawable() is called on the RequestManager before load, and the file loads into the image view.
        com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.asDrawable().load(file);
        request.into(h.image);
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        final AlbumAdapter adapter;

        public AlbumViewHolder(@NonNull android.view.View v) {
            super(v);
            // Kept so ImageActionListener can reach files and context starting from the holder
            // alone.
            adapter = AlbumAdapter.this;
            image = v.findViewById(R.id.imageView);
            // Mode 0 on the image opens the file in a viewer, and mode 1 on the share button sends
            // it to another app.
            image.setOnClickListener(new ImageActionListener(this, 0));
            v.findViewById(R.id.share).setOnClickListener(new ImageActionListener(this, 1));
        }
    }
}
