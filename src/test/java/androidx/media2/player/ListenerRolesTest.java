/*
 * Checks that MultiRoleListener, built with different arguments, forwards events to whichever
 * target it was given. Every forwarded value goes into one list, so both the content and the order
 * are asserted at the end.
 */
package androidx.media2.player;

import static org.junit.Assert.assertEquals;

import androidx.media2.common.SessionPlayer;

import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.InlineAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerRolesTest {
    @Test
    public void tracksChangedAndInlineAdShownReachTheirTargets() {
        List<Object> seen = new ArrayList<>();
        List<String> tracks = List.of("a");
        k_2 player = new k_2(null);
        MediaPlayer mediaPlayer = new MediaPlayer();
        new MultiRoleListener(player, tracks).b((p, t) -> seen.addAll(List.of(p, t)));
        // The callback is expected to receive mediaPlayer itself, not the MediaPlayer.e0_2 wrapped
        // around it.
        new MultiRoleListener(new MediaPlayer.e0_2(mediaPlayer), tracks).d(new SessionPlayer.PlayerCallback() {
            @Override
            public void onTracksChanged(SessionPlayer p, List t) {
                seen.addAll(List.of(p, t));
            }
        });
        new MultiRoleListener(new InlineAdAdapter() {
            @Override
            public void onAdShown() {
                seen.add("shown");
            }

            @Override
            public void onAdResumeAutoRefresh() {
                seen.add("resumed");
            }
        }, new BaseAd() {
            @Override
            public void d() {
                seen.add("d");
            }
        }).onVisibilityChanged();
        // For the ad pair, the expected order puts the BaseAd's d before the adapter's onAdShown
        // and onAdResumeAutoRefresh, all from one onVisibilityChanged call.
        assertEquals(List.of(player, tracks, mediaPlayer, tracks, "d", "shown", "resumed"), seen);
    }
}
