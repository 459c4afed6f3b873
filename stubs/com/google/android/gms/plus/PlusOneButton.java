// Stand-in for Google Play services' +1 button (not served by any registry here); see README.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** A plain view that keeps the URL it is given. */
public class PlusOneButton extends View {
	private String mUrl;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(String url, int activityRequestCode) {
		mUrl = url;
		Log.d("PlusOneButton", "initialize " + mUrl + " request code " + activityRequestCode);
	}
}
