/*
 * Shows the preference rows. It reloads Settings so the rows show the saved values, keeps the 84
 * chord names for the chord choices, and passes itself and the titles from
 * R.array.preferences_titles to PreferencesAdapter.
 */
package br.com.dradenia.realguitar;

import android.app.ListActivity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;

/**
 * The preferences list: one row a title, built by PreferencesAdapter.
 */
public final class PreferencesChordsActivity extends ListActivity {
	String[] chordNames;
	
	List<String> titles;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Settings.load(PreferenceManager.getDefaultSharedPreferences(this));
		
		this.chordNames = FretBoard.chordNames();
		this.titles = Arrays.asList(this.getResources().getStringArray(R.array.preferences_titles));
		
		this.setListAdapter(new PreferencesAdapter(this, this, this.titles));
	}
}
