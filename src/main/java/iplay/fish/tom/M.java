package iplay.fish.tom;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Random;

/**
 * Shared game state (screen, sound switch, screen size, random source) and the sound player:
 * one looping track and two one-shot effect channels.
 */
public class M {
	public static int GameScreen = 0;
	/** The sound switch: music and effects play only while it is on. */
	public static boolean soundOn = true;
	public static float ScreenWidth, ScreenHieght;
	public static Random mRand = new Random();

	static MediaPlayer mPlayer, mSound1, mSound2;

	/** Loops the given track in place of the one playing. */
	public static void play(Context context, int id) {
		playStop();
		mPlayer = MediaPlayer.create(context, id);
		mPlayer.setLooping(true);
		mPlayer.start();
	}

	/** Stops the looping track. */
	public static void playStop() {
		mPlayer = release(mPlayer);
	}

	/** Stops the track and both effects. */
	public static void stop(Context context) {
		playStop();
		mSound1 = release(mSound1);
		mSound2 = release(mSound2);
	}

	public static void sound1(Context context, int id) {
		mSound1 = effect(context, id, mSound1);
	}

	public static void sound2(Context context, int id) {
		mSound2 = effect(context, id, mSound2);
	}

	private static MediaPlayer effect(Context context, int id, MediaPlayer old) {
		release(old);
		if (!soundOn) {
			return null;
		}
		MediaPlayer mp = MediaPlayer.create(context, id);
		mp.start();
		return mp;
	}

	private static MediaPlayer release(MediaPlayer mp) {
		if (mp != null) {
			mp.release();
		}
		return null;
	}
}
