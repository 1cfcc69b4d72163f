package br.com.dradenia.realguitar;

import org.anddev.andengine.d.e.b;

/**
 * Ties one fret and string index to an owner. It records the owner in StringSprite.strings under
 * the event's c() value.
 */
final class StringTouchSprite extends b {
	private final int fret;
	private final int stringIndex;
	
	private final StringSprite owner;
	
	StringTouchSprite(StringSprite owner, float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.c.b pTextureRegion, int fret, int stringIndex) {		
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		
		this.owner = owner;
		this.fret = fret;
		this.stringIndex = stringIndex;
	}
	
	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		boolean ret = false;
		
		try {			
			if (pSceneTouchEvent.e()) {
				//Vinculando string ao touch id				
				this.owner.touched = true;
				// c() must be 0 to 19. Any other index throws here, and the catch returns false
				// with touched already set.
				StringSprite.strings[pSceneTouchEvent.c()] = this.owner;
				StringSprite.soundManager.play(this.fret, this.stringIndex, false);
				StringSprite.scene.onSpriteTouched(this.owner.sprite, 1);
			} else {
				//Verificando se cliclou este acorde, apenas se o mesmo estava liberado
				if (pSceneTouchEvent.g() && (!this.owner.touched) && !StringSprite.isOutside(this, pSceneTouchEvent.a(), pSceneTouchEvent.b())) {
					//Caso esteja dentro do alvo				
					//Vincula a este sprite
					this.owner.touched = true;
					
					//Libera pro ultimo o tocador atual deste id
					this.owner.releaseString(pSceneTouchEvent.c());
					// This must come after releaseString. Storing first would make releaseString
					// find this owner and leave the previous holder touched.
					StringSprite.strings[pSceneTouchEvent.c()] = this.owner;				
					StringSprite.soundManager.play(this.fret, this.stringIndex, false);
					StringSprite.scene.onSpriteTouched(this.owner.sprite, 1);
				} else if (pSceneTouchEvent.f()){
					//Caso tenha solto, dependendo de qual dedo for						
					this.owner.touched = false;
					// Frees both this owner and any other holder of the index. The slot keeps its
					// reference.
					this.owner.releaseString(pSceneTouchEvent.c());
				} else {
					// Any other event outside the bounds drops touched but leaves the strings
					// table unchanged.
					if (StringSprite.isOutside(this, pSceneTouchEvent.a(), pSceneTouchEvent.b())) {
						this.owner.touched = false;
					}
				} 
			}
			
			// The result mirrors touched. An exception leaves it false.
			ret = this.owner.touched;
		} catch (Exception e) {}
		
		return ret;
	}	
}
