/*
 * Stand-in for the game engine's scene touch event (obfuscated name kept), which can't be had here:
 * an action (MotionEvent.ACTION_DOWN, ACTION_UP or ACTION_MOVE), a point in the camera and the
 * pointer id.
 */
package org.anddev.andengine.f.a;

import android.view.MotionEvent;

public class a_2 {
	private final int action;
	private final float x;
	private final float y;
	private final int pointerId;

	public a_2(int action, float x, float y, int pointerId) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.pointerId = pointerId;
	}

	public float a() {
		return this.x;
	}

	public float b() {
		return this.y;
	}

	public int c() {
		return this.pointerId;
	}

	public boolean e() {
		return this.action == MotionEvent.ACTION_DOWN;
	}

	public boolean f() {
		return this.action == MotionEvent.ACTION_UP;
	}

	public boolean g() {
		return this.action == MotionEvent.ACTION_MOVE;
	}
}
