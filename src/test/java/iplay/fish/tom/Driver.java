package iplay.fish.tom;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import gl.CountingGL;

/** Opens Start and drives it as the GL thread and the player would: frames, touches, keys. */
class Driver {
	final ActivityController<Start> controller;
	final Start start;
	final GameRenderer renderer;
	final View view;
	final CountingGL gl = new CountingGL();

	Driver() {
		// A new process starts with these defaults; the JVM keeps them between tests.
		M.soundOn = true;
		Constatnt.MODE_ONLINE = false;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		renderer = start.getmGR();
		view = start.findViewById(R.id.vortexview);
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, view.getWidth(), view.getHeight());
		idle();
	}

	void frames(int n) {
		for (; n > 0; n--) {
			renderer.onDrawFrame(gl.gl);
			idle();
		}
	}

	/** A finger down or up at pixel x, y of the game view. */
	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		idle();
	}

	/** A finger down or up at world x, y (-1..1, y up). */
	void press(int action, float x, float y) {
		touch(action, (x + 1) / 2 * view.getWidth(), (1 - y) / 2 * view.getHeight());
	}

	void tap(float x, float y) {
		press(MotionEvent.ACTION_DOWN, x, y);
		press(MotionEvent.ACTION_UP, x, y);
	}

	/** From the menu into a round, with the bird shown by the first tap. */
	Driver round() {
		tap(0.45f, -0.2f);
		tap(0, 0);
		return this;
	}

	/** Puts pillar i at x with its gap at 0, then draws frames with the player's bird held at 0. */
	void pillar(int i, float x, int frames) {
		float h = renderer.mImg_Opponent.Height();
		renderer.mOpponent[i].x = x;
		renderer.mOpponent[i].y = -h / 2 - 0.15f;
		renderer.mOpponent1[i].y = h / 2 + 0.15f;
		for (; frames > 0; frames--) {
			renderer.mBirds.y = renderer.mBirds.vy = 0;
			frames(1);
		}
	}

	void back() {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
