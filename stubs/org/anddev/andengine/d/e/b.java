/*
 * Stand-in for the game engine's sprite (obfuscated name kept), which can't be had here. It only
 * holds the place and size the app reads; GuitarScene draws it as a plain rectangle.
 */
package org.anddev.andengine.d.e;

public class b {
	// x, y
	public float n;
	public float o;
	// width, height
	public float A;
	public float B;
	// kept for the app, not read by the stand-in
	public float m;
	public boolean F;

	public b(float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.c.b pTextureRegion) {
		this.n = pX;
		this.o = pY;
		this.A = pWidth;
		this.B = pHeight;
	}

	// A touch on the area; true when the sprite takes it
	public boolean a(org.anddev.andengine.f.a.a_2 e) {
		return false;
	}
}
