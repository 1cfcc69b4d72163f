package br.com.dradenia.realguitar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

/**
 * Builds rows for positions 0 to 11. Any other position falls through the switch with every widget
 * kept.
 */
public final class PreferencesAdapter extends ArrayAdapter {
	final PreferencesChordsActivity activity;

	public PreferencesAdapter(PreferencesChordsActivity activity, Context context, List objects) {
		super(context, R.layout.preferences_row, objects);
		
		this.activity = activity;
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {		
		// The drop-down shows the same row as the list.
		return this.buildRow(position, parent);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		// convertView is ignored, so every call inflates a fresh row and attaches fresh listeners.
		return this.buildRow(position, parent);
	}
	
	/**
	 * Constroi uma linha baseada em um determinado layout
	 */
	private View buildRow(int position, ViewGroup parent) {
		
		//Recupera o layout
		View row = activity.getLayoutInflater().inflate(R.layout.preferences_row, parent, false);
				
		// preferences_row must contain all five views. Each case removes the ones its row does not
		// use from their parents.
		final ImageView imageView = row.findViewById(R.id.imageView);		
		final TextView textView = row.findViewById(R.id.textView);
		// titles needs an entry at every position shown, or get throws.
		textView.setText(activity.titles.get(position));		
		final TextView summaryView = row.findViewById(R.id.summaryView);				
		final CheckBox checkBox = row.findViewById(R.id.checkBox);
		final SeekBar seekBar = row.findViewById(R.id.seekBar);
		
		switch (position) {
			// Positions 0, 1, 2 and 11 are checkbox rows. The summary and seek bar are removed,
			// and the box shows the stored flag.
			case 0:		    	
		    	imageView.setImageResource(R.drawable.animation);
		    	
		    	//Removendo subtitulo do resumo	    	
		    	LinearLayout parenting = (LinearLayout) summaryView.getParent();
		    	parenting.removeView(summaryView);
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Recuperando configuracao atual
		    	checkBox.setChecked(Settings.animated);
					    	
		    	// The listener reads isChecked after the click, so it saves the already toggled
		    	// state.
		    	checkBox.setOnClickListener(new AnimationCheckListener(this, checkBox));
		    	
		    	break;
		    case 1:		    	
		    	imageView.setImageResource(R.drawable.repeat);
		    	
		    	//Removendo subtitulo do resumo	    	
		    	parenting = (LinearLayout) summaryView.getParent();
		    	parenting.removeView(summaryView);
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Recuperando configuracao atual
		    	checkBox.setChecked(Settings.repeat);
		    	
		    	//Configurando evento para quando seja clicado
		    	checkBox.setOnClickListener(new RepeatCheckListener(this, checkBox));
		    	break;
		    case 2:		    	
		    	imageView.setImageResource(R.drawable.vibrate);
		    	
		    	//Removendo subtitulo do resumo	    	
		    	parenting = (LinearLayout) summaryView.getParent();
		    	parenting.removeView(summaryView);
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Recuperando configuracao atual
		    	checkBox.setChecked(Settings.vibrate);
		    	
		    	//Configurando evento para quando seja clicado
		    	checkBox.setOnClickListener(new VibrateCheckListener(this, checkBox));
		    	break;
		    // The volume row keeps only the seek bar.
		    case 3:		    	
		    	imageView.setImageResource(R.drawable.volume);
		    	
		    	parenting = (LinearLayout) checkBox.getParent();
		    	parenting.removeView(checkBox);
		    	
		    	parenting = (LinearLayout) summaryView.getParent();
		    	parenting.removeView(summaryView);
		    	
		    	//Configura volume atual
		    	seekBar.setProgress(Settings.volume);
		    	
		    	//Configurando evento para quando seja clicado
		    	seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
		    	break;
		    // Positions 4 to 10 map to chord1 to chord7 in order. Each summary shows chordNames at
		    // the stored index, which must be in range.
		    case 4:		    	
		    	imageView.setImageResource(R.drawable.chord);
		    	
		    	//Obtem e remove o checkbox
		    	parenting = (LinearLayout) checkBox.getParent();
		    	parenting.removeView(checkBox);
		    			    	
		    	summaryView.setText(activity.chordNames[Settings.chord1]);
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Configurando evento para quando seja clicado
		    	row.setOnClickListener(new ChordOnePickListener(this, summaryView)); 
		    	
		    	break;
		    case 5:		    	
		    	imageView.setImageResource(R.drawable.chord);
		    	
		    	//Obtem e remove o checkbox
		    	parenting = (LinearLayout) checkBox.getParent();
		    	parenting.removeView(checkBox);
		    			    	
		    	summaryView.setText(activity.chordNames[Settings.chord2]); 
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Configurando evento para quando seja clicado
		    	row.setOnClickListener(new ChordTwoPickListener(this, summaryView));
		    				    	
		    	break;
		    case 6:		    	
		    	imageView.setImageResource(R.drawable.chord);
		    	
		    	//Obtem e remove o checkbox
		    	parenting = (LinearLayout) checkBox.getParent();
		    	parenting.removeView(checkBox);
		    			    	
		    	summaryView.setText(activity.chordNames[Settings.chord3]); 
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Configurando evento para quando seja clicado
		    	row.setOnClickListener(new ChordThreePickListener(this, summaryView));
		    				    	
		    	break;
		    case 7:		    	
		    	imageView.setImageResource(R.drawable.chord);
		    	
		    	//Obtem e remove o checkbox
		    	parenting = (LinearLayout) checkBox.getParent();
		    	parenting.removeView(checkBox);
		    			    	
		    	summaryView.setText(activity.chordNames[Settings.chord4]); 
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Configurando evento para quando seja clicado
		    	row.setOnClickListener(new ChordFourPickListener(this, summaryView));
		    				    	
		    	break;
		    case 8:		    	
		    	imageView.setImageResource(R.drawable.chord);
		    	
		    	//Obtem e remove o checkbox
		    	parenting = (LinearLayout) checkBox.getParent();
		    	parenting.removeView(checkBox);
		    			    	
		    	summaryView.setText(activity.chordNames[Settings.chord5]);
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Configurando evento para quando seja clicado
		    	row.setOnClickListener(new ChordFivePickListener(this, summaryView));
		    	
		    	break;
		    case 9:		    	
		    	imageView.setImageResource(R.drawable.chord);
		    	
		    	//Obtem e remove o checkbox
		    	parenting = (LinearLayout) checkBox.getParent();
		    	parenting.removeView(checkBox);
		    			    	
		    	summaryView.setText(activity.chordNames[Settings.chord6]);
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Configurando evento para quando seja clicado
		    	row.setOnClickListener(new ChordSixPickListener(this, summaryView));
		    				    	
		    	break;
		    case 10:		    	
		    	imageView.setImageResource(R.drawable.chord);
		    	
		    	//Obtem e remove o checkbox
		    	parenting = (LinearLayout) checkBox.getParent();
		    	parenting.removeView(checkBox);
		    			    	
		    	summaryView.setText(activity.chordNames[Settings.chord7]);
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Configurando evento para quando seja clicado
		    	row.setOnClickListener(new ChordSevenPickListener(this, summaryView));
		    	
		    	break;
		    case 11:		    	
		    	// This row reuses the animation icon, but it is bound to immersiveMode.
		    	imageView.setImageResource(R.drawable.animation);
		    	
		    	//Removendo subtitulo do resumo	    	
		    	parenting = (LinearLayout) summaryView.getParent();
		    	parenting.removeView(summaryView);
		    	
		    	//Removendo SeekBar
		    	parenting = (LinearLayout) seekBar.getParent();
		    	parenting.removeView(seekBar);
		    	
		    	//Recuperando configuracao atual
		    	checkBox.setChecked(Settings.immersiveMode);
					    	
		    	checkBox.setOnClickListener(new ImmersiveCheckListener(this, checkBox));
		    	
		    	break;
		    }
				
		// A new position needs its own case here and a title at the same index.
		return row;
	}
}
