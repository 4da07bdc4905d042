/*
 * A single OnClickListener class serves five adapters and the text dialog, and the constructor
 * called decides which. Each constructor records a kind code and stores its three arguments as
 * plain Objects. onClick switches on that code and casts them back to the matching types. The
 * adapter cases animate the tapped view and pass a position to the adapter's host callback. The
 * dialog case closes the dialog and copies the typed text into the photo_maker preview. Adding a
 * kind needs both a constructor and a switch case, because any unmatched code falls into the
 * dialog branch and its casts.
 */
package app.textphoto;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torredor.textphotoshayari.R;
import com.torredor.textphotoshayari.photo_maker;

// Shared click listener; kind selects which adapter (or the text dialog) it serves.
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Set once per constructor: 0 backgrounds, 1 fonts, 2 gradients, 3 home, 4 text items, 5
     * dialog.
     */
    public final int kind;
    /**
     * owner is the adapter or photo_maker, extra is the typed holder or the dialog, and target is
     * the generic holder or the dialog's content view. The casts in onClick depend on this
     * pairing.
     */
    public final Object owner;
    public final Object extra;
    public final Object target;

    /**
     * The adapters pass the same holder object twice, once typed and once generic, so each case
     * can use either without another cast.
     */
    public ClickDispatcher(BackgroundsAdapter owner, BackgroundsAdapter.BackgroundViewHolder holder, RecyclerView.ViewHolder viewHolder) {
        kind = 0;
        this.owner = owner;
        this.extra = holder;
        this.target = viewHolder;
    }

    public ClickDispatcher(FontsAdapter owner, FontsAdapter.FontViewHolder holder, RecyclerView.ViewHolder viewHolder) {
        kind = 1;
        this.owner = owner;
        this.extra = holder;
        this.target = viewHolder;
    }

    public ClickDispatcher(GradientsAdapter owner, GradientsAdapter.GradientViewHolder holder, RecyclerView.ViewHolder viewHolder) {
        kind = 2;
        this.owner = owner;
        this.extra = holder;
        this.target = viewHolder;
    }

    public ClickDispatcher(HomeAdapter owner, HomeAdapter.HomeViewHolder holder, RecyclerView.ViewHolder viewHolder) {
        kind = 3;
        this.owner = owner;
        this.extra = holder;
        this.target = viewHolder;
    }

    public ClickDispatcher(TextItemsAdapter owner, TextItemsAdapter.TextItemViewHolder holder, RecyclerView.ViewHolder viewHolder) {
        kind = 4;
        this.owner = owner;
        this.extra = holder;
        this.target = viewHolder;
    }

    public ClickDispatcher(photo_maker owner, Dialog dialog, android.view.View view) {
        kind = 5;
        this.owner = owner;
        this.extra = dialog;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BackgroundsAdapter adapter = (BackgroundsAdapter) owner;
                BackgroundsAdapter.BackgroundViewHolder holder = (BackgroundsAdapter.BackgroundViewHolder) extra;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                // The package name is checked again at click time, and under a different package
                // the tap is ignored.
                if (adapter.context.getPackageName().equals("com.torredor.textphotoshayari")) {
                    holder.image.startAnimation(adapter.clickAnim);
                    // The position is read at tap time, so it follows moves made after binding. It
                    // can be RecyclerView.NO_POSITION (-1) while the item is being removed.
                    adapter.host.onBackgroundClick(viewHolder.getBindingAdapterPosition());
                }
                break;
            }
            case 1: {
                FontsAdapter adapter = (FontsAdapter) owner;
                FontsAdapter.FontViewHolder holder = (FontsAdapter.FontViewHolder) extra;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                holder.text.startAnimation(adapter.clickAnim);
                adapter.host.onFontClick(viewHolder.getBindingAdapterPosition());
                break;
            }
            case 2: {
                GradientsAdapter adapter = (GradientsAdapter) owner;
                GradientsAdapter.GradientViewHolder holder = (GradientsAdapter.GradientViewHolder) extra;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                holder.image.startAnimation(adapter.clickAnim);
                // Gradient taps go to the same onBackgroundClick callback as background images,
                // carrying the gradient's index.
                adapter.host.onBackgroundClick(viewHolder.getBindingAdapterPosition());
                break;
            }
            case 3: {
                HomeAdapter adapter = (HomeAdapter) owner;
                HomeAdapter.HomeViewHolder holder = (HomeAdapter.HomeViewHolder) extra;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                // Uses the flag computed once in the HomeAdapter constructor instead of comparing
                // the package name again.
                if (adapter.packageMatches) {
                    holder.image.startAnimation(adapter.clickAnim);
                    // Home and text items report the absolute adapter position, while backgrounds,
                    // fonts and gradients report the binding position. The two differ only when
                    // the adapter is nested inside a ConcatAdapter.
                    adapter.host.onItemClick(viewHolder.getAbsoluteAdapterPosition());
                }
                break;
            }
            case 4: {
                TextItemsAdapter adapter = (TextItemsAdapter) owner;
                TextItemsAdapter.TextItemViewHolder holder = (TextItemsAdapter.TextItemViewHolder) extra;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                holder.text.startAnimation(adapter.clickAnim);
                adapter.host.onItemClick(viewHolder.getAbsoluteAdapterPosition());
                break;
            }
            // Reached for kind 5, which only the dialog constructor sets.
            default: {
                photo_maker host = (photo_maker) owner;
                Dialog dialog = (Dialog) extra;
                android.view.View dialogView = (android.view.View) target;
                // The dialog is cancelled only while it is showing, but the text is copied to the
                // preview either way.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // The text is copied as a String snapshot, so later edits in the closed dialog do
                // not reach previewText.
                host.previewText.setText(((EditText) dialogView.findViewById(R.id.edit_query)).getText().toString());
                break;
            }
        }
    }
}
