/*
 * Lists help entries from two parallel string-array resources, titles and texts, with a 1-based
 * number beside each. Both arrays are loaded once in the constructor. The count comes from titles,
 * so texts needs at least as many entries, in the same order.
 */
package app.textphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torredor.textphotoshayari.R;

public class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String[] titles, texts;

    public HelpAdapter(Context context) {
        this.context = context;
        titles = context.getResources().getStringArray(R.array.help_titles);
        texts = context.getResources().getStringArray(R.array.help_texts);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HelpViewHolder(LayoutInflater.from(context).inflate(R.layout.help_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        HelpViewHolder holder = (HelpViewHolder) h;
        // Indexes with the position parameter directly, not the holder's binding position.
        holder.text.setText(texts[position]);
        holder.title.setText(titles[position]);
        // Shows 1-based numbering: position 0 becomes "1" and position 4 becomes "5".
        String pos = "" + (position + 1);
        holder.number.setText(pos);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public class HelpViewHolder extends RecyclerView.ViewHolder {
        public TextView text, title, number;

        public HelpViewHolder(android.view.View v) {
            super(v);
            // The three TextViews are looked up by ID only under the expected package name.
            if (context.getPackageName().equals("com.torredor.textphotoshayari")) {
                text = v.findViewById(R.id.text);
                title = v.findViewById(R.id.title);
                number = v.findViewById(R.id.number);
            }
        }
    }
}
