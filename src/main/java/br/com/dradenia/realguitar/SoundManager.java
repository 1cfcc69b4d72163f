/*
 * Loads one sample per open string into a SoundPool of six streams and plays a fret by raising
 * that sample's rate, with the volume read from Settings at each play.
 */
package br.com.dradenia.realguitar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays the open string samples, raised by the fret.
 */
final class SoundManager {
	final SoundPool soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
	
	// Amostras das cordas soltas 1 a 6
	private final int[] samples = new int[6];
	
	SoundManager(Context context) {
		int[] raws = {R.raw.string1, R.raw.string2, R.raw.string3, R.raw.string4, R.raw.string5, R.raw.string6};
		
		for (int i = 0; i < raws.length; i++) {
			this.samples[i] = this.soundPool.load(context, raws[i], 1);
		}
	}
	
	/**
	 * stringIndex runs 1 to 6. Each fret is a semitone, so the rate is 2^(fret/12).
	 */
	void play(int fret, int stringIndex, boolean loop) {
		float volume = Settings.volume / 100f;
		
		// Fret 3 gives 2^(3/12), about 1.189, and fret 5 about 1.335. A loop of -1 repeats until
		// stopped and 0 plays once. Settings.volume 80 gives 0.8 on both sides.
		this.soundPool.play(this.samples[stringIndex - 1], volume, volume, 1, loop ? -1 : 0, (float) Math.pow(2, fret / 12.0));
	}
}
