// Stand-in for the old Facebook Android SDK: login is taken as done by the player and nothing is
// published; see README.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

/** A session: an access token and its expiry time (0 for none). */
public class Facebook {
	public static final int FORCE_DIALOG_AUTH = -1;
	private static final String TAG = "Facebook";

	private final String mAppId;
	private String mAccessToken;
	private long mAccessExpires;

	public Facebook(String appId) {
		mAppId = appId;
	}

	public boolean isSessionValid() {
		return mAccessToken != null
				&& (mAccessExpires == 0 || System.currentTimeMillis() < mAccessExpires);
	}

	public String getAccessToken() {
		return mAccessToken;
	}

	public void setAccessToken(String token) {
		mAccessToken = token;
	}

	public long getAccessExpires() {
		return mAccessExpires;
	}

	public void setAccessExpires(long time) {
		mAccessExpires = time;
	}

	/** Stands for the login the player completes: the session gets a new token. */
	public void authorize(Activity activity, String[] permissions, int activityCode,
			DialogListener listener) {
		mAccessToken = UUID.randomUUID().toString();
		mAccessExpires = 0;
		Log.d(TAG, "app " + mAppId + " logged in with " + Arrays.toString(permissions));
		Bundle values = new Bundle();
		values.putString("access_token", mAccessToken);
		listener.onComplete(values);
	}

	/** Logs the action and its parameters; publishes nothing. */
	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		StringBuilder sb = new StringBuilder("dialog ").append(action);
		for (String key : parameters.keySet()) {
			sb.append(' ').append(key).append('=').append(parameters.get(key));
		}
		Log.d(TAG, sb.toString());
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
