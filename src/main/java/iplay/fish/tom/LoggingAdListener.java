/*
 * Writes each ad lifecycle callback to the log under the tag Ads, where StartTest counts them and
 * the play command prints them.
 */
package iplay.fish.tom;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/** Logs each event of the ad it listens to. */
public class LoggingAdListener extends AdListener {
	private static final String TAG = "Ads";

	@Override
	public void onAdLoaded() {
		Log.d(TAG, "onAdLoaded");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// StartTest matches this exact wording, so rewording it breaks that count.
		Log.d(TAG, "onAdFailedToLoad error code " + errorCode);
	}

	@Override
	public void onAdOpened() {
		Log.d(TAG, "onAdOpened");
	}

	@Override
	public void onAdClosed() {
		Log.d(TAG, "onAdClosed");
	}

	@Override
	public void onAdLeftApplication() {
		Log.d(TAG, "onAdLeftApplication");
	}
}
