/*
 * Applies a new audio session id to an audio output. It flushes the output only when the id
 * actually changes, so posting the same id again does nothing.
 */
package androidx.media2.player;

import audio.AudioOutput;

public class SetAudioSessionIdRunnable implements Runnable{
    public final AudioOutput output;
    public final int sessionId;

    public SetAudioSessionIdRunnable(AudioOutput output, int sessionId) {
        this.output=output;
        this.sessionId=sessionId;
    }

    @Override
    public void run() {
        AudioOutput target=this.output;
        int value = sessionId;
        if (target.sessionId != value) {
            target.sessionId = value;
            target.flush();
        }
    }
}
