/*
 * Previews each Typeface in the supplied array as a sample string drawn in that face, one item per
 * typeface. The constructor casts the Context to callbacks.FontListener. Taps go through a
 * ClickDispatcher, which animates the item and reports its position to onFontClick. The holder
 * captures its TextView, and binding fills it, only when the package name matches the expected
 * one.
 */
package app.textphoto;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torredor.textphotoshayari.R;

public class FontsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Typeface[] typefaces;
    public final callbacks.FontListener host;
    public final Animation clickAnim;

    public FontsAdapter(Context context, Typeface[] typefaces) {
        this.context = context;
        this.typefaces = typefaces;
        // Throws ClassCastException at construction if the context does not implement
        // FontListener.
        host = (callbacks.FontListener) context;
        clickAnim = AnimationUtils.loadAnimation(context, R.anim.h_rec_click_anim);
        clickAnim.setDuration(100);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(context).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        FontViewHolder holder = (FontViewHolder) h;
        if (this.context.getPackageName().equals(("com.torredor.textphotoshayari"))) {
            // The first eight fonts get a Hindi sample, the rest an English one
            if (h.getBindingAdapterPosition() < 8) {
                holder.text.setText(context.getString(R.string.hindi_letter));
            } else
                holder.text.setText(context.getString(R.string.english));

            // The index stays in range because getItemCount is typefaces.length.
            holder.text.setTypeface(typefaces[h.getBindingAdapterPosition()]);
            holder.text.setOnClickListener(new ClickDispatcher(this, holder, h));
        }
    }

    @Override
    public int getItemCount() {
        return typefaces.length;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FontViewHolder(android.view.View v) {
            super(v);
            // Under a different package name text stays null. onBindViewHolder checks the same
            // condition before it uses the field.
            if (context.getPackageName().equals("com.torredor.textphotoshayari"))
                text = (TextView) v;
        }
    }
}
