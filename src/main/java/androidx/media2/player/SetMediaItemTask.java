/*
 * Queued task that replaces the playlist with a single item. It calls the manager's a(), empties
 * the playlist source under its lock, and then adds the item as a one-element list through f.
 */
package androidx.media2.player;

import androidx.media2.common.MediaItem;

import java.util.Collections;
import java.util.Objects;

import mediasource.PlaylistSource;

public class SetMediaItemTask extends k_2.k_3 {
    public final k_2 player;
    public final MediaItem item;

    public SetMediaItemTask(final k_2 player, final int sequenceNumber, final boolean canceledBySubsequentTask, final MediaItem item) {
        player.super(sequenceNumber, canceledBySubsequentTask);
        this.player = player;
        this.item = item;
    }

    @Override
    public void a() {
        h0_2 impl = player.a;
        MediaItem item = this.item;
        h0_2.d_2 playlistManager = impl.k;
        // A null item fails here, before any playlist state is touched.
        Objects.requireNonNull(item);

        playlistManager.a();
        // Clear the whole playlist before adding the single item
        PlaylistSource playlist = playlistManager.e;
        synchronized (playlist){
            playlist.removeRange(0, playlist.size());
        }
        // Collections.singletonList gives an immutable list holding just this item.
        playlistManager.f(Collections.singletonList(item));
    }
}
