package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A Audio library's Beeper: a sine tone of a given length and pitch, played
 * through AudioTrack as 16-bit little-endian PCM.
 */
public class Beeper {
    private static final int SAMPLE_RATE = 22050;
    private int durationMs;
    private int frequency;

    public void Initialize(int durationMs, int frequency) {
        this.durationMs = durationMs;
        this.frequency = frequency;
    }

    /** Starts the tone; the track is released once it has played. */
    @SuppressWarnings("deprecation")
    public void Beep() {
        int samples = SAMPLE_RATE * durationMs / 1000;
        byte[] wave = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short v = (short) (Math.sin(2 * Math.PI * i * frequency / SAMPLE_RATE) * Short.MAX_VALUE * 0.8);
            wave[2 * i] = (byte) v;
            wave[2 * i + 1] = (byte) (v >> 8);
        }
        final AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, wave.length, AudioTrack.MODE_STATIC);
        track.write(wave, 0, wave.length);
        track.play();
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                track.release();
            }
        }, durationMs + 100);
    }
}
