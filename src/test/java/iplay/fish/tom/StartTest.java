/*
 * Robolectric tests for Start's lifecycle: opening on the menu, keeping sound and best score
 * across pause and resume, back handling and the ad setup. State is read from M's statics, the
 * renderer, the X preferences and the shadow log.
 */
package iplay.fish.tom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void opensOnTheMenuWithEverySpriteLoadedAndMusic() {
		Driver d = new Driver();
		// add() logs the path of each sprite it cannot load.
		assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.tag.startsWith("-")));
		// Opening lands on the menu with music, draws in the first frame, and shows the first
		// banner while the second stays hidden.
		assertEquals(3, M.GameScreen);
		assertTrue(M.mPlayer.isPlaying());
		d.frames(1);
		assertTrue(d.gl.drawn() > 0);
		assertEquals(View.VISIBLE, d.start.adView.getVisibility());
		assertEquals(View.INVISIBLE, d.start.adView1.getVisibility());
	}

	@Test
	public void pauseSavesAndResumeRestoresSoundAndBest() {
		Driver d = new Driver();
		d.renderer.mHscore = 7;
		M.soundOn = false;
		// Pause writes the sound switch as setValue and the best as hscore to preferences X, and
		// stops the music.
		d.controller.pause();
		SharedPreferences x = d.start.getSharedPreferences("X", 0);
		assertFalse(x.getBoolean("setValue", true));
		assertEquals(7, x.getLong("hscore", 0));
		assertNull(M.mPlayer);

		d.renderer.mHscore = 0;
		M.soundOn = true;
		ShadowLog.clear();
		// Resume reloads both over the values changed since pause: best is 7 again and sound stays
		// off, so no music starts.
		d.controller.resume();
		assertEquals(7, d.renderer.mHscore);
		assertFalse(M.soundOn);
		assertNull(M.mPlayer);
		// The +1 button gets its URL again on every resume.
		assertEquals("initialize https://play.google.com/store/apps/details?id=iplay.fish.tom request code 0",
				ShadowLog.getLogsForTag("PlusOneButton").get(0).msg);
	}

	@Test
	public void backGoesToTheMenuFromEveryOtherScreenAndFinishesFromTheMenu() {
		Driver d = new Driver();
		for (int screen : new int[] { 2, 4, 7, 8, 9 }) {
			M.GameScreen = screen;
			// Music stopped and +1 hidden before each back, so the test sees back restore both.
			M.playStop();
			d.start.mPlusOneButton.setVisibility(View.INVISIBLE);
			d.back();
			assertEquals(3, M.GameScreen);
			assertTrue(M.mPlayer.isPlaying());
			assertEquals(View.VISIBLE, d.start.mPlusOneButton.getVisibility());
			assertFalse(d.start.isFinishing());
		}
		// On the menu, back finishes the activity and releases the music.
		d.back();
		assertTrue(d.start.isFinishing());
		assertNull(M.mPlayer);
	}

	@Test
	public void adsAreRequestedAndAnsweredWithNoFillAndAppEventsToast() {
		Driver d = new Driver();
		// Four banner requests and one interstitial; with no fill, no interstitial is shown.
		assertEquals(4, count("Banner .* requests an ad for unit ad-unit-placeholder"));
		assertEquals(1, count("Interstitial requests an ad for unit ad-unit-placeholder"));
		// Only the loads made after the listeners were set are heard.
		assertEquals(2, count("onAdFailedToLoad error code 3"));
		assertEquals(0, count("Interstitial shown"));
		// Start itself listens for app events on both banners and toasts each one as name and
		// value.
		assertEquals(d.start, d.start.adView.getAppEventListener());
		assertEquals(d.start, d.start.adView1.getAppEventListener());

		d.start.adView.getAppEventListener().onAppEvent("color", "red");
		assertEquals("Received app event (color, red)", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Counts Ads-tagged lines whose whole message matches, since String.matches needs a full
	 * match.
	 */
	private static int count(String regex) {
		return (int) ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.matches(regex)).count();
	}
}
