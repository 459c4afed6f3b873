/*
 * Runs the game screen: it records the display size in M, reads the Facebook app ID, the ad unit
 * ID and a +1 URL from raw resources, places two banner ad views and an interstitial, and attaches
 * a GameRenderer to the VortexView. Pause and resume save and restore the sound flag and high
 * score in the "X" preferences and start or stop music through M. The Back key is dispatched on
 * M.GameScreen. Sharing runs fb(), then SessionListener, then the handler, then
 * postFacebookMessage, or Gplus builds a share intent. Both messages quote mGR.mHscore, so mGR
 * must exist before either runs.
 */
package iplay.fish.tom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.google.android.gms.plus.PlusShare;
import com.socialnetworks.facebook.BaseDialogListener;
import com.socialnetworks.facebook.SessionEvents;
import com.socialnetworks.facebook.SessionStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Start extends Activity implements AppEventListener {
	TextView a1, b1;
	/**
	 * Key code of the last D-pad key seen by onKeyDown; it stays 0 until one is pressed and is
	 * never reset here.
	 */
	int change = 0;
	/**
	 * Created in onCreate; pause, resume and Goback dereference mGR.mContext, so they all need
	 * onCreate to have run first.
	 */
	GameRenderer mGR = null;
	public SurfaceView preview = null;
	public SurfaceHolder previewHolder = null;
	public Camera camera = null;
	public boolean inPreview = false;
	public boolean cameraConfigured = false;
	ConnectionDetector cd;

	private String FACEBOOK_APPID;
	private Facebook mFacebook;
	private SessionListener mSessionListener;
	private static final String TAG = "FacebookActivity";
	public PublisherInterstitialAd interstitialAd;
	private Context mContext;
	public PublisherAdView adView;
	public PublisherAdView adView1;

	 /**
	  * Replaced in onCreate by the text of the ad_id raw resource before any ad view or the
	  * interstitial is given a unit ID.
	  */
	 private String adUnitId="46547546757575757576";

	/**
	 * Permissions requested when fb() has to authorize because the restored session is not valid.
	 */
	private static final String[] PERMISSIONS = { "publish_stream" };

	/**
	 * Message code that onAuthSucceed sends to the handler; the handler acts on no other code.
	 */
	private static final int MSG_AUTH_SUCCEED = 1;

	public int getChange() {
		return change;
	}

	public void setChange(int change) {
		this.change = change;
	}

	public GameRenderer getmGR() {
		return mGR;
	}

	public void setmGR(GameRenderer mGR) {
		this.mGR = mGR;
	}

	private LayoutInflater layoutInflater;

	public LayoutInflater getLayoutInflater() {
		return layoutInflater;
	}

	public void setLayoutInflater(LayoutInflater layoutInflater) {
		this.layoutInflater = layoutInflater;
	}

	/**
	 * Set to this activity in onCreate; getCONTEXT and getContext return null until the first
	 * onCreate.
	 */
	private static Context CONTEXT;

	public static Context getCONTEXT() {
		return CONTEXT;
	}

	public static void setCONTEXT(Context cONTEXT) {
		CONTEXT = cONTEXT;
	}

	public SurfaceView getPreview() {
		return preview;
	}

	public void setPreview(SurfaceView preview) {
		this.preview = preview;
	}

	public SurfaceHolder getPreviewHolder() {
		return previewHolder;
	}

	public void setPreviewHolder(SurfaceHolder previewHolder) {
		this.previewHolder = previewHolder;
	}

	public Camera getCamera() {
		return camera;
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public boolean isInPreview() {
		return inPreview;
	}

	public void setInPreview(boolean inPreview) {
		this.inPreview = inPreview;
	}

	public boolean isCameraConfigured() {
		return cameraConfigured;
	}

	public void setCameraConfigured(boolean cameraConfigured) {
		this.cameraConfigured = cameraConfigured;
	}

	public ConnectionDetector getCd() {
		return cd;
	}

	public void setCd(ConnectionDetector cd) {
		this.cd = cd;
	}

	public TextView getA1() {
		return a1;
	}

	public void setA1(TextView a1) {
		this.a1 = a1;
	}

	public TextView getB1() {
		return b1;
	}

	public void setB1(TextView b1) {
		this.b1 = b1;
	}

	public String getFACEBOOK_APPID() {
		return FACEBOOK_APPID;
	}

	public void setFACEBOOK_APPID(String fACEBOOK_APPID) {
		FACEBOOK_APPID = fACEBOOK_APPID;
	}

	public Facebook getmFacebook() {
		return mFacebook;
	}

	public void setmFacebook(Facebook mFacebook) {
		this.mFacebook = mFacebook;
	}

	public SessionListener getmSessionListener() {
		return mSessionListener;
	}

	public void setmSessionListener(SessionListener mSessionListener) {
		this.mSessionListener = mSessionListener;
	}

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	public PublisherInterstitialAd getInterstitialAd() {
		return interstitialAd;
	}

	public void setInterstitialAd(PublisherInterstitialAd interstitialAd) {
		this.interstitialAd = interstitialAd;
	}

	public PublisherAdView getAdView() {
		return adView;
	}

	public void setAdView(PublisherAdView adView) {
		this.adView = adView;
	}

	public PublisherAdView getAdView1() {
		return adView1;
	}

	public void setAdView1(PublisherAdView adView1) {
		this.adView1 = adView1;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public PlusOneButton getmPlusOneButton() {
		return mPlusOneButton;
	}

	public void setmPlusOneButton(PlusOneButton mPlusOneButton) {
		this.mPlusOneButton = mPlusOneButton;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public static String getTag() {
		return TAG;
	}

	public static String[] getPermissions() {
		return PERMISSIONS;
	}

	public static int getMsgAuthSucceed() {
		return MSG_AUTH_SUCCEED;
	}

	public static int getPlusOneRequestCode() {
		return PLUS_ONE_REQUEST_CODE;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The pixel size is stored before anything else so that screen2worldX and screen2worldY
		// can divide by it.
		WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		M.ScreenWidth = mWinMgr.getDefaultDisplay().getWidth();
		M.ScreenHieght = mWinMgr.getDefaultDisplay().getHeight();

	    // The ad unit ID must be read before the first setAdUnitId call below, which uses it.
	    FACEBOOK_APPID=readFB();
	     adUnitId=readTxt();
	
		 adView = new PublisherAdView(this);
		 adView.setAdUnitId(adUnitId);
		// CONTEXT is assigned here because the isTablet calls just below read it.
		CONTEXT = this;
		if (isTablet(CONTEXT)) {
			adView.setAdSizes(AdSize.FULL_BANNER);
		} else {
			adView.setAdSizes(AdSize.BANNER);
		}
		// Each banner is first requested before it is in a layout; a second request follows once
		// it is attached and has its listeners.
		adView.loadAd(new PublisherAdRequest.Builder().build());

		adView1 = new PublisherAdView(this);
		 adView1.setAdUnitId(adUnitId);
		if (isTablet(CONTEXT)) {
			adView1.setAdSizes(AdSize.MEDIUM_RECTANGLE);

		} else {
			adView1.setAdSizes(AdSize.BANNER);
		}
		adView1.loadAd(new PublisherAdRequest.Builder().build());
		// requestWindowFeature must come before setContentView, so the window setup follows
		// super.onCreate in this order.
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game);

	    // The addgame1 container takes the first banner and addgame2 takes the second, so the game
	    // layout must define both IDs.
	    RelativeLayout layout = (RelativeLayout) findViewById(R.id.addgame1);
		layout.addView(adView);

		// Listen to ad events.
		adView.setAdListener(new LoggingAdListener());
		// App events from either banner arrive in onAppEvent, which shows them as a toast.
		adView.setAppEventListener(this);

		// Make a request
		adView.loadAd(new PublisherAdRequest.Builder().build());

		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.addgame2);
		layout1.addView(adView1);
		adView1.setAdListener(new LoggingAdListener());
		adView1.setAppEventListener(this);
		adView1.loadAd(new PublisherAdRequest.Builder().build());



	       // onResume initializes this button with the URL from the googlepluslink resource, and
	       // Goback makes it visible when returning to screen 3.
	       mPlusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);

		// The renderer is given this activity and becomes the renderer of the VortexView that the
		// layout declares.
		mGR = new GameRenderer(this);

		VortexView glSurface = (VortexView) findViewById(R.id.vortexview);

		// assign the activity's main GameRenderer as the glSurface' renderer
		glSurface.setRenderer(mGR);
		// make the renderer visible
		glSurface.showRenderer(mGR);

		// Create an ad.
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(adUnitId);

		// Create ad listener.
		interstitialAd.setAdListener(new InterstitialAdListener());

		// Create ad request.
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);

		// loadAd works asynchronously, so the interstitial is shown here only if it has already
		// finished loading at this point.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}

	}

	/**
	 * Every callback is empty. getErrorReason maps an ad error code to a label, for example
	 * ERROR_CODE_NO_FILL gives "No fill", and any code not listed gives "Unknown error".
	 */
	private class InterstitialAdListener extends AdListener {
		@Override
		public void onAdLoaded() {

		}

		@Override
		public void onAdFailedToLoad(int errorCode) {

		}

		@Override
		public void onAdOpened() {

		}

		@Override
		public void onAdClosed() {

		}

		@Override
		public void onAdLeftApplication() {

		}

		private String getErrorReason(int errorCode) {
			String errorReason = "";
			switch (errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				errorReason = "Internal error";
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				errorReason = "Invalid request";
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				errorReason = "Network Error";
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				errorReason = "No fill";
				break;
			default:
				errorReason = "Unknown error";
				break;
			}
			return errorReason;
		}
	}

	public static Context getContext() {
		return CONTEXT;
	}
    PlusOneButton mPlusOneButton; 
	// save settings and high score to disk
	@Override
	public void onPause() {
		// M.stop is called here with CONTEXT and again inside pause with mGR.mContext, before the
		// preferences are written and super.onPause runs.
		M.stop(CONTEXT);
		pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		// Settings are restored and music restarted before super.onResume. The +1 button is then
		// initialized again with the URL read from the raw resource on each resume.
		resume();
		super.onResume();
        String url = readGoogleplus();
        mPlusOneButton.initialize(url, PLUS_ONE_REQUEST_CODE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// remember the last pressed direction key
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			change = KeyEvent.KEYCODE_DPAD_UP;
			break;

		case KeyEvent.KEYCODE_DPAD_DOWN:
			change = KeyEvent.KEYCODE_DPAD_DOWN;
			break;

		case KeyEvent.KEYCODE_DPAD_LEFT:
			change = KeyEvent.KEYCODE_DPAD_LEFT;
			break;

		case KeyEvent.KEYCODE_DPAD_RIGHT:
			change = KeyEvent.KEYCODE_DPAD_RIGHT;
			break;
		}

		// Back goes to Goback and never reaches super.onKeyDown; every other key, the D-pad keys
		// included, still falls through to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return Goback();

		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Acts on M.GameScreen. Screen 0 finishes the activity. Screen 3 stops music, tries the
	 * interstitial, then finishes. Screens 2, 4, 7, 8 and 9 try the interstitial, restart the menu
	 * music if sound is on, move to screen 3 and show the +1 button. Any other value does nothing.
	 * It always returns false.
	 */
	boolean Goback() {

		switch (M.GameScreen) {

		case 0:
			finish();
		

			break;

		case 2:
			// Reached through GameRenderer.mStart rather than this, so that static field must be
			// set whenever Back is pressed on these screens.
			GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
			if (GameRenderer.mStart.interstitialAd.isLoaded()) {
				GameRenderer.mStart.interstitialAd.show();
			}
			M.playStop();
			if (M.soundOn) {
				M.play(mGR.mContext, R.drawable.menu);
			} else {
				M.playStop();
			}
			// The screen switches to 3 after the music has been changed. For example, Back on
			// screen 2 with sound on plays the menu track and leaves M.GameScreen at 3.
			M.GameScreen = 3;
			GameRenderer.mStart.mPlusOneButton.setVisibility(View.VISIBLE);

			break;

		case 3:
			M.playStop();
			
			GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
			if (GameRenderer.mStart.interstitialAd.isLoaded()) {
				GameRenderer.mStart.interstitialAd.show();
			}
			// finish only schedules the activity's end, so an interstitial shown just above may
			// open over a closing activity.
			finish();
			break;

		case 4:
			GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
			if (GameRenderer.mStart.interstitialAd.isLoaded()) {
				GameRenderer.mStart.interstitialAd.show();
			}
			M.GameScreen = 3;
			M.playStop();
			if (M.soundOn) {
				M.play(mGR.mContext, R.drawable.menu);
			} else {
				M.playStop();
			}
			GameRenderer.mStart.mPlusOneButton.setVisibility(View.VISIBLE);

			break;

		case 7:
			GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
			if (GameRenderer.mStart.interstitialAd.isLoaded()) {
				GameRenderer.mStart.interstitialAd.show();
			}
			M.playStop();
			if (M.soundOn) {
				M.play(mGR.mContext, R.drawable.menu);
			} else {
				M.playStop();
			}
			M.GameScreen = 3;
			GameRenderer.mStart.mPlusOneButton.setVisibility(View.VISIBLE);

			break;
		case 8:

			GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
			if (GameRenderer.mStart.interstitialAd.isLoaded()) {
				GameRenderer.mStart.interstitialAd.show();
			}
			M.playStop();
			if (M.soundOn) {
				M.play(mGR.mContext, R.drawable.menu);
			} else {
				M.playStop();
			}
			M.GameScreen = 3;
			GameRenderer.mStart.mPlusOneButton.setVisibility(View.VISIBLE);

			break;
		case 9:
			GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
			if (GameRenderer.mStart.interstitialAd.isLoaded()) {
				GameRenderer.mStart.interstitialAd.show();
			}
			M.playStop();
			if (M.soundOn) {
				M.play(mGR.mContext, R.drawable.menu);
			} else {
				M.playStop();
			}
			M.GameScreen = 3;
			GameRenderer.mStart.mPlusOneButton.setVisibility(View.VISIBLE);

			break;

		}
		// The same false is returned on every path, including the ones that called finish.
		return false;
	}

	@Override
	public void onDestroy() {
		// The session listener is unregistered and both banners are destroyed before
		// super.onDestroy runs.
		SessionEvents.removeAuthListener(mSessionListener);
		SessionEvents.removeLogoutListener(mSessionListener);
		adView.destroy();
		adView1.destroy();
		super.onDestroy();
	}

	/**
	 * Stores M.soundOn under "setValue" and mGR.mHscore under "hscore" in the private preferences
	 * file "X". resume reads both keys back.
	 */
	void pause() {

		M.stop(mGR.mContext);

		SharedPreferences mPrefs = getSharedPreferences("X", MODE_PRIVATE);
		SharedPreferences.Editor ed = mPrefs.edit();
		ed.putBoolean("setValue", M.soundOn);
		ed.putLong("hscore", mGR.mHscore);
		// commit writes synchronously, so the values are on disk before playback stops and
		// super.onPause returns.
		ed.commit();
		M.playStop();

	}

	void resume() {

		SharedPreferences mPrefs = getSharedPreferences("X", MODE_PRIVATE);
		// getInt keeps the current M.GameScreen when "screen" is absent, and pause does not write
		// that key.
		M.GameScreen = mPrefs.getInt("screen", M.GameScreen);
		M.soundOn = mPrefs.getBoolean("setValue", M.soundOn);
		mGR.mHscore = mPrefs.getLong("hscore", mGR.mHscore);
		// On screen 7 the menu music is neither started nor stopped here. On every other screen it
		// plays or stops according to the restored sound flag.
		if (M.GameScreen != 7) {
			if (M.soundOn) {
				M.play(mGR.mContext, R.drawable.menu);
			} else {
				M.playStop();
			}
		}

	}

	/**
	 * "Now" opens the store page for this app's own package. "Later" finishes the activity and
	 * sets M.GameScreen to 0.
	 */
	void feedback() {

		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setIcon(R.drawable.icon);
		alt_bld.setTitle("Please Give us Feedback ");
		alt_bld.setPositiveButton("Now",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent marketIntent = new Intent(Intent.ACTION_VIEW);
						// The store page of the installed application ID.
						marketIntent.setData(Uri.parse("market://details?id="
								+ getPackageName()));
						startActivity(marketIntent);
					}
				});
		alt_bld.setNegativeButton("Later",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Action for 'NO' Button

						finish();
						// This still runs after finish, because finish does not stop the listener
						// from running.
						M.GameScreen = 0;

					}
				});

		alt_bld.show();
	}

	/**
	 * "Now" only sets M.GameScreen to 3, and "Later" only dismisses the dialog. Neither button
	 * checks the connection again.
	 */
	void Connection() {

		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setIcon(R.drawable.icon);
		alt_bld.setTitle("No Net Connection ");
		alt_bld.setPositiveButton("Now",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						M.GameScreen = 3;
					}
				});
		alt_bld.setNegativeButton("Later",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Action for 'NO' Button

					}
				});

		alt_bld.show();
	}

	/**
	 * Copies the ad_id raw resource one byte at a time and decodes it with the platform default
	 * charset. The text is returned unchanged, so a file holding a line and its newline yields the
	 * newline as well. On an IOException the bytes read so far are returned.
	 */
	private String readTxt() {

		InputStream inputStream = getResources().openRawResource(R.raw.ad_id);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		try {
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toString();

	}
	
	
	/**
	 * Same byte-by-byte read for the fbid resource. An empty file gives an empty string, which
	 * fb() logs as an error.
	 */
	private String readFB() {

		InputStream inputStream = getResources().openRawResource(R.raw.fbid);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		try {
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toString();

	}
	/**
	 * Same read for the googlepluslink resource. onResume calls it every time, so the file is read
	 * again on each resume.
	 */
	private String readGoogleplus() {

		InputStream inputStream = getResources().openRawResource(R.raw.googlepluslink);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		try {
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toString();

	}

	/**
	 * Forwards the login dialog's outcome to SessionEvents. Success reaches
	 * SessionListener.onAuthSucceed through the listeners that fb() registers. A cancel is
	 * reported as the login error "Action Canceled".
	 */
	public class LoginDialogListener implements Facebook.DialogListener {
		@Override
		public void onComplete(Bundle values) {
			SessionEvents.onLoginSuccess();
		}

		@Override
		public void onFacebookError(FacebookError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		@Override
		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		@Override
		public void onCancel() {
			SessionEvents.onLoginError("Action Canceled");
		}
	}

	/**
	 * A missing app ID is only logged; the method still goes on to build the Facebook object with
	 * that value.
	 */
	public void fb() {
		if (FACEBOOK_APPID == null || FACEBOOK_APPID.isEmpty()) {
			Log.e(TAG,
					"Facebook Applicaton ID must be "
							+ "specified before running this screen.");
		}

		// mContext is kept because SessionListener and postFacebookMessage use it after this
		// method returns.
		mContext = this;
		mFacebook = new Facebook(FACEBOOK_APPID);
		// The listener of an earlier share is dropped, so one login posts once.
		SessionEvents.removeAuthListener(mSessionListener);
		SessionEvents.removeLogoutListener(mSessionListener);
		mSessionListener = new SessionListener();

		// A token saved earlier by onAuthSucceed is restored before validity is checked, so a
		// later share can skip the login dialog.
		SessionStore.restore(mFacebook, this);
		SessionEvents.addAuthListener(mSessionListener);
		SessionEvents.addLogoutListener(mSessionListener);

		// Without a valid session, the forced login dialog runs first and posting waits for the
		// handler. With a valid session, the message is posted at once.
		if (!mFacebook.isSessionValid()) {
			Log.i(TAG, "Session is not valid. Try to get token...");
			mFacebook.authorize(this, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH,
					new LoginDialogListener());
		} else {
			Log.i(TAG, "Session is valid.");
			postFacebookMessage();
		}
	}

	 /**
	  * Maps screen x to the range -1 to 1. For example, with ScreenWidth 800, x 200 gives (0.25 -
	  * 0.5) * 2 = -0.5, and x 800 gives 1.
	  */
	 float screen2worldX(float screenX) {

		return ((screenX / M.ScreenWidth - 0.5f) * 2.0f);
	}
 // convert screen coordinates (where the coordinate system origin is at 
    // the top left corner of the screen and y axis grows toward the bottom) 
    // to world coordinates (where the coordinate system origin is at the 
    // screen center and y axis grows towards the top)
     float screen2worldY( float screenY ) {
     	
       
       // The factor -2 flips the axis. For example, with ScreenHieght 480, y 120 gives (0.25 -
       // 0.5) * -2 = 0.5, and y 0 (the top) gives 1.
       return ((screenY/ M.ScreenHieght-0.5f) * -2.0f );
       
       }
	/**
	 * Builds a JSON attachment with a name, link, score description, one image entry and a link
	 * property. It passes the attachment as a string to the "stream.publish" dialog. A
	 * JSONException is only logged, and no dialog opens.
	 */
	private void postFacebookMessage() {
		Log.i(TAG, "Try to post message...");
		try {


			JSONObject attachment = new JSONObject();
			attachment.put("name", "OSCAR FISH");
			attachment.put("href",
					"https://play.google.com/store/apps/details?id=iplay.oscarfish");
			attachment
					.put("description",
							("I scored "
									+ mGR.mHscore
									+ " in OSCAR FISH .Love this game, very interesting. https://play.google.com/store/apps/details?id=iplay.oscarfish"));

			JSONObject media = new JSONObject();
			media.put("type", "image");
			media.put("src", "http://media.example/fish_share.png");
			media.put("href",
					"https://play.google.com/store/apps/details?id=iplay.oscarfish");
			// The media value must be an array, so the single image object is wrapped in a
			// one-element JSONArray.
			attachment.put("media", (new JSONArray()).put(media));

			JSONObject properties = new JSONObject();
			JSONObject prop1 = new JSONObject();
			prop1.put("text", "Hope you like it :)");
			prop1.put("href",
					"https://play.google.com/store/apps/details?id=iplay.oscarfish");

			properties.put("link", prop1);
			attachment.put("properties", properties);

			Bundle params = new Bundle();
			
			params.putString("attachment", attachment.toString());
			mFacebook.dialog(mContext, "stream.publish", params,
					new PostDialogListener());
	
		} catch (JSONException e) {
			Log.e(TAG, e.getLocalizedMessage(), e);
		}
	}

	public boolean isTablet(Context context) {
		// screenLayout & SCREENLAYOUT_SIZE_MASK gives the size class, so only large and
		// extra-large screens count as tablets. For example, screenLayout 0x13 masks to 3 (large)
		// and returns true, while a normal screen (2) returns false.
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
	}

	@Override
	public void onAppEvent(String name, String info) {
		// For example, the event name "a" with info "b" shows the toast "Received app event (a,
		// b)".
		String message = String.format("Received app event (%s, %s)", name,
				info);

		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A post counts as successful only when the result bundle carries a non-null "post_id". Errors
	 * are passed to the base listener first and then logged.
	 */
	public class PostDialogListener extends BaseDialogListener {
		@Override
		public void onComplete(Bundle values) {
			final String postId = values.getString("post_id");
			
			if (postId != null) {
				Log.d(TAG, "Successfully posted, post_id=> " + postId);
				
			} else {
				Log.d(TAG, "Failed to post :(");
			}
		}

		@Override
		public void onFacebookError(FacebookError e) {
			super.onFacebookError(e);
			Log.e(TAG, "Facebook Error: " + e.toString());
		}

		@Override
		public void onError(DialogError e) {
			super.onError(e);
			Log.e(TAG, e.toString());
		}

		@Override
		public void onCancel() {
			super.onCancel();
		}

	}

	/**
	 * The same request code 0 is passed to the +1 button in onResume and to startActivityForResult
	 * in Gplus.
	 */
	private static final int PLUS_ONE_REQUEST_CODE = 0;
	/**
	 * Created by the field initializer, so it is bound to the thread that builds the activity.
	 * onAuthSucceed posts to it, and the message is then published on that thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case MSG_AUTH_SUCCEED:
				postFacebookMessage();
				break;
			}
		}
	};

	/**
	 * On successful login it saves the session and hands posting to the handler. At the end of
	 * logout it clears the stored session. A failed login and the start of logout do nothing.
	 */
	private class SessionListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener {

		public void onAuthSucceed() {
			SessionStore.save(mFacebook, mContext);
			final Message message = new Message();
			message.what = MSG_AUTH_SUCCEED;
			handler.sendMessage(message);
		}

		public void onAuthFail(String error) {
		}

		public void onLogoutBegin() {

		}

		public void onLogoutFinish() {
			SessionStore.clear(mContext);
		}
	}
	/**
	 * Builds a plain-text share with the current high score and an image URL as the content link.
	 * It starts the share intent for a result with request code 0.
	 */
	public void Gplus(){
	      Intent shareIntent = new PlusShare.Builder(this)
	          .setType("text/plain")
	          .setText("I scored "
								+ mGR.mHscore
								+ " in Oscar Fish.Love this game, very interesting. https://play.google.com/store/apps/details?id=iplay.oscarfish")
	          .setContentUrl(Uri.parse("http://media.example/fish_share.png"))
	          .getIntent();
	      startActivityForResult(shareIntent, 0);
	
	}
}
