/*
 * Answers whether the device is online by asking the connectivity service, through the context it
 * was built with, for the active network.
 */
package iplay.fish.tom;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
	private final Context mContext;

	public ConnectionDetector(Context context) {
		mContext = context;
	}

	/** True when the device has a connected network. */
	public boolean isConnectingToInternet() {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service or no active network counts as offline rather than throwing.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
