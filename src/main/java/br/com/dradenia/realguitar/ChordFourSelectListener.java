/*
 * Handles a pick in the fourth chord dialog: it closes the dialog, stores the chosen index, then
 * shows that chord's name in the row.
 */
package br.com.dradenia.realguitar;

import android.content.DialogInterface;

final class ChordFourSelectListener implements DialogInterface.OnClickListener  {
	private final ChordFourPickListener pickListener;
	
	ChordFourSelectListener(ChordFourPickListener pickListener) {
		this.pickListener = pickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		//Atualiza configuracao guardada
		Settings.chord4 = which;			
		// Uses the key Settings.load reads, so the pick survives a restart; commit writes
		// synchronously.
		Settings.prefs.edit().putInt("br.com.dradenia.realguitar.chord4", which).commit();
		
		//Altera texto
		this.pickListener.chordText.setText(this.pickListener.adapter.activity.chordNames[Settings.chord4]);
	}	
}
