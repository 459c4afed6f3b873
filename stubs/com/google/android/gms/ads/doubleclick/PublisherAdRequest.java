// Stand-in for the Google Mobile Ads SDK (not served by any registry here); see README.
package com.google.android.gms.ads.doubleclick;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * An ad request. There is no ad server here, so every request is answered, later on the main
 * thread as a real one would be, with no fill.
 */
public final class PublisherAdRequest {
	static final String TAG = "Ads";

	void send(String what, String adUnitId, final AdListener listener) {
		Log.d(TAG, what + " requests an ad for unit " + adUnitId);
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(
					() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
		}
	}

	public static final class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
