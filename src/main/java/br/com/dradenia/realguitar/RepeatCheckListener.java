/*
 * Passes the checkbox's checked state to Settings.setRepeat on each click, so the in-memory flag
 * and its stored preference change together.
 */
package br.com.dradenia.realguitar;

import android.view.View;
import android.widget.CheckBox;

final class RepeatCheckListener implements View.OnClickListener {
	private final PreferencesAdapter adapter;
	
	private final CheckBox checkBox;
	
	RepeatCheckListener(PreferencesAdapter adapter, CheckBox checkBox) {
		this.adapter = adapter;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View view) {
		// The checkbox has already toggled when its click listener runs, so isChecked gives the
		// new state.
		Settings.setRepeat(this.checkBox.isChecked());		
	}	
}
