/*
 * Robolectric tests for online mode, where the online menu button leads through a connecting
 * screen (7) to a match screen (8), or with no network to a popup (9), and the round adds two
 * birds whose targets are root.first and root.second.
 */
package iplay.fish.tom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Online mode: connecting, the match, the round against two birds, and no network. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

	private static void assertBanners(Driver d, int first, int second) {
		assertEquals(first, d.start.adView.getVisibility());
		assertEquals(second, d.start.adView1.getVisibility());
	}

	@Test
	public void onlineConnectsMatchesAndPlaysAgainstTwoBirds() {
		Driver d = new Driver();
		GameRenderer r = d.renderer;
		d.tap(0.05f, -0.6f);
		assertEquals(7, M.GameScreen);
		assertEquals(View.INVISIBLE, d.start.mPlusOneButton.getVisibility());
		// Connecting lasts 305 frames: after 304 the screen is still 7 with the second banner in
		// place of the first, and the next frame opens the match.
		d.frames(304);
		assertEquals(7, M.GameScreen);
		assertBanners(d, View.INVISIBLE, View.VISIBLE);
		d.frames(1);
		assertEquals(8, M.GameScreen);

		// The match button at (0.7, -0.7) ignores a tap after 80 frames but takes one after 81,
		// starting a round with numeric ids, the first six digits long.
		d.frames(80);
		d.tap(0.7f, -0.7f);
		assertEquals(8, M.GameScreen);
		d.frames(1);
		d.tap(0.7f, -0.7f);
		assertEquals(2, M.GameScreen);
		assertTrue(r.firstid.matches("\\d{6}") && r.secondid.matches("\\d+") && r.thirdid.matches("\\d+"));

		d.tap(0, 0);
		r.root.first = r.root.second = 5;
		d.frames(1);
		assertBanners(d, View.VISIBLE, View.INVISIBLE);
		// From -0.745 the pillar passes -0.75 in the first of these frames, so each bird counts it
		// once; the timer then reads 59.
		r.mOpponent[0].x = -0.745f;
		d.frames(29);
		assertEquals(1, r.onlineFirst);
		assertEquals(1, r.onlineSecond);
		assertEquals(59, r.time);
		d.frames(40);
		assertEquals(4, M.GameScreen);
		// On the online game over, (0.1, -0.75) returns to the menu and shows the +1 button.
		d.tap(0.1f, -0.75f);
		assertEquals(3, M.GameScreen);
		assertEquals(View.VISIBLE, d.start.mPlusOneButton.getVisibility());
	}

	@Test
	public void withoutANetworkThePopupShowsAndOkReturnsToTheMenu() {
		Driver d = new Driver();
		ConnectivityManager cm = (ConnectivityManager) d.start.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		d.tap(0.05f, -0.6f);
		// With no active network, the same 305 connecting frames end on the popup.
		d.frames(305);
		assertEquals(9, M.GameScreen);
		d.frames(1);
		assertBanners(d, View.INVISIBLE, View.VISIBLE);
		d.tap(0, -0.2f);
		assertEquals(3, M.GameScreen);
		assertTrue(M.mPlayer.isPlaying());
	}

	@Test
	public void onlineBirdsCountPillarsUntilTheirNumberThenDropOut() {
		Driver d = new Driver().round();
		GameRenderer r = d.renderer;
		// Switched on inside an offline round, so the birds' counting runs without the connecting
		// screens.
		Constatnt.MODE_ONLINE = true;
		r.root.first = 2;
		r.root.second = 1;
		// The second bird counts a pillar from -0.65, the first from -0.75.
		d.pillar(0, -0.645f, 1);
		assertEquals(0, r.onlineFirst);
		assertEquals(1, r.onlineSecond);
		// Over 20 frames the pillar goes from -0.655 to -0.855, passing -0.75 once: the first bird
		// counts 1, while the second, at its target of 1, has fallen to -1.5.
		d.pillar(0, -0.655f, 20);
		assertEquals(1, r.onlineFirst);
		assertEquals(-1.5f, r.mOnlineBird1.y, 0.02f);
		assertTrue(r.mOnlineBird.y > -1);
		// Pillar 1 brings the first bird to its target of 2 and it falls too.
		d.pillar(1, -0.745f, 20);
		assertEquals(2, r.onlineFirst);
		assertEquals(1, r.onlineSecond);
		assertEquals(-1.5f, r.mOnlineBird.y, 0.02f);
		// With both birds out a further pillar counts for neither, and the round goes on.
		d.pillar(2, -0.745f, 1);
		assertEquals(2, r.onlineFirst);
		assertEquals(2, M.GameScreen);
	}
}
