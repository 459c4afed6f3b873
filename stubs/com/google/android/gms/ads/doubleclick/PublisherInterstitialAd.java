// Stand-in for the Google Mobile Ads SDK (not served by any registry here); see README.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/** A full-screen ad that requests ads (never filled), so it is never loaded. */
public class PublisherInterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void loadAd(PublisherAdRequest request) {
		request.send("Interstitial", mAdUnitId, mAdListener);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		Log.d(PublisherAdRequest.TAG, "Interstitial shown");
	}
}
