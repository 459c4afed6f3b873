/*
 * Robolectric tests for the game-over share buttons: Facebook at (-0.5, -0.75), which logs in,
 * saves the session in the facebook-session preferences and posts the best score, and Google+ at
 * (-0.35, -0.75), which sends a plain-text intent. Facebook traffic is read from the log tag
 * Facebook, whose entries accumulate through a test.
 */
package iplay.fish.tom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.android.DialogError;
import com.facebook.android.FacebookError;
import com.socialnetworks.facebook.SessionEvents;
import com.socialnetworks.facebook.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sharing the score from the game-over screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/** Ends a round and sets the best score that a share carries. */
	private static Driver over(long best) {
		Driver d = new Driver().round();
		d.frames(40);
		assertEquals(4, M.GameScreen);
		// Set after the round ends so the share carries this value.
		d.renderer.mHscore = best;
		return d;
	}

	private static List<ShadowLog.LogItem> facebook() {
		return ShadowLog.getLogsForTag("Facebook");
	}

	/**
	 * Reads the token straight from the preferences SessionStore writes.
	 */
	private static String token(Driver d) {
		return d.start.getSharedPreferences("facebook-session", 0).getString("access_token", null);
	}

	@Test
	public void facebookLogsInSavesTheSessionAndPostsTheBestScore() {
		Driver d = over(12);
		d.tap(-0.5f, -0.75f);
		// A first share makes two entries: the login asking publish_stream, then the post of best
		// 12.
		assertEquals(2, facebook().size());
		assertEquals("app 000000000000000 logged in with [publish_stream]", facebook().get(0).msg);
		assertTrue(facebook().get(1).msg.matches("dialog stream\\.publish attachment=.*I scored 12 in .*"));
		String token = token(d);
		assertNotNull(token);

		// The second share restores the saved session and posts at once.
		d.renderer.mHscore = 13;
		d.tap(-0.5f, -0.75f);
		// One entry this time: the restored session skips the login and the saved token is
		// unchanged.
		assertEquals(3, facebook().size());
		assertTrue(facebook().get(2).msg.matches("dialog .*I scored 13 in .*"));
		assertEquals(token, token(d));

		// Once the saved session is gone, as a logout leaves it, one login posts once.
		SessionStore.clear(d.start);
		d.tap(-0.5f, -0.75f);
		// From 3 to 5 entries: one login and one post.
		assertEquals(5, facebook().size());

		// So it does in a game opened again.
		d.controller.pause().stop().destroy();
		Driver again = over(14);
		SessionStore.clear(again.start);
		again.tap(-0.5f, -0.75f);
		assertEquals(7, facebook().size());
	}

	@Test
	public void aCancelledOrFailedLoginPostsNothing() {
		Driver d = over(3);
		final List<String> events = new ArrayList<String>();
		SessionEvents.addAuthListener(new SessionEvents.AuthListener() {
			public void onAuthSucceed() {
				events.add("succeeded");
			}

			public void onAuthFail(String error) {
				events.add(error);
			}
		});
		// Drives Start's login listener directly with its three failure callbacks.
		Start.LoginDialogListener login = d.start.new LoginDialogListener();
		login.onCancel();
		login.onError(new DialogError("no network"));
		login.onFacebookError(new FacebookError("denied"));
		Driver.idle();
		// Each failure reaches the auth listeners, a cancel as "Action Canceled" and the others by
		// message, while nothing is posted or saved.
		assertEquals(Arrays.asList("Action Canceled", "no network", "denied"), events);
		assertTrue(facebook().isEmpty());
		assertNull(token(d));
	}

	@Test
	public void googlePlusSharesTheBestScore() {
		Driver d = over(9);
		d.tap(-0.35f, -0.75f);
		Intent i = shadowOf(d.start).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("text/plain", i.getType());
		// The Google+ share sends the best score as plain text and logs nothing to Facebook.
		assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored 9 in "));
		assertTrue(facebook().isEmpty());
	}
}
