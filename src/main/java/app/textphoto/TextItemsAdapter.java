/*
 * Lists the supplied strings as tappable text rows. The constructor casts the Context to
 * callbacks.ItemListener. Each bind attaches a new ClickDispatcher, which animates the row and
 * reports its absolute adapter position to onItemClick. Unlike the other list adapters, it binds
 * and attaches listeners without checking the package name.
 */
package app.textphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torredor.textphotoshayari.R;

public class TextItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String[] items;
    public final Animation clickAnim;
    public final callbacks.ItemListener host;

    public TextItemsAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        // Throws ClassCastException at construction if the context does not implement
        // ItemListener.
        host = (callbacks.ItemListener) context;
        clickAnim = AnimationUtils.loadAnimation(context, R.anim.h_rec_click_anim);
        clickAnim.setDuration(100);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextItemViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        TextItemViewHolder holder = (TextItemViewHolder) h;
        holder.text.setText(items[h.getBindingAdapterPosition()]);
        // A new listener is set on every bind, replacing any set by an earlier bind of this view.
        holder.text.setOnClickListener(new ClickDispatcher(this, holder, h));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static class TextItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TextItemViewHolder(@NonNull android.view.View v) {
            super(v);
            // The item layout's root is the TextView itself.
            text = (TextView) v;
        }
    }

}
