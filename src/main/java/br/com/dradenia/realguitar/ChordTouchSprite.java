/*
 * Reacts to touches on a chord button. When the event's e() check passes and chordId is not
 * negative, it finds which of the board's seven chord slots holds chordId, calls applyChord for
 * that slot with 1 through 6, then notifies the scene with owner.sprite and 2. It returns true in
 * that case and false otherwise.
 */
package br.com.dradenia.realguitar;

import org.anddev.andengine.d.e.b;

final class ChordTouchSprite extends b {
	private final ChordSprite owner;
	
	private final int chordId;
	
	ChordTouchSprite(ChordSprite owner, float w, float h, org.anddev.andengine.opengl.c.c.b pTextureRegion, int chordId) {
		super(0, 0, w, h, pTextureRegion);
		
		this.owner = owner;
		this.chordId = chordId;
	}
	
	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {		
		// Starts true and is set false only when the event is not taken or a call throws.
		boolean retorno = true;
				
		try {
			int slot = 0;
						
			// When chordId matches several slots, the first match from 1 to 7 wins; for example, a
			// chordId equal to both chord3 and chord6 gives slot 3.
			if (pSceneTouchEvent.e() && (this.chordId >= 0)) {
				
				/**
				 * Alterando a exibicao do acorde
				 */
				
				if (this.chordId == ChordSprite.board.chord1) {					
					slot = 1;
				} else if (this.chordId == ChordSprite.board.chord2) {
					slot = 2;
				} else if (this.chordId == ChordSprite.board.chord3) {
					slot = 3;
				} else if (this.chordId == ChordSprite.board.chord4) {
					slot = 4;
				} else if (this.chordId == ChordSprite.board.chord5) {
					slot = 5;
				} else if (this.chordId == ChordSprite.board.chord6) {
					slot = 6;
				} else if (this.chordId == ChordSprite.board.chord7) {
					slot = 7;
				} 
				
				// slot stays 0 when no slot matches. Then no chord is applied, but
				// onSpriteTouched still runs.
				if (slot > 0) {
					ChordSprite.board.applyChord(slot, 1);
					ChordSprite.board.applyChord(slot, 2);
					ChordSprite.board.applyChord(slot, 3);
					ChordSprite.board.applyChord(slot, 4);
					ChordSprite.board.applyChord(slot, 5);
					ChordSprite.board.applyChord(slot, 6);
				}
				
				ChordSprite.scene.onSpriteTouched(owner.sprite, 2);
			
			} else {
				retorno = false;
			}
		} catch (Exception e) {
			// Any exception from the board or scene calls is swallowed and reported as not
			// handled.
			retorno = false;
		}
		
		return retorno;
	}
}
