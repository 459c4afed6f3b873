package iplay.fish.tom;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad centred on its position. w and h are half-sizes in screen units, where the
 * screen runs from -1 to 1 on both axes.
 */
public class SimplePlane extends Mesh {
	public float y;
	private final float w, h;
	private final FloatBuffer mVertices, mTexCoords;
	private Bitmap mBitmap;
	/** The GL context the texture was uploaded to; a new context needs a new upload. */
	private GL10 mGL;
	private final int[] mTexture = new int[1];

	public SimplePlane(float w, float h) {
		this.w = w;
		this.h = h;
		mVertices = buffer(new float[] { -w, -h, w, -h, -w, h, w, h });
		mTexCoords = buffer(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	}

	private static FloatBuffer buffer(float[] values) {
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(values).position(0);
		return fb;
	}

	public void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		mGL = null;
	}

	public float width() {
		return w;
	}

	public float Height() {
		return h;
	}

	public void drawPos(GL10 gl, float x, float y) {
		drawScalFad(gl, x, y, 1, 1);
	}

	public void drawScal(GL10 gl, float x, float y, float scal) {
		drawScalFad(gl, x, y, 1, scal);
	}

	public void drawRotet(GL10 gl, float angle, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(angle, 0, 0, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	/** fad is the opacity, 0 to 1; scal the scale. */
	public void drawScalFad(GL10 gl, float x, float y, float fad, float scal) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(scal, scal, 1);
		// Bitmaps are uploaded with premultiplied alpha, so every channel fades.
		gl.glColor4f(fad, fad, fad, fad);
		draw(gl);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	@Override
	public void draw(GL10 gl) {
		if (mGL != gl) {
			mGL = gl;
			gl.glGenTextures(1, mTexture, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture[0]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
		}
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture[0]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
