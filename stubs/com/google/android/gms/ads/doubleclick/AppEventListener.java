// Stand-in for the Google Mobile Ads SDK (not served by any registry here); see README.
package com.google.android.gms.ads.doubleclick;

/** Hears the app events an ad sends. */
public interface AppEventListener {
	void onAppEvent(String name, String info);
}
