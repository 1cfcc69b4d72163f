/*
 * Keeps the app's preferences in static fields. load fills these fields from SharedPreferences and
 * keeps that object for later writes. Each setter updates its field and commits the same key that
 * load reads, so memory and storage stay in step. load must run before any setter or any direct
 * use of prefs, since they all go through prefs. Other code uses the chord fields as indexes into
 * chordNames.
 */
package br.com.dradenia.realguitar;

import android.content.SharedPreferences;

public final class Settings {
	/**
	 * Set only by load; null until then, so the setters cannot run earlier.
	 */
	static SharedPreferences prefs;
	
	static boolean rkadl;	
	static boolean animated; 
	static boolean repeat;
	static boolean vibrate;
	
	static int key;
	static int chord1;
	static int chord2;
	static int chord3;
	static int chord4;
	static int chord5;
	static int chord6;
	static int chord7;
	static int volume;
	static boolean immersiveMode;
	
	public static void setVolume(int volume) {
		Settings.volume = volume;
		// commit writes to storage synchronously on the calling thread, once for each call.
		Settings.prefs.edit().putInt("br.com.dradenia.realguitar.volume", volume).commit();
	}
	
	
	/**
	 * Missing keys take defaults: animated and immersive mode start true, rkadl, repeat and
	 * vibrate start false, volume starts at 80.
	 */
	public static void load(SharedPreferences prefs) {
		Settings.prefs = prefs;			
					
		rkadl = Settings.prefs.getBoolean("br.com.dradenia.realguitar.rkadl", false);
		// The animation flag lives under the key ending in animado, which setAnimated also writes;
		// changing either key alone would lose saved values.
		animated = Settings.prefs.getBoolean("br.com.dradenia.realguitar.animado", true);
		repeat = Settings.prefs.getBoolean("br.com.dradenia.realguitar.repeat", false);	
		vibrate = Settings.prefs.getBoolean("br.com.dradenia.realguitar.vibrate", false);	
		key = Settings.prefs.getInt("br.com.dradenia.realguitar.key", 7);
		// The seven chord slots default to 5, 20, 34, 40, 53, 69 and 79, and the pick dialogs
		// write the same keys.
		chord1 = Settings.prefs.getInt("br.com.dradenia.realguitar.chord1", 5);	
		chord2 = Settings.prefs.getInt("br.com.dradenia.realguitar.chord2", 20);	
		chord3 = Settings.prefs.getInt("br.com.dradenia.realguitar.chord3", 34);	
		chord4 = Settings.prefs.getInt("br.com.dradenia.realguitar.chord4", 40);	
		chord5 = Settings.prefs.getInt("br.com.dradenia.realguitar.chord5", 53);	
		chord6 = Settings.prefs.getInt("br.com.dradenia.realguitar.chord6", 69);
		chord7 = Settings.prefs.getInt("br.com.dradenia.realguitar.chord7", 79);
		volume = Settings.prefs.getInt("br.com.dradenia.realguitar.volume", 80);
		immersiveMode = Settings.prefs.getBoolean("br.com.dradenia.realguitar.immersivemode", true);
	}

	public static void setRkadl(boolean rkadl) {
		Settings.rkadl = rkadl;
		Settings.prefs.edit().putBoolean("br.com.dradenia.realguitar.rkadl", rkadl).commit();
	}

	public static void setAnimated(boolean animated) {
		Settings.animated = animated;
		Settings.prefs.edit().putBoolean("br.com.dradenia.realguitar.animado", animated).commit();
	}

	public static void setRepeat(boolean repeat) {
		Settings.repeat = repeat; 
		Settings.prefs.edit().putBoolean("br.com.dradenia.realguitar.repeat", repeat).commit();
	}

	public static void setVibrate(boolean vibrate) {
		Settings.vibrate = vibrate;
		Settings.prefs.edit().putBoolean("br.com.dradenia.realguitar.vibrate", vibrate).commit();
	}
	
	public static void setImmersiveMode(boolean immersiveMode) {
		Settings.immersiveMode = immersiveMode;
		Settings.prefs.edit().putBoolean("br.com.dradenia.realguitar.immersivemode", immersiveMode).commit();
	}
}
