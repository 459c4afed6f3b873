// Stand-in for Google Play services' share builder (not served by any registry here); see README.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {
	/** Builds a plain ACTION_SEND intent from what it is given, naming the app that shares. */
	public static class Builder {
		private final Intent mIntent = new Intent(Intent.ACTION_SEND);

		public Builder(Context context) {
			mIntent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + context.getPackageName()));
		}

		public Builder setType(String mimeType) {
			mIntent.setType(mimeType);
			return this;
		}

		public Builder setText(CharSequence text) {
			mIntent.putExtra(Intent.EXTRA_TEXT, text);
			return this;
		}

		public Builder setContentUrl(Uri uri) {
			mIntent.putExtra(Intent.EXTRA_STREAM, uri);
			return this;
		}

		public Intent getIntent() {
			return mIntent;
		}
	}
}
