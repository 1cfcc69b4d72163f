/*
 * Saves the seek bar's progress as the volume through Settings.setVolume on every change, whether
 * the user made it or not. Touch start and stop are ignored.
 */
package br.com.dradenia.realguitar;

import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	private final PreferencesAdapter adapter;
	
	VolumeSeekListener(PreferencesAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Each progress step commits to preferences, so one drag writes once per step it passes.
		Settings.setVolume(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}	

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
