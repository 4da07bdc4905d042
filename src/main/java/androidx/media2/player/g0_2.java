package androidx.media2.player;

import audio.AudioOutput;

public class g0_2 implements Runnable{
    public final AudioOutput e;
    public final int f;

    public g0_2(AudioOutput output, int sessionId) {
        e=output;
        f=sessionId;
    }

    @Override
    public void run() {
        AudioOutput target=this.e;
        int value = f;
        // Flushes only when the session id actually changes. Setting the same id again does
        // nothing.
        if (target.sessionId != value) {
            target.sessionId = value;
            target.flush();
        }
    }
}
