/*
 * Builds a Driver, prints the screen and game view sizes, then reads commands from standard input,
 * applies each, and prints a state line plus what happened since the last report. Commands cover
 * frames, touches in view pixels, back, pause and resume, the network switch and ad app events;
 * quit or end of input stops the run. The report compares current objects and counts with those
 * kept in the fields so each event prints once.
 */
package iplay.fish.tom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * The start command (./play): opens Start at 800x480 landscape and reads one command a line from
 * standard input; see README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	private Driver d;
	/**
	 * How many log entries and toasts have already been reported.
	 */
	private int logs, toasts;
	/**
	 * The dialog and players last reported; a different object means a new event.
	 */
	private Dialog dialog;
	private Object music, sound1, sound2;

	@Test
	public void play() throws Exception {
		d = new Driver();
		ConnectivityManager cm = (ConnectivityManager) d.start.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so "net on" can restore the original network after it is removed.
		NetworkInfo network = cm.getActiveNetworkInfo();
		System.out.println("screen " + (int) M.ScreenWidth + "x" + (int) M.ScreenHieght
				+ ", game view " + d.view.getWidth() + "x" + d.view.getHeight());
		report();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			// At most three parts, so an appevent's info keeps its spaces.
			String[] a = line.trim().split("\\s+", 3);
			switch (a[0]) {
			case "quit":
				return;
			case "frames":
				// A missing or non-numeric argument throws and ends the run.
				d.frames(Integer.parseInt(a[1]));
				break;
			case "tap":
				touch(MotionEvent.ACTION_DOWN, a);
				touch(MotionEvent.ACTION_UP, a);
				break;
			case "down":
				touch(MotionEvent.ACTION_DOWN, a);
				break;
			case "up":
				touch(MotionEvent.ACTION_UP, a);
				break;
			case "back":
				d.back();
				break;
			case "pause":
				d.controller.pause();
				break;
			case "resume":
				d.controller.resume();
				break;
			case "net":
				// Any word other than "on" removes the network.
				shadowOf(cm).setActiveNetworkInfo("on".equals(a[1]) ? network : null);
				break;
			case "appevent":
				d.start.adView.getAppEventListener().onAppEvent(a[1], a.length > 2 ? a[2] : "");
				break;
			// Blank lines and unknown commands skip the idle and the report.
			case "":
				continue;
			default:
				System.out.println("unknown command: " + line);
				continue;
			}
			// Lets posted main-thread work run before the state is read.
			Driver.idle();
			report();
		}
	}

	/**
	 * x and y are pixels of the game view, not world units as in Driver.press.
	 */
	private void touch(int action, String[] a) {
		d.touch(action, Float.parseFloat(a[1]), Float.parseFloat(a[2].trim()));
	}

	/** The state line, then what happened since the last one. */
	private void report() {
		Start start = d.start;
		GameRenderer r = d.renderer;
		System.out.println(String.format(Locale.ROOT,
				"[screen %d score %d best %d sound %s music %s birdY %.2f online %d/%d timer %d"
						+ " banner1 %s banner2 %s +1 %s drawn %d%s]",
				M.GameScreen, r.mScore, r.mHscore, M.soundOn ? "on" : "off",
				M.mPlayer != null && M.mPlayer.isPlaying() ? "playing" : "stopped", r.mBirds.y,
				r.onlineFirst, r.onlineSecond, r.time, shown(start.adView), shown(start.adView1),
				shown(start.mPlusOneButton), d.gl.drawn(), start.isFinishing() ? " finished" : ""));
		// Each new player object counts as one start; replaying the same object is not seen.
		music = changed(music, M.mPlayer, "music started");
		sound1 = changed(sound1, M.mSound1, "sound1 (dead) played");
		sound2 = changed(sound2, M.mSound2, "sound2 (gameover) played");
		ShadowVibrator vibrator = shadowOf(r.vib);
		if (vibrator.getMilliseconds() > 0) {
			System.out.println("  vibrated " + vibrator.getMilliseconds() + " ms");
			// Reset after printing so each vibration is reported once.
			ShadowVibrator.reset();
		}
		for (Intent i; (i = shadowOf(start).getNextStartedActivity()) != null;) {
			System.out.println("  activity " + i.getAction() + " data " + i.getData() + " text "
					+ i.getStringExtra(Intent.EXTRA_TEXT));
		}
		// Only the newest toast's text is readable, so two toasts in one step print that text
		// twice.
		for (; toasts < ShadowToast.shownToastCount(); toasts++) {
			System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
		}
		if (ShadowDialog.getLatestDialog() != dialog) {
			dialog = ShadowDialog.getLatestDialog();
			System.out.println("  dialog " + shadowOf(dialog).getTitle());
		}
		// Walks only entries added since the last report; entries whose tag misses the pattern are
		// skipped but still counted.
		for (; logs < ShadowLog.getLogs().size(); logs++) {
			ShadowLog.LogItem item = ShadowLog.getLogs().get(logs);
			if (item.tag.matches("Ads|Facebook.*|BaseDialogListener|PlusOneButton|surface changed|-+=>.*")) {
				System.out.println("  log " + item.tag + ": " + item.msg);
			}
		}
	}

	/**
	 * Returns the current object as the new baseline, so after a release to null any later player
	 * counts as new.
	 */
	private static Object changed(Object was, Object now, String what) {
		if (now != null && now != was) {
			System.out.println("  " + what);
		}
		return now;
	}

	/**
	 * INVISIBLE and GONE both read as hidden.
	 */
	private static String shown(View v) {
		return v.getVisibility() == View.VISIBLE ? "shown" : "hidden";
	}
}
