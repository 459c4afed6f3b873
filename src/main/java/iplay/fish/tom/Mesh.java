package iplay.fish.tom;

import javax.microedition.khronos.opengles.GL10;

/** Something the renderer draws each frame. */
public abstract class Mesh {
	public abstract void draw(GL10 gl);
}
