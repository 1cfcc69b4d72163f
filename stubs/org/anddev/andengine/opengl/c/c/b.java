/*
 * Stand-in for the game engine's texture region (obfuscated name kept), which can't be had here.
 * The stand-in renders no textures, so it holds nothing.
 */
package org.anddev.andengine.opengl.c.c;

public class b {
}
