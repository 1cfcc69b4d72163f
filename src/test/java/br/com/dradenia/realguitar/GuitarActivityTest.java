/*
 * Robolectric tests of the guitar screen. Each test starts GuitarActivity through setup, which
 * runs onCreate and onResume, then reads the statics that start wired: StringSprite's scene and
 * sound manager and ChordSprite's board. touch turns camera points into view pixels, so taps are
 * written in the scene's 800 x 480 units, and fret, string and chordButton give the centres of
 * cells and buttons. Preferences are written before start because the activity loads Settings in
 * onCreate.
 */
package br.com.dradenia.realguitar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import org.anddev.andengine.d.e.b;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GuitarActivityTest {
	/**
	 * Pointer index 1 shifted into the action's index bits, to be OR'ed with ACTION_POINTER_DOWN
	 * or ACTION_POINTER_UP.
	 */
	static final int POINTER_1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	
	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}
	
	/**
	 * setup takes the activity through resume, so the statics read afterwards belong to this
	 * start.
	 */
	static GuitarActivity start() {
		return Robolectric.buildActivity(GuitarActivity.class).setup().get();
	}
	
	/** Dispatches to the scene view a touch of pointers 0, 1, ... at camera points x0, y0, x1, y1, ... */
	static void touch(int action, float... camera) {
		GuitarScene scene = StringSprite.scene;
		// Values come in pairs, so an odd last value is dropped; pointer i gets id i.
		int count = camera.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// The inverse of GuitarScene's scaling, so dispatch maps the pixel back to the same
			// camera point.
			coords[i].x = camera[2 * i] * scene.getWidth() / GuitarScene.CAMERA_WIDTH;
			coords[i].y = camera[2 * i + 1] * scene.getHeight() / GuitarScene.CAMERA_HEIGHT;
		}
		// Down and event times are 0, meta and button state 0, precision 1 on both axes, and
		// device, edge flags, source and flags all 0.
		scene.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
	
	/** Camera x, y of the middle of a fret cell */
	static float fret(int fret) {
		// fret(3) = 160 + 3.5 * 106.67, about 533.33.
		return FretBoard.CHORD_WIDTH + (fret + 0.5f) * FretBoard.FRET_WIDTH;
	}
	
	static float string(int string) {
		// string(2) = 1.5 * 80 = 120.
		return (string - 0.5f) * FretBoard.STRING_HEIGHT;
	}
	
	static float chordButton(int slot) {
		// Buttons are 480 / 7 high, so chordButton(1) is about 34.29.
		return (slot - 0.5f) * GuitarScene.CAMERA_HEIGHT / 7;
	}
	
	static ShadowSoundPool sounds() {
		return shadowOf(StringSprite.soundManager.soundPool);
	}
	
	@Test
	public void startShowsTheNeckAndTheDefaultChords() {
		start();
		
		int cells = 0, buttons = 0, markers = 0;
		for (b sprite : StringSprite.scene.sprites) {
			if (sprite instanceof StringTouchSprite) {
				cells++;
			} else if (sprite instanceof ChordTouchSprite) {
				buttons++;
			} else {
				markers++;
			}
		}
		assertEquals(36, cells);
		assertEquals(7, buttons);
		assertEquals(6, markers);
		// The buttons are attached first, so the first seven labels are the default slot chords.
		assertEquals(Arrays.asList("C", "Dm", "Em", "F", "G7", "Am", "Bdim"), StringSprite.scene.labels.subList(0, 7));
	}
	
	@Test
	public void aFingerDownPlaysTheStringAtTheFretsRate() {
		start();
		
		touch(MotionEvent.ACTION_DOWN, fret(3), string(2));
		
		assertTrue(sounds().wasResourcePlayed(R.raw.string2));
		ShadowSoundPool.Playback playback = sounds().getResourcePlaybacks(R.raw.string2).get(0);
		// 2^(3/12) for fret 3; the volumes show that the default volume setting plays at 0.8.
		assertEquals(Math.pow(2, 3 / 12.0), playback.rate, 1e-5);
		assertEquals(0.8f, playback.leftVolume, 1e-5);
		assertEquals(0.8f, playback.rightVolume, 1e-5);
		assertEquals(0, playback.loop);
	}
	
	@Test
	public void slidingLiftingAndASecondFinger() {
		start();
		
		touch(MotionEvent.ACTION_DOWN, fret(0), string(1));
		// Read after each touch to catch the cell that touch left in the slot.
		StringSprite first = StringSprite.strings[0];
		touch(MotionEvent.ACTION_MOVE, fret(1), string(1));
		StringSprite second = StringSprite.strings[0];
		// The slide to fret 1 must release the first cell and sound the second at 2^(1/12), as a
		// second playback of the same sample.
		assertEquals(2, sounds().getResourcePlaybacks(R.raw.string1).size());
		assertEquals(Math.pow(2, 1 / 12.0), sounds().getResourcePlaybacks(R.raw.string1).get(1).rate, 1e-5);
		assertFalse(first.touched);
		assertTrue(second.touched);
		
		// Pointer 0 stays on fret 1 while pointer 1 goes down on string 4, fret 2; only pointer 1
		// is the event's acting pointer.
		touch(MotionEvent.ACTION_POINTER_DOWN | POINTER_1, fret(1), string(1), fret(2), string(4));
		assertTrue(sounds().wasResourcePlayed(R.raw.string4));
		StringSprite third = StringSprite.strings[1];
		assertTrue(second.touched);
		assertTrue(third.touched);
		
		// Lifting pointer 1 releases only its own cell.
		touch(MotionEvent.ACTION_POINTER_UP | POINTER_1, fret(1), string(1), fret(2), string(4));
		assertFalse(third.touched);
		assertTrue(second.touched);
		touch(MotionEvent.ACTION_UP, fret(1), string(1));
		assertFalse(second.touched);
		// Lifting plays nothing, so the count stays at the two playbacks from the down and the
		// slide.
		assertEquals(2, sounds().getResourcePlaybacks(R.raw.string1).size());
	}
	
	static int[] markedFrets() {
		int[] frets = new int[6];
		for (int i = 0; i < 6; i++) {
			// Inverts moveMarker. The centring offset, about 33.33, is less than one fret width,
			// so the cast truncates to the fret: (406.67 - 160) / 106.67 is about 2.31, which
			// gives 2.
			frets[i] = (int) ((ChordSprite.board.markers[i].n - FretBoard.CHORD_WIDTH) / FretBoard.FRET_WIDTH);
		}
		return frets;
	}
	
	@Test
	public void aChordButtonMovesTheMarkers() {
		start();
		
		// x 80 is the middle of the 160-wide chord column.
		touch(MotionEvent.ACTION_DOWN, 80, chordButton(1));
		touch(MotionEvent.ACTION_UP, 80, chordButton(1));
		// Default slot 1 is C: string 2 (B) lands on fret 1 (C), string 4 (D) on fret 2 (E), and
		// string 5 (A) on fret 3 (C).
		assertArrayEquals(new int[] {0, 1, 0, 2, 3, 0}, markedFrets());
		
		touch(MotionEvent.ACTION_DOWN, 80, chordButton(6));
		// The down alone moves the markers: slot 6, Am (A, C, E), puts strings 3 and 4 (G and D)
		// on fret 2, reaching A and E.
		assertArrayEquals(new int[] {0, 1, 2, 2, 0, 0}, markedFrets());
	}
	
	@Test
	public void touchFeedbackFollowsVibrateAndAnimation() {
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		// Committed before start, because the activity reads Settings only when it is created.
		prefs().edit().putBoolean("br.com.dradenia.realguitar.animado", false).commit();
		start();
		touch(MotionEvent.ACTION_DOWN, fret(0), string(1));
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		assertNull(StringSprite.scene.flashed);
		
		prefs().edit().putBoolean("br.com.dradenia.realguitar.animado", true)
				.putBoolean("br.com.dradenia.realguitar.vibrate", true).commit();
		start();
		touch(MotionEvent.ACTION_DOWN, 80, chordButton(2));
		assertEquals(40, shadowOf(vibrator).getMilliseconds());
		// Index 1 is the slot 2 button, since the buttons are attached first in slot order.
		assertSame(StringSprite.scene.sprites.get(1), StringSprite.scene.flashed);
		// Runs the delayed task that clears the flash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GuitarScene.FLASH_MILLIS));
		assertNull(StringSprite.scene.flashed);
	}
	
	@Test
	public void immersiveModeSetsTheSceneFlags() {
		int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		start();
		// Immersive mode is on by default.
		assertEquals(flags, StringSprite.scene.getSystemUiVisibility() & flags);
		
		prefs().edit().putBoolean("br.com.dradenia.realguitar.immersivemode", false).commit();
		start();
		assertEquals(0, StringSprite.scene.getSystemUiVisibility() & flags);
	}
	
	@Test
	public void theMenuOpensThePreferencesAndTheirChordsShowOnReturn() {
		ActivityController<GuitarActivity> guitar = Robolectric.buildActivity(GuitarActivity.class).setup();
		shadowOf(guitar.get()).clickMenuItem(Menu.FIRST);
		Intent intent = shadowOf(guitar.get()).getNextStartedActivity();
		assertEquals(PreferencesChordsActivity.class.getName(), intent.getComponent().getClassName());
		guitar.pause().stop();
		
		PreferencesChordsActivity preferences = Robolectric.buildActivity(PreferencesChordsActivity.class, intent).setup().get();
		// Row 10 is Chord 7.
		preferences.getListAdapter().getView(10, null, preferences.getListView()).performClick();
		// Item 63 = 9 * 7 + 0, which is "A7M".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9 * 7);
		// Restart and resume rebuild the board from the new Settings, and slot 7's label sits at
		// index 6.
		guitar.restart().resume();
		
		assertEquals("A7M", StringSprite.scene.labels.get(6));
	}
	
	@Test
	public void theRatePromptsButtons() {
		start();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button writes nothing, so the next start prompts again.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertFalse(prefs().contains("rateclicked"));
		
		GuitarActivity activity = start();
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		// The positive button must save the flag and open the store page for this app.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(prefs().getBoolean("rateclicked", false));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=br.com.dradenia.realguitar", intent.getDataString());
		
		// Sem loja instalada o botao nao derruba o app
		prefs().edit().clear().commit();
		// Makes starting an intent that no activity resolves fail, which the positive button must
		// survive.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity = start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
	}
	
	@Test
	public void noPromptAfterRating() {
		prefs().edit().putBoolean("rateclicked", true).commit();
		start();
		// With the flag set, onCreate builds no dialog at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
