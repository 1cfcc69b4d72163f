package br.com.dradenia.realguitar;

import org.anddev.andengine.d.e.b;

/**
 * 
 * Contem o array com as referencias as cordas clicadas no momento
 * 
 */
public final class StringSprite {
	/**
	 * Static, so every StringSprite shares the same scene, sound manager and strings table.
	 */
	static GuitarScene scene;
	static SoundManager soundManager; 
	
	//Corda tocada no momento por cada id de toque
	static StringSprite[] strings = new StringSprite[20]; 
	
	boolean touched;
	
	b sprite;
	
	public StringSprite(float pX, float pY, float w, float h, org.anddev.andengine.opengl.c.c.b pTextureRegion, int fret, int stringId) {		
		this.sprite = new StringTouchSprite(this, pX, pY, w, h, pTextureRegion, fret, stringId);		
		this.sprite.m = 0;		
		this.sprite.F = true;
	}
	
	/**
	 * Clears touched on whichever other owner holds this index. The slot itself and this owner are
	 * left as they are.
	 */
	void releaseString(int id) {
		if ((strings[id] != null) && (!strings[id].equals(this))) {			
			strings[id].touched = false;
		}		
	}
	
	//Verifica se o ponto esta fora da area do sprite
	static boolean isOutside(b sprite, float x, float y) {
		// Points exactly on the edges n, n+A, o or o+B count as inside.
		return x < sprite.n || x > sprite.n + sprite.A || y < sprite.o || y > sprite.o + sprite.B;
	}
	
	public static void setScene(GuitarScene scene) {
		StringSprite.scene = scene;
	}
	
	public static void setSoundManager(SoundManager soundManager) {
		StringSprite.soundManager = soundManager;
	}
}
