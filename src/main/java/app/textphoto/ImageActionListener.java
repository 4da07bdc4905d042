/*
 * Handles taps on album items by turning the holder's current file into a content URI through
 * FileProvider and starting an activity with it. Mode 0 sends ACTION_VIEW, and any other mode
 * sends ACTION_SEND with the same URI as the stream extra. Both look up the file through the
 * holder's adapter at tap time, using the item's current binding position. If no activity can
 * handle the intent, the exception is caught and printed instead of crashing.
 */
package app.textphoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

// mode 0 opens the saved image in a viewer, any other mode shares it
public final class ImageActionListener implements android.view.View.OnClickListener {
    public final int mode;
    public final AlbumAdapter.AlbumViewHolder holder;

    public ImageActionListener(AlbumAdapter.AlbumViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AlbumAdapter.AlbumViewHolder albumViewHolder = this.holder;
                AlbumAdapter albumAdapter = albumViewHolder.adapter;
                File file = albumAdapter.files[albumViewHolder.getBindingAdapterPosition()];
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    // The authority must match a provider declared for this app, and the file must
                    // sit under one of that provider's configured paths. Otherwise getUriForFile
                    // throws IllegalArgumentException.
                    intent.setDataAndType(FileProvider.getUriForFile(albumAdapter.context, "com.torredor.textphotoshayari.provider", file), "image/*");
                    // Grants the receiving app temporary read access to the content URI, which it
                    // needs to open the file.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    albumAdapter.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Only ActivityNotFoundException is handled here, and the tap then has no
                    // visible effect.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                AlbumAdapter.AlbumViewHolder albumViewHolder = this.holder;
                AlbumAdapter albumAdapter = albumViewHolder.adapter;
                File file = albumAdapter.files[albumViewHolder.getBindingAdapterPosition()];
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_SEND);
                    Uri fUri = FileProvider.getUriForFile(albumAdapter.context, "com.torredor.textphotoshayari.provider", file);
                    intent.setDataAndType(fUri, "image/*");
                    // Share targets read the image from EXTRA_STREAM, while the data field carries
                    // the same URI with an image type.
                    intent.putExtra(Intent.EXTRA_STREAM, fUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    albumAdapter.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
