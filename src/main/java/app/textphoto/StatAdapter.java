/*
 * A BaseAdapter that shows each string from items in a stat_layout row. Rows reuse views through
 * the view-holder tag pattern, so each row's TextView is looked up only once, when its view is
 * first inflated.
 */
package app.textphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torredor.textphotoshayari.R;

public class StatAdapter extends BaseAdapter {
    public final Context context;
    public final String[] items;

    public StatAdapter(String[] items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public android.view.View getView(int i, android.view.View convertView, ViewGroup parent) {
        android.view.View view = convertView;
        StatViewHolder h;
        // A view is inflated and tagged only when no recycled view is offered. A recycled view
        // already carries its holder in its tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.stat_layout, parent, false);
            h = new StatViewHolder();
            h.label = view.findViewById(R.id.text);
            view.setTag(h);
        }
        // Reads the tag in both cases, including the holder stored just above.
        h = (StatViewHolder) view.getTag();
        h.label.setText(items[i]);
        return view;
    }

    public static class StatViewHolder {
        public TextView label;
    }
}
