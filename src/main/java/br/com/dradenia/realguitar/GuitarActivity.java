/*
 * Starts the guitar screen. onCreate loads Settings from the default preferences, gives
 * StringSprite a SoundManager and shows the rate prompt. onResume builds a new GuitarScene and
 * FretBoard, points the static sprite classes at them and makes the scene the content view. The
 * options menu opens PreferencesChordsActivity, and its chord choices reach the board because the
 * board copies Settings when it is built.
 */
package br.com.dradenia.realguitar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * The launcher: the guitar neck, an options menu to the preferences and the rate prompt.
 */
public final class GuitarActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Must run before onResume builds the board, which copies the chord ids from Settings, and
		// before any touch reads the other flags.
		Settings.load(prefs);
		
		StringSprite.setSoundManager(new SoundManager(this));
		
		//Pede avaliacao ate que tenha clicado em avaliar
		if (!prefs.getBoolean("rateclicked", false)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.rate_title);
			builder.setMessage(R.string.rate_message);
			builder.setPositiveButton(R.string.rate, new RateDialogListener(prefs.edit(), this));
			// Later only dismisses
			builder.setNegativeButton(R.string.rate_later, null);
			builder.create().show();
		}
	}
	
	/**
	 * Rebuilt on every resume, so chords changed in the preferences show on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// The static scenes are set before the board is built, so everything points at the one
		// scene the new board attaches to; ChordSprite's board is set last.
		GuitarScene scene = new GuitarScene(this);
		StringSprite.setScene(scene);
		ChordSprite.setScene(scene);
		ChordSprite.setBoard(new FretBoard(scene));
		this.setContentView(scene);
		
		if (Settings.immersiveMode) {
			// A fresh scene carries no flags, so with the setting off nothing is hidden.
			scene.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.preferences);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu.FIRST is the id given to the only item in onCreateOptionsMenu; any other item goes
		// to the default handling.
		if (item.getItemId() == Menu.FIRST) {
			this.startActivity(new Intent(this, PreferencesChordsActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
