/*
 * Wraps the touch sprite of one chord button and places it after construction. Every button shares
 * the static scene and board, which GuitarActivity replaces on each resume.
 */
package br.com.dradenia.realguitar;

import org.anddev.andengine.d.e.b;

/**
 * The twin of StringSprite for the chord buttons. Static, so every ChordSprite shares the same scene
 * and board.
 */
public final class ChordSprite {
	static GuitarScene scene;
	static FretBoard board;
	
	b sprite;
	
	public ChordSprite(float pX, float pY, float w, float h, org.anddev.andengine.opengl.c.c.b pTextureRegion, int chordId) {
		this.sprite = new ChordTouchSprite(this, w, h, pTextureRegion, chordId);
		
		//O sprite nasce em 0, 0
		this.sprite.n = pX;
		this.sprite.o = pY;
	}
	
	public static void setScene(GuitarScene scene) {
		ChordSprite.scene = scene;
	}
	
	/**
	 * Called only after the FretBoard constructor returns, so buttons built inside that
	 * constructor still see the previous board, or null on the first start.
	 */
	public static void setBoard(FretBoard board) {
		ChordSprite.board = board;
	}
}
