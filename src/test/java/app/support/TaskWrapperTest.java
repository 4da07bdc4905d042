/*
 * Exercises TaskWrapper in each role its constructors select, by argument type or by an int kind:
 * codec matching, error dispatch, pooled copying, composite loading, a handler front, a latch,
 * file cleanup, transcoding and an event store.
 */
package app.support;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.drm.a_2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.SimpleResource;
import com.facebook.appevents.d_2;
import com.facebook.appevents.r_2;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import drm.DrmEventListener;
import mediacodec.CodecInfo;
import shield.CrashShield;
import source.Loadable;
import storage.FileStore;

@RunWith(RobolectricTestRunner.class)
public class TaskWrapperTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test public void codecMatchScoresSupportedUnsupportedAndFailedQuery() {
    TaskWrapper w = new TaskWrapper(new Format("video/avc"));
    assertEquals(1, w.matches(new CodecInfo("a", List.of("video/avc"))));
    assertEquals(0, w.matches(new CodecInfo("b", List.of("audio/mp4a-latm"))));
    // A codec whose type list is null scores -1, besides 1 for a supported MIME type and 0 for an
    // unsupported one.
    assertEquals(-1, w.matches(new CodecInfo("c", null)));
  }

  @Test public void drmDispatchHandsTheErrorToTheListener() {
    List<Exception> got = new ArrayList<>();
    TaskWrapper plain = new TaskWrapper(2), drm = new TaskWrapper(3);
    plain.target = new IOException();
    drm.target = new a_2.a_3(null);
    // Kinds 2 and 3 must both hand their target to the listener, one call each, in dispatch order.
    plain.dispatch((DrmEventListener) got::add);
    drm.dispatch((DrmEventListener) got::add);
    assertEquals(List.of(plain.target, drm.target), got);
  }

  @Test public void encodeCopiesWithAPooledBufferOrFails() throws Exception {
    LruArrayPool pool = new LruArrayPool();
    // The pool's size is private, so reflection reads it to show that the copy buffer went back to
    // the pool.
    Method pooled = LruArrayPool.class.getDeclaredMethod("getCurrentSize");
    pooled.setAccessible(true);
    byte[] data = new byte[100_000];
    new Random(1).nextBytes(data);
    File file = tmp.newFile();
    TaskWrapper w = new TaskWrapper(pool);
    assertTrue(w.encode(new ByteArrayInputStream(data), file, new Options()));
    assertArrayEquals(data, java.nio.file.Files.readAllBytes(file.toPath()));
    // A 65536-byte buffer is left pooled after all 100,000 bytes are copied; writing to a
    // directory instead of a file makes encode return false.
    assertEquals(65536, pooled.invoke(pool));
    assertFalse(w.encode(new ByteArrayInputStream(data), tmp.getRoot(), new Options()));
  }

  static class Part implements Loadable {
    long buffered, pos, end, reevaluated;
    Part(long buffered, long pos, long end) { this.buffered = buffered; this.pos = pos; this.end = end; }
    public long getBufferedPositionUs() { return buffered; }
    public long getNextLoadPositionUs() { return pos; }
    /**
     * Moves 1000 while below end and reports whether it moved; positions here stay positive.
     */
    public boolean continueLoading(long x) { return pos < end && (pos += 1000) > 0; }
    public void reevaluateBuffer(long x) { reevaluated = x; }
  }

  @Test public void compositeLoaderTakesMinimumAndLoadsTheLaggards() {
    long min = Long.MIN_VALUE;
    // behind's buffered position stays put while its next-load position moves, so loading goes
    // by the next-load positions alone.
    Part done = new Part(5000, 5000, 5000), none = new Part(min, min, min);
    Part behind = new Part(6000, 3000, 5000);
    TaskWrapper w = new TaskWrapper(new Loadable[] {done, none, behind});
    // Buffered position is the minimum over parts not at Long.MIN_VALUE: min(5000, 6000) = 5000. A
    // loader with only such parts, or with none, reports Long.MIN_VALUE.
    assertEquals(5000, w.getBufferedPositionUs());
    assertEquals(3000, w.getNextLoadPositionUs());
    assertEquals(min, new TaskWrapper(new Loadable[] {none}).getNextLoadPositionUs());
    assertEquals(min, new TaskWrapper(new Loadable[0]).getBufferedPositionUs());
    // One call must carry behind from 3000 to 5000 in two steps of 1000, after which a second call
    // loads nothing and returns false.
    assertTrue(w.continueLoading(0));
    assertEquals(5000, behind.pos);
    assertFalse(w.continueLoading(0));
    w.reevaluateBuffer(7);
    assertEquals(List.of(7L, 7L, 7L), List.of(done.reevaluated, none.reevaluated, behind.reevaluated));
  }

  @Test public void handlerAndLatchRoles() {
    Handler h = new Handler(Looper.getMainLooper());
    TaskWrapper w = new TaskWrapper(h);
    // obtainMessage must target the wrapped handler with the given what and obj; sendMessage and
    // removeMessages act on that same handler's queue.
    Message m = w.obtainMessage(3, "x");
    assertSame(h, m.getTarget());
    assertEquals(3, m.what);
    assertEquals("x", m.obj);
    assertTrue(w.sendMessage(4));
    assertTrue(h.hasMessages(4));
    w.removeMessages(4);
    assertFalse(h.hasMessages(4));
    // Kind 18 keeps a CountDownLatch as its target, which either onFailure or release must count
    // down to 0.
    TaskWrapper failed = new TaskWrapper(18), released = new TaskWrapper(18);
    failed.onFailure(new Exception());
    released.release(null);
    assertEquals(0, ((CountDownLatch) failed.target).getCount());
    assertEquals(0, ((CountDownLatch) released.target).getCount());
  }

  @Test public void releaseDeletesOnlyUnlistedFilesOfOtherVersions() throws Exception {
    int[] version = {1};
    FileStore store = new FileStore(tmp.getRoot(), () -> version[0]);
    File listed = store.write("listed", new byte[1]), old = store.write("old", new byte[1]);
    // Files written under version 1 are old once the version turns 2. release then deletes only
    // old files not named in its list, so listed and current survive.
    version[0] = 2;
    File current = store.write("current", new byte[1]);
    new TaskWrapper(store).release(List.of("listed"));
    assertEquals(List.of(true, false, true), List.of(listed.exists(), old.exists(), current.exists()));
  }

  @Test public void transcodeWrapsTheBitmapInADrawable() {
    Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    TaskWrapper w = new TaskWrapper(RuntimeEnvironment.getApplication().getResources());
    BitmapDrawable drawable = w.transcode(new SimpleResource<>(bitmap), new Options()).get();
    // The drawable wraps the same bitmap instance, not a copy.
    assertSame(bitmap, drawable.getBitmap());
  }

  @Test public void appEventStoreAddsAndCountsPerKey() {
    com.facebook.d_2.i = RuntimeEnvironment.getApplication();
    com.facebook.appevents.a_2 k1 = new com.facebook.appevents.a_2("t", "1"),
        k2 = new com.facebook.appevents.a_2("t", "2");
    r_2 persisted = new r_2();
    persisted.e.put(k1, List.of(new d_2("a"), new d_2("b")));
    persisted.e.put(k2, List.of(new d_2("c")));
    TaskWrapper w = new TaskWrapper(1);
    w.addPersistedEvents(persisted);
    // Adding the same persisted events twice doubles them: k1 gets 2 + 2 = 4, and the total is (2
    // + 1) * 2 = 6.
    w.addPersistedEvents(persisted);
    assertEquals(Set.of(k1, k2), w.keySet());
    assertEquals(4, w.getState(k1).a.size());
    assertEquals(6, w.getEventCount());
    // After k2's state is passed to CrashShield.handle and k1's list is nulled, the count must
    // drop to 0.
    CrashShield.handle(new RuntimeException(), w.getState(k2));
    w.getState(k1).a = null;
    assertEquals(0, w.getEventCount());
  }
}
