/*
 * Draws the attached sprites and routes touches to them in a fixed 800 x 480 camera space. onDraw
 * scales that space up to the view, and dispatch scales touches down from it. attach fills two
 * parallel lists, so index i of sprites and of labels belong together. Attach order is both the
 * drawing order, with later sprites on top, and the order in which sprites are offered a touch.
 * onSpriteTouched gives the shared vibration and yellow flash, reading Settings at each call, and
 * a delayed task on the view undoes the flash.
 */
package br.com.dradenia.realguitar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.e.b;
import org.anddev.andengine.f.a.a_2;

/**
 * The scene the engine would show: a fixed 800 x 480 camera scaled to the view. Each sprite is drawn
 * as a solid rectangle, and each touch goes to the sprites under it, in order, until one takes it.
 */
public final class GuitarScene extends View {
	static final float CAMERA_WIDTH = 800;
	static final float CAMERA_HEIGHT = 480;
	
	// Tempo que o sprite tocado fica destacado
	static final long FLASH_MILLIS = 150;
	
	/**
	 * Only attach adds to these lists, so they keep the same length and order.
	 */
	final List<b> sprites = new ArrayList<b>();
	// Nome do acorde de cada sprite, null a nao ser nos botoes de acorde
	final List<String> labels = new ArrayList<String>();
	
	private final Paint paint = new Paint();
	
	/**
	 * Drawn yellow in place of its usual colour; null when nothing is flashed.
	 */
	b flashed;
	
	public GuitarScene(Context context) {
		super(context);
		
		this.paint.setTextSize(28);
	}
	
	void attach(b sprite, String label) {
		this.sprites.add(sprite);
		this.labels.add(label);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		// On a 1600 x 960 view both factors are 2, so every coordinate below stays in camera
		// units.
		canvas.scale(this.getWidth() / CAMERA_WIDTH, this.getHeight() / CAMERA_HEIGHT);
		
		for (int i = 0; i < this.sprites.size(); i++) {
			b sprite = this.sprites.get(i);
			String label = this.labels.get(i);
			
			// A flashed sprite wins over its kind; otherwise cells are brown, labelled chord
			// buttons blue, and the unlabelled rest, the markers, red.
			if (sprite == this.flashed) {
				this.paint.setColor(Color.YELLOW);
			} else if (sprite instanceof StringTouchSprite) {
				this.paint.setColor(0xFF8D6E63);
			} else if (label != null) {
				this.paint.setColor(0xFF1565C0);
			} else {
				this.paint.setColor(Color.RED);
			}
			// A margin of 2 shows the grid between the cells
			canvas.drawRect(sprite.n + 2, sprite.o + 2, sprite.n + sprite.A - 2, sprite.o + sprite.B - 2, this.paint);
			
			if (label != null) {
				this.paint.setColor(sprite == this.flashed ? Color.BLACK : Color.WHITE);
				// The label sits 16 units in from the left with its baseline 10 below the middle,
				// drawn in the colour that contrasts with the fill.
				canvas.drawText(label, sprite.n + 16, sprite.o + sprite.B / 2 + 10, this.paint);
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		
		// Um dedo a mais ou a menos e um toque ou soltura do seu proprio id
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = MotionEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = MotionEvent.ACTION_UP;
		}
		
		// A move event carries every pointer that is down, so each one is offered; down and up
		// concern only the pointer at the action index.
		if (action == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < event.getPointerCount(); i++) {
				this.dispatch(action, event, i);
			}
		} else {
			this.dispatch(action, event, event.getActionIndex());
		}
		// Returning true for every event keeps the rest of each gesture coming to this view.
		return true;
	}
	
	private void dispatch(int action, MotionEvent event, int index) {
		// The inverse of onDraw's scale: x 400 on a 1600-wide view is 200 in the camera. The
		// pointer id, not the index, goes with the touch, since indexes shift as fingers lift.
		a_2 touch = new a_2(action, event.getX(index) * CAMERA_WIDTH / this.getWidth(),
				event.getY(index) * CAMERA_HEIGHT / this.getHeight(), event.getPointerId(index));
		
		for (b sprite : this.sprites) {
			// The first sprite that contains the point and whose a returns true ends the search.
			// Cells, attached before the markers, therefore take a touch before a marker over them
			// is offered it.
			if (!StringSprite.isOutside(sprite, touch.a(), touch.b()) && sprite.a(touch)) {
				return;
			}
		}
	}
	
	/**
	 * Feedback of a touched string (kind 1) or chord button (kind 2); both get the same.
	 */
	void onSpriteTouched(final b sprite, int kind) {
		// A 40 ms pulse, with the setting read again on every touch.
		if (Settings.vibrate) {
			((Vibrator) this.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
		}
		
		if (Settings.animated) {
			this.flashed = sprite;
			this.invalidate();
			// After 150 ms the flash is cleared and the view redrawn.
			this.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Um toque mais novo guarda o seu destaque
					if (GuitarScene.this.flashed == sprite) {
						GuitarScene.this.flashed = null;
						GuitarScene.this.invalidate();
					}
				}
			}, FLASH_MILLIS);
		}
	}
}
