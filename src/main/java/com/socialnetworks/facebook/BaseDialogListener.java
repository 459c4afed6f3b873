/*
 * Default Facebook dialog callbacks that only write to the log, so a subclass need supply nothing
 * but completion and may override any of these to react.
 */
package com.socialnetworks.facebook;

import android.util.Log;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/** A dialog listener that logs errors and cancels; subclasses handle completion. */
public abstract class BaseDialogListener implements Facebook.DialogListener {
	private static final String TAG = "BaseDialogListener";

	/**
	 * Only the message is logged, not the stack trace.
	 */
	public void onFacebookError(FacebookError e) {
		Log.e(TAG, "Facebook error: " + e.getMessage());
	}

	public void onError(DialogError e) {
		Log.e(TAG, "Dialog error: " + e.getMessage());
	}

	public void onCancel() {
		Log.d(TAG, "Dialog cancelled");
	}
}
