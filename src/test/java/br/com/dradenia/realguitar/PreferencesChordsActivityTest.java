/*
 * Robolectric tests of the preference rows built by PreferencesAdapter and of what they save. row
 * starts a new PreferencesChordsActivity on every call, and that start reloads Settings, so
 * reading a row again shows what the last change saved. The volume test first starts
 * GuitarActivity so that a scene and sound manager exist to play through.
 */
package br.com.dradenia.realguitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesChordsActivityTest {
	static View row(int position) {
		// A new activity on each call, so the row reflects the saved preferences, not the widget
		// just clicked.
		PreferencesChordsActivity activity = Robolectric.buildActivity(PreferencesChordsActivity.class).setup().get();
		return activity.getListAdapter().getView(position, null, activity.getListView());
	}
	
	@Test
	public void twelveRowsWithTheirWidgets() {
		ListAdapter adapter = Robolectric.buildActivity(PreferencesChordsActivity.class).setup().get().getListAdapter();
		// Four rows of toggles and volume, seven chord rows, and immersive mode.
		assertEquals(12, adapter.getCount());
		String[] titles = {"Animation", "Repeat", "Vibrate", "Volume", "Chord 1", "Chord 2", "Chord 3", "Chord 4", "Chord 5", "Chord 6", "Chord 7", "Immersive mode"};
		String[] summaries = {null, null, null, null, "C", "Dm", "Em", "F", "G7", "Am", "Bdim", null};
		int[] icons = {R.drawable.animation, R.drawable.repeat, R.drawable.vibrate, R.drawable.volume, R.drawable.chord, R.drawable.chord,
				R.drawable.chord, R.drawable.chord, R.drawable.chord, R.drawable.chord, R.drawable.chord, R.drawable.animation};
		
		for (int i = 0; i < 12; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.textView)).getText().toString());
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
			TextView summary = row.findViewById(R.id.summaryView);
			assertEquals(summaries[i], summary == null ? null : summary.getText().toString());
			// Only the volume row, position 3, has a seek bar.
			assertEquals(i == 3, row.findViewById(R.id.seekBar) != null);
			// Check boxes appear exactly on the rows that have no summary, other than volume: 0,
			// 1, 2 and 11.
			assertEquals(summaries[i] == null && i != 3, row.findViewById(R.id.checkBox) != null);
		}
	}
	
	@Test
	public void clickingABoxFlipsAndSavesIt() {
		int[] positions = {0, 1, 2, 11};
		// Animation and immersive mode start on; repeat and vibrate start off.
		boolean[] defaults = {true, false, false, true};
		
		for (int i = 0; i < positions.length; i++) {
			CheckBox box = row(positions[i]).findViewById(R.id.checkBox);
			assertEquals(defaults[i], box.isChecked());
			box.performClick();
			// a new start reads the saved value
			assertEquals(!defaults[i], ((CheckBox) row(positions[i]).findViewById(R.id.checkBox)).isChecked());
		}
		// Each flip was saved, so reloading Settings must show all four inverted.
		Settings.load(GuitarActivityTest.prefs());
		assertEquals(false, Settings.animated);
		assertEquals(true, Settings.repeat);
		assertEquals(true, Settings.vibrate);
		assertEquals(false, Settings.immersiveMode);
	}
	
	@Test
	public void theVolumeBarSetsTheNextNotesVolume() {
		GuitarActivityTest.start();
		((SeekBar) row(3).findViewById(R.id.seekBar)).setProgress(30);
		
		// The seek bar change alone must reach Settings, since the next note plays at 0.3, and
		// must be saved as 30.
		GuitarActivityTest.touch(MotionEvent.ACTION_DOWN, GuitarActivityTest.fret(0), GuitarActivityTest.string(6));
		assertEquals(0.3f, GuitarActivityTest.sounds().getResourcePlaybacks(R.raw.string6).get(0).leftVolume, 1e-5);
		assertEquals(30, GuitarActivityTest.prefs().getInt("br.com.dradenia.realguitar.volume", 0));
	}
	
	@Test
	public void aChordRowPicksAChordOrCancels() {
		View row = row(4);
		row.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// 84 = 12 roots * 7 kinds; the checked item is 5, the default chord 1, which is C.
		assertEquals(84, dialog.getListView().getAdapter().getCount());
		assertEquals(5, dialog.getListView().getCheckedItemPosition());
		// 69 = 9 * 7 + 6, which is Am.
		shadowOf(dialog).clickOnItem(69);
		assertEquals("Am", ((TextView) row.findViewById(R.id.summaryView)).getText().toString());
		assertEquals(69, GuitarActivityTest.prefs().getInt("br.com.dradenia.realguitar.chord1", 0));
		
		row = row(5);
		row.performClick();
		// Cancelling keeps Dm, id 20 = 2 * 7 + 6, and writes no chord2 key.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		assertEquals("Dm", ((TextView) row.findViewById(R.id.summaryView)).getText().toString());
		assertEquals(20, Settings.chord2);
		assertNull(GuitarActivityTest.prefs().getAll().get("br.com.dradenia.realguitar.chord2"));
	}
}
