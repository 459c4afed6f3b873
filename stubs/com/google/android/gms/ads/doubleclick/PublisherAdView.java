// Stand-in for the Google Mobile Ads SDK (not served by any registry here); see README.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import java.util.Arrays;

/** A banner: a plain view that requests ads (never filled) and keeps its app-event listener. */
public class PublisherAdView extends View {
	private String mAdUnitId;
	private AdSize[] mAdSizes;
	private AdListener mAdListener;
	private AppEventListener mAppEventListener;

	public PublisherAdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSizes(AdSize... adSizes) {
		mAdSizes = adSizes;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void setAppEventListener(AppEventListener listener) {
		mAppEventListener = listener;
	}

	public AppEventListener getAppEventListener() {
		return mAppEventListener;
	}

	/** Drops the listeners; a stand-in holds nothing else. */
	public void destroy() {
		mAdListener = null;
		mAppEventListener = null;
	}

	public void loadAd(PublisherAdRequest request) {
		request.send("Banner " + Arrays.toString(mAdSizes), mAdUnitId, mAdListener);
	}
}
