/*
 * Opens a single-choice dialog listing the activity's chordNames with Settings.chord3 preselected.
 * The ChordThreeSelectListener it attaches reads the adapter and chordText fields back to save the
 * pick and relabel the row.
 */
package br.com.dradenia.realguitar;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

final class ChordThreePickListener implements View.OnClickListener {		    		
	/**
	 * Package-private so ChordThreeSelectListener can reach the activity's chordNames.
	 */
	final PreferencesAdapter adapter;	
	
	final TextView chordText;
	
	ChordThreePickListener(PreferencesAdapter adapter, TextView chordText) {
		this.adapter = adapter;
		this.chordText = chordText;
	}
	
	@Override
	public void onClick(View view) {					
		AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
		builder.setTitle(R.string.preferences_chords);			
		builder.setSingleChoiceItems(this.adapter.activity.chordNames, Settings.chord3, new ChordThreeSelectListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}	
}
