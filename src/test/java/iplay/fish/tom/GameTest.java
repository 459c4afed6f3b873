/*
 * Robolectric tests that drive Start through Driver, tapping in world coordinates and stepping
 * frames by hand, then read the renderer's fields and the static state in M. Screens seen here are
 * 3 for the menu, 2 for a round and 4 for game over.
 */
package iplay.fish.tom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

/** The menu, the offline round and its game over. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Consumes one launched activity per call; with none left the result is null and getAction
	 * throws.
	 */
	private static void assertOpened(Driver d, String url) {
		Intent i = shadowOf(d.start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(url, i.getDataString());
	}

	@Test
	public void menuPressHighlightsAndReleaseActs() {
		Driver d = new Driver();
		d.frames(1);
		int plain = d.gl.drawn();
		d.press(MotionEvent.ACTION_DOWN, 0.45f, -0.2f);
		d.frames(1);
		// Pressing only highlights: the play button becomes selection 1 and the next frame draws
		// one sprite more.
		assertEquals(1, d.renderer.mSel);
		assertEquals(plain + 1, d.gl.drawn());
		d.press(MotionEvent.ACTION_UP, 0.45f, -0.2f);
		// Release starts the round, clears the selection and hides the +1 button; back returns to
		// the menu for the remaining buttons.
		assertEquals(2, M.GameScreen);
		assertEquals(0, d.renderer.mSel);
		assertEquals(View.INVISIBLE, d.start.mPlusOneButton.getVisibility());
		d.back();

		d.tap(0.7f, -0.6f);
		assertOpened(d, "https://play.google.com/store/apps");
		d.tap(-0.4f, -0.6f);
		assertOpened(d, "market://details?id=iplay.fish.tom");
		// The sound button toggles: off releases the music player, and on starts a new looping
		// track.
		d.tap(-0.2f, -0.2f);
		assertFalse(M.soundOn);
		assertNull(M.mPlayer);
		d.tap(-0.2f, -0.2f);
		assertTrue(M.soundOn);
		assertTrue(M.mPlayer.isPlaying());
		// A tap away from every button stays on the menu and launches nothing.
		d.tap(-0.8f, 0.6f);
		assertEquals(3, M.GameScreen);
		assertNull(shadowOf(d.start).getNextStartedActivity());
	}

	/**
	 * For each of the four menu buttons, presses 0.11 right or 0.11 below the centre miss while
	 * 0.09 up and left hits, so the hit box ends between 0.09 and 0.11 on those sides.
	 */
	@Test
	public void menuButtonsAnswerWithinATenthOfTheirCentre() {
		Driver d = new Driver();
		float[][] buttons = { { 0.45f, -0.2f }, { 0.05f, -0.6f }, { 0.7f, -0.6f }, { -0.4f, -0.6f } };
		for (int sel = 1; sel <= 4; sel++) {
			float x = buttons[sel - 1][0], y = buttons[sel - 1][1];
			d.renderer.mSel = 0;
			d.press(MotionEvent.ACTION_DOWN, x + 0.11f, y);
			d.press(MotionEvent.ACTION_DOWN, x, y - 0.11f);
			assertEquals(0, d.renderer.mSel);
			d.press(MotionEvent.ACTION_DOWN, x - 0.09f, y + 0.09f);
			assertEquals(sel, d.renderer.mSel);
		}
	}

	@Test
	public void roundWaitsForTheFirstTapThenFlapsAgainstGravityUntilItFalls() {
		Driver d = new Driver();
		GameRenderer r = d.renderer;
		d.tap(0.45f, -0.2f);
		float pillar = r.mOpponent[0].x;
		// Before the first tap the bird is hidden at 0.8 and the pillars stand still.
		d.frames(5);
		assertFalse(r.mBirds.isVisible);
		assertEquals(0.8f, r.mBirds.y, 0);
		assertEquals(pillar, r.mOpponent[0].x, 0);

		d.tap(0, 0);
		assertTrue(r.mBirds.isVisible);
		d.frames(1);
		assertEquals(0.8f + Constatnt.FORCE, r.mBirds.y, 1e-6);
		// A tap every half second (15 frames at 30 a second) holds the bird about level.
		for (int i = 0; i < 8; i++) {
			d.frames(14);
			d.tap(0, 0);
			d.frames(1);
			assertEquals(0.8f + Constatnt.FORCE, r.mBirds.y, 0.1);
		}
		// Pillars move 0.01 a frame: 1 frame plus 8 loops of 15 is 121 frames, so pillar 0 has
		// gone 1.21 left.
		assertEquals(pillar - 0.01f * 121, r.mOpponent[0].x, 1e-4);
		assertEquals(2, M.GameScreen);
		// Without further taps, 40 frames are enough for the bird to fall, ending the round dead
		// on screen 4 with sound2 played.
		d.frames(40);
		assertEquals(4, M.GameScreen);
		assertTrue(r.mBirds.isDeath);
		assertNotNull(M.mSound2);
	}

	@Test
	public void passingAPillarScoresOnceWithItsSound() {
		Driver d = new Driver().round();
		GameRenderer r = d.renderer;
		// The pillar starts 0.005 right of the bird and one 0.01 step puts it 0.005 left, so it is
		// passed that frame; score and best become 1 and sound1 plays.
		d.pillar(0, r.mBirds.x + 0.005f, 1);
		assertEquals(1, r.mScore);
		assertEquals(1, r.mHscore);
		Object sound = M.mSound1;
		assertNotNull(sound);
		// The unchanged sound1 object shows the pass was not counted or sounded again.
		d.pillar(9, 1.4f, 5);
		assertEquals(1, r.mScore);
		assertSame(sound, M.mSound1);
	}

	@Test
	public void hittingAPillarCrashesOnceAndFreezesThePillars() {
		Driver d = new Driver().round();
		GameRenderer r = d.renderer;
		// A pillar piece on the bird kills it in one frame with a 300 ms vibration.
		r.mOpponent[0].x = r.mBirds.x;
		r.mOpponent[0].y = r.mBirds.y;
		d.frames(1);
		assertTrue(r.mBirds.isDeath);
		assertEquals(300, shadowOf(r.vib).getMilliseconds());
		Object crash = M.mSound2;
		assertNotNull(crash);
		ShadowVibrator.reset();
		float x = r.mOpponent[0].x;
		// After the crash, taps and frames change nothing: pillars stay, the screen stays 4, no
		// vibration and no new sound2.
		d.tap(0, 0);
		d.frames(60);
		assertEquals(x, r.mOpponent[0].x, 0);
		assertEquals(4, M.GameScreen);
		assertEquals(0, shadowOf(r.vib).getMilliseconds());
		assertSame(crash, M.mSound2);
	}

	@Test
	public void aPillarPastTheLeftEdgeComesRoundAfterItsNeighbour() {
		Driver d = new Driver().round();
		GameRenderer r = d.renderer;
		float h = r.mImg_Opponent.Height(), last = r.mOpponent[9].x;
		r.mOpponent[0].x = -1.995f;
		r.mOpponent[3].x = -1.995f;
		r.mOpponent[3].isCrossScore = true;
		r.mOpponent[3].isCross = r.mOpponent1[3].isCross = true;
		d.frames(1);
		// Pillar 0 lands 0.95 behind pillar 9's x from before the frame, pillar 3 0.95 behind
		// pillar 2's x after it.
		assertEquals(last + 0.95f, r.mOpponent[0].x, 1e-6);
		assertEquals(r.mOpponent[2].x + 0.95f, r.mOpponent[3].x, 1e-6);
		assertFalse(r.mOpponent[3].isCrossScore || r.mOpponent[3].isCross || r.mOpponent1[3].isCross);
		// The new gap is centred on a random midpoint within 0.4 of 0, each piece h/2 plus 0.15
		// away from it.
		float mid = r.mOpponent[3].midpoint;
		assertTrue(Math.abs(mid) < 0.4f);
		assertEquals(mid - h / 2 - 0.15f, r.mOpponent[3].y, 1e-6);
		assertEquals(mid + h / 2 + 0.15f, r.mOpponent1[3].y, 1e-6);
		assertEquals(0, r.mScore);
	}

	@Test
	public void gameOverRateRestartAndMenu() {
		Driver d = new Driver().round();
		d.frames(40);
		assertEquals(4, M.GameScreen);
		d.renderer.mScore = 3;
		d.renderer.mHscore = 5;
		// Rate sits at 0.45 on the button row at -0.75.
		d.tap(0.45f, -0.75f);
		assertOpened(d, "market://details?id=iplay.fish.tom");
		// Between Menu and Restart nothing answers.
		d.tap(0.03f, -0.75f);
		assertEquals(4, M.GameScreen);

		// Restart answers 0.09 off its centre on both axes and starts a round with the bird hidden
		// until a tap.
		d.tap(0.18f + 0.09f, -0.75f - 0.09f);
		assertEquals(2, M.GameScreen);
		assertEquals(0, d.renderer.mScore);
		// gameReset clears the best score too.
		assertEquals(0, d.renderer.mHscore);
		assertFalse(d.renderer.mBirds.isVisible);
		d.tap(0, 0);
		d.frames(40);
		assertEquals(4, M.GameScreen);

		// Menu, also hit 0.09 off centre, returns to screen 3 with music and the +1 button.
		d.tap(-0.1f - 0.09f, -0.75f + 0.09f);
		assertEquals(3, M.GameScreen);
		assertTrue(M.mPlayer.isPlaying());
		assertEquals(View.VISIBLE, d.start.mPlusOneButton.getVisibility());
	}
}
