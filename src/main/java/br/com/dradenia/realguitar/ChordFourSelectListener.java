package br.com.dradenia.realguitar;

import android.content.DialogInterface;

/**
 * Closes the dialog, stores the picked index in memory and preferences, then refreshes the row
 * summary.
 */
final class ChordFourSelectListener implements DialogInterface.OnClickListener  {
	private final ChordFourPickListener pickListener;
	
	ChordFourSelectListener(ChordFourPickListener pickListener) {
		this.pickListener = pickListener;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		
		//Atualiza configuracao guardada
		Settings.chord4 = arg1;			
		// The key must match the one Settings.load reads for chord4.
		Settings.prefs.edit().putInt("br.com.dradenia.realguitar.chord4", arg1).commit();
		
		//Altera texto
		this.pickListener.chordText.setText(this.pickListener.adapter.activity.chordNames[Settings.chord4]);
	}	
}
