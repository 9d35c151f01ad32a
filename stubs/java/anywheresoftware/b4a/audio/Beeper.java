// Stand-in for the Audio library's Beeper: a sine tone played through AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
	private static final int RATE = 8000;
	private short[] samples;

	public void Initialize(int duration, int frequency) {
		samples = new short[RATE * duration / 1000];
		for (int i = 0; i < samples.length; i++)
			samples[i] = (short) (Math.sin(2 * Math.PI * i * frequency / RATE) * Short.MAX_VALUE / 2);
	}

	@SuppressWarnings("deprecation")
	public void Beep() {
		int size = Math.max(samples.length * 2, AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT));
		AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
		track.play();
		track.write(samples, 0, samples.length);
		track.stop();
	}
}
