/*
 * Drives the player's task and query objects against a real engine under Robolectric, one
 * behaviour per test, ending with error cases that must throw before any state changes. The fields
 * reach from the player wrapper down to the playback handler, so a test can set state at one level
 * and assert at another.
 */
package androidx.media2.player;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media2.common.MediaItem;
import androidx.media2.exoplayer.external.Format;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import analytics.AnalyticsTracker;
import audio.AudioOutput;
import mediasource.PlaylistSource;
import metadata.MetadataBuffer;
import playback.PlaybackSnapshot;
import playback.PlayerCore;
import playback.PlayerEngine;
import playback.SeekParams;
import upstream.BaseStreamSource;
import upstream.StreamSource;
import upstream.StreamSpec;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTasksTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own engine, core and
     * handler with nothing carried over.
     */
    private final h0_2 impl = new h0_2(Looper.getMainLooper());
    private final k_2 player = new k_2(impl);
    private final PlayerEngine engine = impl.g;
    private final PlayerCore core = engine.impl;
    private final Handler playback = core.internal.handlerWrapper.handler;

    /**
     * Reports size as given, which may differ from data.length, so tests can fake an unknown (-1)
     * or overstated (10 for 3 bytes) length. Reads at or past the end of data give -1.
     */
    private static androidx.media2.common.b_2 source(byte[] data, long size) {
        return new androidx.media2.common.b_2() {
            @Override
            public long a() {
                return size;
            }

            @Override
            public int b(long position, byte[] buffer, int offset, int length) {
                if (position >= data.length) return -1;
                int count = (int) Math.min(length, data.length - position);
                System.arraycopy(data, (int) position, buffer, offset, count);
                return count;
            }
        };
    }

    @Test
    public void dataSourceReadsTheItemSourceToItsEnd() throws Exception {
        androidx.media2.common.b_2 itemSource = source(new byte[] {1, 2, 3, 4, 5, 6}, 6);
        CallbackStreamSourceFactory factory = new CallbackStreamSourceFactory(itemSource);
        CallbackStreamSource stream = (CallbackStreamSource) factory.create();
        assertNotSame(stream, factory.create());
        assertSame(itemSource, stream.source);
        int[] ends = {0};
        stream.addTransferListener(new BaseStreamSource.TransferListener() {
            @Override
            public void onTransferEnd(StreamSource source, StreamSpec spec) {
                ends[0]++;
            }
        });
        Uri uri = Uri.parse("media://item");
        // With length -1 the open length comes from the declared size: 6 - 2 = 4.
        assertEquals(4, stream.open(new StreamSpec(uri, 2, -1)));
        byte[] buffer = new byte[8];
        assertEquals(3, stream.read(buffer, 0, 3));
        assertArrayEquals(new byte[] {3, 4, 5}, Arrays.copyOf(buffer, 3));
        // A zero-length read returns 0, then the last byte is read, and the next read reports -1
        // for the end.
        assertEquals(0, stream.read(buffer, 0, 0));
        assertEquals(1, stream.read(buffer, 0, 8));
        assertEquals(-1, stream.read(buffer, 0, 8));
        stream.close();
        // Closing twice must still signal a single transfer end, and the URI is null once closed.
        stream.close();
        assertNull(stream.getUri());
        assertEquals(1, ends[0]);
        assertEquals(2, stream.open(new StreamSpec(uri, 0, 2)));
        // An unknown declared size (-1) with no length in the spec makes open return -1.
        assertEquals(-1, new CallbackStreamSource(source(new byte[3], -1)).open(new StreamSpec(uri, 1, -1)));
    }

    @Test
    public void playlistIsReplacedByTheItemAndSkipDropsTheFirst() {
        MediaItem first = new MediaItem(), second = new MediaItem(), item = new MediaItem();
        impl.k.f(List.of(first, second));
        PlaylistSource playlist = impl.k.e;
        Object secondSource = playlist.holders.get(1).source;
        new RemoveFirstItemTask(player, 0, false).a();
        assertEquals(List.of(second), List.copyOf(impl.k.f));
        assertSame(secondSource, playlist.holders.get(0).source);
        // Setting an item replaces the whole playlist, not one entry, so both the item list and
        // the playlist source shrink to one.
        new SetMediaItemTask(player, 1, false, item).a();
        assertEquals(List.of(item), List.copyOf(impl.k.f));
        assertEquals(1, playlist.size());
    }

    @Test
    public void prepareSwapsSourcesAndPostsThePrepareMessage() {
        PlaylistSource old = new PlaylistSource();
        old.addListener(engine.eventHandler, engine.analytics);
        engine.mediaSource = old;
        engine.analytics.periodTracker.periods.add(new AnalyticsTracker.PeriodInfo(0, "a"));
        engine.analytics.periodTracker.periods.add(new AnalyticsTracker.PeriodInfo(1, "b"));
        new PrepareTask(player, 0, false).a();
        PlaylistSource playlist = impl.k.e;
        assertTrue(old.listeners.isEmpty());
        assertTrue(engine.analytics.periodTracker.periods.isEmpty());
        assertSame(playlist, engine.mediaSource);
        assertSame(engine.eventHandler, playlist.listeners.get(engine.analytics));
        // Play-when-ready is false here, so prepare takes no audio focus; the second prepare
        // below, after setPlayWhenReady(true), does.
        assertFalse(engine.audioFocus.hasFocus);
        assertTrue(core.hasPendingPrepare);
        assertEquals(1, core.pendingOperationAcks);
        // The prepare message has what 0 and carries the new playlist as its object, with one
        // operation ack pending.
        assertTrue(playback.hasMessages(0, playlist));
        engine.setPlayWhenReady(true);
        new PrepareTask(player, 1, false).a();
        assertTrue(engine.audioFocus.hasFocus);
        assertTrue(engine.getPlayWhenReady());
    }

    @Test
    public void playPauseAndSeekDriveTheEngine() {
        core.playbackInfo = new PlaybackSnapshot(4, 1, 5000, 9000);
        impl.o = true;
        new PlayTask(player, 0, false).a();
        assertFalse(impl.o);
        assertTrue(engine.getPlayWhenReady());
        assertEquals(1, engine.getCurrentWindowIndex());
        assertEquals(0, core.getCurrentPosition());
        new PauseTask(player, 1, false).a();
        assertFalse(engine.getPlayWhenReady());
        new SeekToTask(player, 2, false, 700, 0).a();
        // The first seek in mode 0 posts message 5 with PREVIOUS_SYNC; once that is removed, a
        // second seek in the same mode posts none yet still moves to 800.
        assertTrue(playback.hasMessages(5, SeekParams.PREVIOUS_SYNC));
        playback.removeMessages(5);
        new SeekToTask(player, 3, false, 800, 0).a();
        assertFalse(playback.hasMessages(5));
        assertEquals(1, engine.getCurrentWindowIndex());
        assertEquals(800, core.getCurrentPosition());
        // Modes 1 to 3 index this array at mode - 1, so mode 2 must set CLOSEST_SYNC.
        SeekParams[] byMode = {SeekParams.NEXT_SYNC, SeekParams.CLOSEST_SYNC, SeekParams.EXACT};
        for (int mode = 1; mode < 4; mode++) {
            new SeekToTask(player, 4, false, 0, mode).a();
            assertEquals(byMode[mode - 1], core.seekParameters);
        }
    }

    @Test
    public void positionAndDurationComeFromThePlaybackInfo() {
        // An unset position reads as -1 while a set duration of 9000 passes through; an unset
        // duration also reads -1.
        core.playbackInfo = new PlaybackSnapshot(3, 0, PlaybackSnapshot.TIME_UNSET, 9000);
        assertEquals(-1L, new PositionQuery(player).call());
        assertEquals(9000L, new DurationQuery(player).call());
        core.playbackInfo = new PlaybackSnapshot(3, 0, 0, PlaybackSnapshot.TIME_UNSET);
        assertEquals(-1L, new DurationQuery(player).call());
        engine.seekTo(0, 1500);
        assertEquals(1500L, new PositionQuery(player).call());
    }

    @Test
    public void audioSessionChangeFlushesOnlyOnANewId() {
        AudioOutput output = new AudioOutput();
        output.sessionId = 3;
        output.queuedBytes = 100;
        // The same session id leaves the 100 queued bytes alone; only a new id (5) replaces it and
        // drops them to 0.
        new SetAudioSessionIdRunnable(output, 3).run();
        assertEquals(100, output.queuedBytes);
        new SetAudioSessionIdRunnable(output, 5).run();
        assertEquals(5, output.sessionId);
        assertEquals(0, output.queuedBytes);
    }

    @Test
    public void id3BufferBecomesAByteArrayFrame() {
        Id3ParserFactory factory = new Id3ParserFactory();
        Format id3 = new Format("application/id3");
        assertTrue(factory.supportsFormat(id3));
        assertFalse(factory.supportsFormat(new Format("text/vtt")));
        MetadataBuffer input = new MetadataBuffer();
        byte[] bytes = {7, 8, 9};
        input.data = ByteBuffer.wrap(bytes);
        input.timeUs = 42;
        ByteArrayFrame frame = (ByteArrayFrame) factory.createParser(id3).parse(input).get(0);
        // Zeroing the source array after parsing checks that the frame holds a copy, with timeUs
        // 42 as its timestamp.
        bytes[0] = 0;
        assertEquals(42, frame.timestamp);
        assertArrayEquals(new byte[] {7, 8, 9}, frame.data);
        // After put and flip the buffer's limit is 2, so only the two written bytes become the
        // frame, not the buffer's capacity of 8.
        input.data = ByteBuffer.allocate(8).put(bytes, 1, 2);
        input.data.flip();
        assertArrayEquals(new byte[] {8, 9}, ((ByteArrayFrame) factory.createParser(id3).parse(input).get(0)).data);
    }

    @Test
    public void errorPathsThrowBeforeChangingState() throws Exception {
        // Declared size 10 but only 3 bytes: the first read gets the 3, and the next finds the
        // data ended early and must throw EOFException.
        CallbackStreamSource shortStream = new CallbackStreamSource(source(new byte[3], 10));
        shortStream.open(new StreamSpec(Uri.EMPTY, 0, -1));
        assertEquals(3, shortStream.read(new byte[8], 0, 8));
        assertThrows(EOFException.class, () -> shortStream.read(new byte[8], 0, 8));

        impl.k.f(List.of(new MediaItem()));
        // A null item must fail with NullPointerException and leave the one-item playlist as it
        // was.
        assertThrows(NullPointerException.class, () -> new SetMediaItemTask(player, 0, false, null).a());
        assertEquals(1, impl.k.f.size());

        // Mode 4 lies outside 0 to 3 and must be refused before the seek parameters move from
        // DEFAULT.
        assertThrows(IllegalArgumentException.class, () -> new SeekToTask(player, 0, false, 5, 4).a());
        assertEquals(SeekParams.DEFAULT, core.seekParameters);

        // This test sets no snapshot, so both queries must throw rather than return -1.
        assertThrows(IllegalStateException.class, () -> new PositionQuery(player).call());
        assertThrows(IllegalStateException.class, () -> new DurationQuery(player).call());

        // With impl.n set, prepare must throw before it installs a media source or counts an ack.
        impl.n = true;
        assertThrows(IllegalStateException.class, () -> new PrepareTask(player, 0, false).a());
        assertNull(engine.mediaSource);
        assertEquals(0, core.pendingOperationAcks);
    }
}
