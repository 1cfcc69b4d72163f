/*
 * Builds the guitar neck onto a GuitarScene and moves its string markers. The constructor attaches
 * in a fixed order: seven chord buttons, then 36 cells string by string, then six markers. That
 * order is the scene's drawing and touch order, and the tests index into it. A chord is one int,
 * root * 7 + kind, which chordNames turns into a label and applyChord turns into a set of
 * semitones. The seven slot chords are copied from Settings when the board is made, so a new
 * choice shows only on a new board.
 */
package br.com.dradenia.realguitar;

import org.anddev.andengine.d.e.b;

/**
 * The guitar neck: a column of seven chord buttons, then frets 0 to 5 by strings 1 to 6 (string 1,
 * the high E, at the top), and one marker a string showing the fret of the last chord.
 */
final class FretBoard {
	static final float CHORD_WIDTH = 160;
	/**
	 * (800 - 160) / 6 is about 106.67 camera units per fret; STRING_HEIGHT below is 480 / 6 = 80.
	 */
	static final float FRET_WIDTH = (GuitarScene.CAMERA_WIDTH - CHORD_WIDTH) / 6;
	static final float STRING_HEIGHT = GuitarScene.CAMERA_HEIGHT / 6;
	static final float MARKER_SIZE = 40;
	
	private static final String[] ROOTS = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
	// Tipos de acorde e seus intervalos em semitons; o indice do acorde e raiz * 7 + tipo
	private static final String[] KINDS = {"7M", "m7", "dim", "sus4", "7", "", "m"};
	/**
	 * Row k lists the semitones above the root for KINDS[k], so the empty kind 5 is 0, 4, 7 and
	 * kind 2, "dim", is 0, 3, 6.
	 */
	private static final int[][] INTERVALS = {{0, 4, 7, 11}, {0, 3, 7, 10}, {0, 3, 6}, {0, 5, 7}, {0, 4, 7, 10}, {0, 4, 7}, {0, 3, 7}};
	// Notas das cordas soltas 1 a 6 (E B G D A E), em semitons a partir de C
	private static final int[] OPEN_NOTES = {4, 11, 7, 2, 9, 4};
	
	int chord1 = Settings.chord1;
	int chord2 = Settings.chord2;
	int chord3 = Settings.chord3;
	int chord4 = Settings.chord4;
	int chord5 = Settings.chord5;
	int chord6 = Settings.chord6;
	int chord7 = Settings.chord7;
	
	/**
	 * Indexed by string - 1; only a marker's x changes after construction.
	 */
	final b[] markers = new b[6];
	
	private final GuitarScene scene;
	
	FretBoard(GuitarScene scene) {
		this.scene = scene;
		
		String[] names = chordNames();
		int[] chords = this.chords();
		// 480 / 7 is about 68.57, so the seven buttons fill the column's height exactly.
		float chordHeight = GuitarScene.CAMERA_HEIGHT / chords.length;
		for (int i = 0; i < chords.length; i++) {
			ChordSprite chord = new ChordSprite(0, i * chordHeight, CHORD_WIDTH, chordHeight, null, chords[i]);
			// names is indexed by the chord id itself, so id 20 gives "Dm".
			scene.attach(chord.sprite, names[chords[i]]);
		}
		
		for (int string = 1; string <= 6; string++) {
			for (int fret = 0; fret <= 5; fret++) {
				// The cell at fret 3, string 2 spans x 480 to 586.67 and y 80 to 160.
				StringSprite cell = new StringSprite(CHORD_WIDTH + fret * FRET_WIDTH, (string - 1) * STRING_HEIGHT, FRET_WIDTH, STRING_HEIGHT, null, fret, string);
				scene.attach(cell.sprite, null);
			}
		}
		
		//Marcadores comecam nas cordas soltas
		for (int string = 1; string <= 6; string++) {
			// The y offset (80 - 40) / 2 = 20 centres the marker on its string; x is set by
			// moveMarker.
			this.markers[string - 1] = new b(0, (string - 1) * STRING_HEIGHT + (STRING_HEIGHT - MARKER_SIZE) / 2, MARKER_SIZE, MARKER_SIZE, null);
			this.moveMarker(string, 0);
			scene.attach(this.markers[string - 1], null);
		}
	}
	
	static String[] chordNames() {
		String[] names = new String[ROOTS.length * KINDS.length];
		
		for (int i = 0; i < names.length; i++) {
			// i / 7 picks the root and i % 7 picks the kind, so i = 63 gives "A" + "7M" and i = 69
			// gives "Am", 84 names in all.
			names[i] = ROOTS[i / KINDS.length] + KINDS[i % KINDS.length];
		}
		return names;
	}
	
	private int[] chords() {
		return new int[] {this.chord1, this.chord2, this.chord3, this.chord4, this.chord5, this.chord6, this.chord7};
	}
	
	/**
	 * Moves the marker of string (1 to 6) to the lowest fret whose note is in the chord of
	 * slot (1 to 7).
	 */
	void applyChord(int slot, int string) {
		// slot and string are 1-based, so slot 1 reads chord1.
		int chord = this.chords()[slot - 1];
		int root = chord / KINDS.length;
		
		// Frets are tried from 0 upward, and each fret is checked against every chord tone, so the
		// first match is the lowest fret. For C (id 5, root 0, intervals 0, 4, 7) on string 2,
		// whose open note B is 11, fret 0 fails and fret 1 gives 0, so the marker goes to fret 1.
		for (int fret = 0; fret <= 5; fret++) {
			for (int interval : INTERVALS[chord % KINDS.length]) {
				if ((root + interval) % 12 == (OPEN_NOTES[string - 1] + fret) % 12) {
					this.moveMarker(string, fret);
					// The marker has moved, so the scene must redraw.
					this.scene.invalidate();
					return;
				}
			}
		}
	}
	
	private void moveMarker(int string, int fret) {
		// Centres the marker in its fret cell: fret 0 gives 160 + 33.33, about 193.33.
		this.markers[string - 1].n = CHORD_WIDTH + fret * FRET_WIDTH + (FRET_WIDTH - MARKER_SIZE) / 2;
	}
}
