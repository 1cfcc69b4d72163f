package br.com.dradenia.realguitar;

import org.anddev.andengine.d.e.b;

/**
 * Holds one chord slot. A call to a with e() true plays the slot only if chordId matches one of
 * the board's chord1 to chord7.
 */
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
		boolean retorno = true;
				
		try {
			int finger = 0;
						
			// A negative chordId, a false e(), or any exception makes the method return false.
			if (pSceneTouchEvent.e() && (this.chordId >= 0)) {
				
				/**
				 * Alterando a exibicao do acorde
				 */
				
				if (this.chordId == ChordSprite.board.chord1) {					
					finger = 1;
				} else if (this.chordId == ChordSprite.board.chord2) {
					finger = 2;
				} else if (this.chordId == ChordSprite.board.chord3) {
					finger = 3;
				} else if (this.chordId == ChordSprite.board.chord4) {
					finger = 4;
				} else if (this.chordId == ChordSprite.board.chord5) {
					finger = 5;
				} else if (this.chordId == ChordSprite.board.chord6) {
					finger = 6;
				} else if (this.chordId == ChordSprite.board.chord7) {
					finger = 7;
				} 
				
				// finger stays 0 when no slot matches. Then no chord is applied, but
				// onSpriteTouched still runs.
				if (finger > 0) {
					// The second argument runs 1 to 6, once per call, always in that order.
					ChordSprite.board.applyChord(finger, 1);
					ChordSprite.board.applyChord(finger, 2);
					ChordSprite.board.applyChord(finger, 3);
					ChordSprite.board.applyChord(finger, 4);
					ChordSprite.board.applyChord(finger, 5);
					ChordSprite.board.applyChord(finger, 6);
				}
				
				ChordSprite.scene.onSpriteTouched(owner.sprite, 2);
			
			} else {
				retorno = false;
			}
		} catch (Exception e) {
			retorno = false;
		}
		
		return retorno;
	}
}
