/*
 * Runs GuitarActivity through Robolectric's setup, as the app's launch would, and prints how many
 * sprites the resumed scene holds: 7 chord buttons, 36 cells and 6 markers, 49 in all.
 */
package br.com.dradenia.realguitar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn -q test -Dtest=Start): GuitarActivity through its whole start, as the host does.
 * Surefire's default names leave it out of mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		GuitarActivity activity = Robolectric.buildActivity(GuitarActivity.class).setup().get();
		System.out.println(activity.getClass().getSimpleName() + " on screen, its scene holds "
				+ StringSprite.scene.sprites.size() + " sprites");
	}
}
