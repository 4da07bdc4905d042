/*
 * Wraps one object, target, whose role is fixed by the integer type, chosen either by the
 * constructor overload used or by the int constructor's table of empty containers. Each interface
 * method casts target to the class it needs, so a wrapper built with one type works only with the
 * methods written for that role, and a mismatch throws ClassCastException. The Loadable methods
 * treat target as an array of loaders and merge their positions by minimum. The synchronized event
 * methods share target as a HashMap from keys to per-key state objects, and addPersistedEvents and
 * getEventCount reach that map through getOrCreateState.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import androidx.media2.exoplayer.external.Format;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import drm.DrmEventListener;
import com.bumptech.glide.load.engine.Resource;
import events.ListenerSet;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import mediacodec.CodecInfo;
import mediacodec.CodecUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import shield.CrashShield;
import source.Loadable;
import storage.FileStore;
import tasks.FailureListener;
import tasks.SuccessListener;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** Wraps a single object whose role is selected by {@link #type}. */
public class TaskWrapper implements ListenerSet.Event, CodecUtil.InfoMatcher, Loadable, Encoder,
    ResourceTranscoder<Bitmap, BitmapDrawable>, SuccessListener, FailureListener {
  /** @return 1 if the codec supports the wrapped format, 0 if not, -1 if the query failed */
  @Override
  public int matches(Object other) {
    // This only works on a wrapper built from a Format, which sets type 5.
    Format format = (Format) target;
    CodecInfo info = (CodecInfo) other;
    Pattern pattern = CodecUtil.CODEC_PATTERN;
    int score = -1;
    // If the query throws QueryException, score stays -1, so callers can tell a failed query from
    // an unsupported format.
    try {
      score = info.isFormatSupported(format) ? 1 : 0;
    } catch (CodecUtil.QueryException e) { }
    return score;
  }

  @Override
  public void dispatch(Object apply) {
    // Only type 2 passes target as a plain Exception; every other type casts target to the
    // parameter type of the other onDrmError overload.
    switch (type) {
    case 2: ((DrmEventListener) apply).onDrmError((Exception) target); break;
    default: ((DrmEventListener) apply).onDrmError((androidx.media2.exoplayer.external.drm.a_2.a_3) target);
    }
  }

  /** Copies the input stream into the file using a pooled buffer. */
  @Override
  public boolean encode(Object args, File file, Options options) {
    InputStream data = (InputStream) args;
    ArrayPool pool = (ArrayPool) target;
    // The 64 KB buffer is borrowed from the pool and is handed back in the finally block on every
    // path, including failure.
    byte[] buffer = pool.get(65536, byte[].class);
    boolean success = false;
    OutputStream os = null;
    try {
      os = new FileOutputStream(file);
      int read;
      while ((read = data.read(buffer)) != -1) {
        os.write(buffer, 0, read);
      }
      // Closing inside the try means a failed close is caught as an IOException and success stays
      // false; the second close in finally then acts on a stream that is already closed.
      os.close();
      success = true;
    } catch (IOException e) {
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException ignored) { }
      }
      pool.put(buffer);
    }
    return success;
  }

  @Override
  public long getBufferedPositionUs() {
    Loadable[] loaders = (Loadable[]) target;
    // Loaders reporting Long.MIN_VALUE are skipped; for example 500, MIN_VALUE and 300 give 300.
    long min = Long.MAX_VALUE;
    for (Loadable loader : loaders) {
      long position = loader.getBufferedPositionUs();
      if (position != Long.MIN_VALUE) {
        min = Math.min(min, position);
      }
    }
    // An empty array, or one where every loader reports MIN_VALUE, leaves min at MAX_VALUE, which
    // is mapped back to MIN_VALUE.
    return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
  }

  @Override
  public long getNextLoadPositionUs() {
    // Uses the same minimum rule as getBufferedPositionUs, applied to each loader's next load
    // position.
    Loadable[] loaders = (Loadable[]) target;
    long min = Long.MAX_VALUE;
    for (Loadable loader : loaders) {
      long position = loader.getNextLoadPositionUs();
      if (position != Long.MIN_VALUE) {
        min = Math.min(min, position);
      }
    }
    return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
  }

  /** Keeps loading the furthest-behind loaders until none of them makes progress. */
  @Override
  public boolean continueLoading(long positionUs) {
    boolean madeProgress = false;
    boolean madeProgressThisRound;
    // Each round recomputes the overall minimum, because loading may move loaders forward. With
    // next positions 100 and 400 and positionUs 200, only the first loader loads, and the second
    // waits until it becomes the minimum or falls at or before positionUs.
    do {
      long next = getNextLoadPositionUs();
      // MIN_VALUE means no loader has anything left to load.
      if (next == Long.MIN_VALUE) {
        return madeProgress;
      }
      Loadable[] loaders = (Loadable[]) target;
      madeProgressThisRound = false;
      for (Loadable loader : loaders) {
        long loaderNext = loader.getNextLoadPositionUs();
        // Loads the loaders at the minimum next-load position, plus any whose position is at or before positionUs.
        // Loaders at MIN_VALUE never match.
        if (loaderNext == next || (loaderNext != Long.MIN_VALUE && loaderNext <= positionUs)) {
          madeProgressThisRound |= loader.continueLoading(positionUs);
        }
      }
      madeProgress |= madeProgressThisRound;
    } while (madeProgressThisRound);
    return madeProgress;
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    Loadable[] loaders = (Loadable[]) target;
    for (Loadable loader : loaders) {
      loader.reevaluateBuffer(positionUs);
    }
  }

  /**
   * These Handler helpers require type 8, a wrapper built from a Handler.
   */
  public Message obtainMessage(int arg, Object obj) { return ((Handler) target).obtainMessage(arg, obj); }
  public void removeMessages(int what) { ((Handler) target).removeMessages(what); }
  public boolean sendMessage(int what) { return ((Handler) target).sendEmptyMessage(what); }

  @Override
  public void onFailure(Exception e) { ((CountDownLatch) target).countDown(); }
  @Override
  public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTransform, Options options) {
    return LazyBitmapDrawableResource.obtain((Resources) target, toTransform);
  }

  /**
   * Selects which interface methods are valid for this wrapper; it is final, so the role cannot
   * change after construction.
   */
  public final int type;
  public Object target;

  public TaskWrapper(int type) {
    this.type = type;

    // Types 1 and 14 get a HashMap, which the event methods cast target to. Type 16 leaves target
    // null. Type 18 gets a latch with count 1. Every type not listed gets an ArrayDeque.
    switch (type) {
    case 1: target = new HashMap<>(); break;
    case 7: target = new SparseArray<>(); break;
    case 13: target = new ArrayList<>(); break;
    case 14: target = new HashMap<>(); break;
    case 15: target = new ConcurrentHashMap<>(); break;
    case 16: break;
    case 18: target = new CountDownLatch(1); break;
    default: target = new ArrayDeque<>(); break; }
  }

  public TaskWrapper(Resources target) {
    type = 12;
    this.target = target;
  }

  public TaskWrapper(Handler target) {
    type = 8;
    this.target = target;
  }

  public TaskWrapper(Format target) {
    type = 5;
    this.target = target;
  }

  public TaskWrapper(Field target) {
    type = 19;
    this.target = target;
  }

  public TaskWrapper(ArrayPool target) {
    type = 11;
    this.target = target;
  }

  public TaskWrapper(FileStore target) {
    type = 17;
    this.target = target;
  }

  public TaskWrapper(Loadable[] target) {
    type = 6;
    this.target = target;
  }

  public void release(Object args) {
    switch (type) {
    // For type 17, args is the list of file names to keep. A file not on that list is deleted only
    // when its stored version differs from the store's current version.
    case 17: {
      FileStore cache = (FileStore) target;
      List next = (List) args;
      int version = cache.versionSource.getVersion();

      for (File file : (ArrayList<File>) (ArrayList) cache.listFiles()) {
        if (!next.contains(file.getName())) {
          if (FileStore.readVersion(file, true) != version) {
            FileStore.deleteFile(file);
          }
        }
      }
      break; }

    // Every type other than 17 treats target as a latch and counts it down.
    default: ((CountDownLatch) target).countDown();
  } }

  public synchronized void addPersistedEvents(com.facebook.appevents.r_2 persisted) {
    if (persisted == null) {
      return;
    }
    Set<com.facebook.appevents.a_2> keys;
    // The read goes through CrashShield: if the object is already marked as crashing, or the read
    // throws, the throwable is handled and keys becomes null.
    if (!CrashShield.isCrashing(persisted)) {
      try {
        keys = persisted.e.keySet();
      } catch (Throwable e) {
        CrashShield.handle(e, persisted);
        keys = null;
      }
    } else {
      keys = null;
    }
    for (com.facebook.appevents.a_2 key : keys) {
      // Creates and stores state for keys the map has not seen yet, so persisted events are merged
      // into existing per-key state.
      com.facebook.appevents.s_2 state = getOrCreateState(key);
      List<com.facebook.appevents.d_2> events;
      if (!CrashShield.isCrashing(persisted)) {
        try {
          events = persisted.e.get(key);
        } catch (Throwable e) {
          CrashShield.handle(e, persisted);
          events = null;
        }
      } else {
        events = null;
      }
      for (com.facebook.appevents.d_2 event : events) {
        state.a(event);
      }
    }
  }

  public synchronized int getEventCount() {
    int count = 0;
    // Sums the event list size of every state, locking each state while reading it; a state whose
    // read is guarded off or throws counts as 0.
    for (com.facebook.appevents.s_2 state
        : (Collection<com.facebook.appevents.s_2>) ((HashMap) target).values()) {
      int size;
      synchronized (state) {
        if (!CrashShield.isCrashing(state)) {
          try {
            size = state.a.size();
          } catch (Throwable e) {
            CrashShield.handle(e, state);
            size = 0;
          }
        } else {
          size = 0;
        }
      }
      count += size;
    }
    return count;
  }

  public synchronized com.facebook.appevents.s_2 getOrCreateState(com.facebook.appevents.a_2 key) {
    // The put below runs whether or not the state already existed; for an existing key it stores
    // the same object again.
    com.facebook.appevents.s_2 state = (com.facebook.appevents.s_2) ((HashMap) target).get(key);
    if (state == null) {
      HashSet<com.facebook.i_2> behaviors = com.facebook.d_2.a;
      com.facebook.internal.u_2.e();
      Context context = com.facebook.d_2.i;
      state = new com.facebook.appevents.s_2(com.facebook.internal.a_2.b(context),
          com.facebook.appevents.j_2.a(context));
    }
    ((HashMap) target).put(key, state);
    return state;
  }

  public synchronized com.facebook.appevents.s_2 getState(com.facebook.appevents.a_2 key) {
    // Unlike getOrCreateState, this returns null for an unknown key and adds nothing.
    return (com.facebook.appevents.s_2) ((HashMap) target).get(key);
  }

  public synchronized Set<com.facebook.appevents.a_2> keySet() {
    // HashMap.keySet returns a live view of the map, and the lock covers only this call, not any
    // later iteration over the view.
    return ((HashMap) target).keySet();
  }
}
