/*
 * Queued task that drops the first playlist entry. It passes the item removed from the front of
 * list f to the manager's e method. It then removes index 0 from the playlist source while holding
 * that source's lock.
 */
package androidx.media2.player;

import mediasource.PlaylistSource;

public class RemoveFirstItemTask extends k_2.k_3 {
    public final k_2 player;

    public RemoveFirstItemTask(final k_2 player, final int sequenceNumber, final boolean canceledBySubsequentTask) {
        player.super(sequenceNumber, canceledBySubsequentTask);
        this.player = player;
    }

    @Override
    public void a() {
        h0_2.d_2 playlistManager = player.a.k;
        playlistManager.e(playlistManager.f.removeFirst());
        PlaylistSource playlist = playlistManager.e;
        synchronized (playlist) {
            // Java monitors are re-entrant, so this nested lock on the same object never blocks.
            synchronized (playlist) {
                // Reads the first source; throws if the playlist is empty
                Object firstSource = playlist.holders.get(0).source;
            }
            // Removes the range [0, 1), which is exactly one entry, at the front.
            playlist.removeRangeInternal(0, 1, null, null);
        }
    }
}
