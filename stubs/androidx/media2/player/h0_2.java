// Stand-in for the media player library's engine wrapper: the engine (g), the playlist manager (k) and two flags.
package androidx.media2.player;

import android.os.Looper;

import androidx.media2.common.MediaItem;

import java.util.ArrayDeque;
import java.util.List;

import mediasource.AbstractSource;
import mediasource.PlaylistSource;
import playback.PlayerEngine;

public class h0_2 {
    public final PlayerEngine g;
    public final d_2 k;
    /** Prepared. */
    public boolean n;
    public boolean o;

    public h0_2(Looper looper) {
        g = new PlayerEngine(looper);
        k = new d_2(g);
    }

    /** The session's player state: 1001 idle (engine state 1), else 1004 playing or 1003 paused. */
    public int c() {
        if (g.getPlaybackState() == 1) return 1001;
        return g.getPlayWhenReady() ? 1004 : 1003;
    }

    /** Keeps the queued items (f) and one source per item in the playlist (e). */
    public static class d_2 {
        public final PlayerEngine c;
        public final PlaylistSource e = new PlaylistSource();
        public final ArrayDeque<MediaItem> f = new ArrayDeque<>();

        public d_2(PlayerEngine engine) {
            this.c = engine;
        }

        /** Releases and drops every queued item. */
        public void a() {
            while (!f.isEmpty()) {
                e(f.removeFirst());
            }
        }

        /** Releases a dropped item: the stand-in's items hold nothing to free. */
        public void e(Object item) {
        }

        /** Appends the items, each with its own source. */
        public void f(List<MediaItem> items) {
            for (MediaItem item : items) {
                f.addLast(item);
                e.add(new AbstractSource() {
                });
            }
        }
    }
}
