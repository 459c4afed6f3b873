// Stand-in for the device's OpenGL ES (the renderer); see README.
package gl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL10 that draws nothing and counts the sprites (glDrawArrays calls) of each frame, so the
 * renderer's callbacks can be called as the GL thread would.
 */
public class CountingGL {
	private int mDrawn;
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("glDrawArrays")) {
					mDrawn++;
				} else if (method.getName().equals("glClear")) {
					mDrawn = 0;
				}
				Class<?> type = method.getReturnType();
				return type == int.class ? 0 : type == boolean.class ? false : null;
			});

	/** Sprites drawn since the frame began (glClear). */
	public int drawn() {
		return mDrawn;
	}
}
