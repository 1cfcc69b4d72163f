package br.com.dradenia.realguitar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class RateDialogListener implements DialogInterface.OnClickListener  {
	private final SharedPreferences.Editor editor;
	private final Context context;
	
	RateDialogListener(SharedPreferences.Editor editor, Context context) {
		this.editor = editor;
		this.context = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		//Salvando que clicou para avaliar
	    if (this.editor != null) {
	    	// The flag is saved only when an editor was supplied; with a null editor nothing is
	    	// stored, but the store link still opens.
	    	this.editor.putBoolean("rateclicked", true);
	    	this.editor.commit();	    	
	    }
	    
	    //Abrindo mercado
	    String url = "market://details?id=" + this.context.getPackageName();		    
	    Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse(url));
	    // Sem app para o esquema market:// nao ha o que abrir
	    try {
	    	// With no handler installed, startActivity throws ActivityNotFoundException, which is
	    	// caught so the click ends quietly.
	    	this.context.startActivity(i);
	    } catch (ActivityNotFoundException e) {
	    }
	}	
}
