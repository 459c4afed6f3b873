/*
 * Drives the OpenGL ES scene for the game. The constructor binds to the Start activity and builds
 * a root Group that holds a back-reference to this renderer. It then loads the game's textures
 * from assets into SimplePlane objects and places opponents, bubbles and birds at random offsets.
 * Each frame, onDrawFrame clears the buffers and lets the root Group draw. It then posts
 * visibility changes for two banner views through handlers, chosen by the static M.GameScreen, and
 * sleeps to hold about 30 frames per second. The getters and setters hand out the live arrays and
 * objects, so other classes share this renderer's scene state. gameReset must run after init,
 * because it repositions opponent objects that init created.
 */
package iplay.fish.tom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {

	/**
	 * A Handler built without a Looper argument binds to the Looper of the thread that constructs
	 * the renderer, and that thread must have one or the constructor throws. onDrawFrame runs on
	 * the GL thread and posts here, so setVisibility runs on the Handler's thread instead.
	 * msg.what carries a View visibility constant such as View.VISIBLE.
	 */
	private Handler handler1 = new Handler() {
		public void handleMessage(Message msg) {
			mStart.adView.setVisibility(msg.what);
		}
	};
	/**
	 * Same mechanism as handler1, but it drives adView1, the second banner.
	 */
	private Handler handler2 = new Handler() {
		public void handleMessage(Message msg) {
			mStart.adView1.setVisibility(msg.what);
		}
	};
	SimplePlane[] mImg_Player;
	SimplePlane[] mImg_Front;
	SimplePlane[] mImg_OnlinePlayerOne;

	/**
	 * Accessors like this one return and store the reference itself, not a copy, so callers share
	 * and can change the renderer's arrays and planes directly.
	 */
	public SimplePlane[] getmImg_Player() {
		return mImg_Player;
	}

	public void setmImg_Player(SimplePlane[] mImg_Player) {
		this.mImg_Player = mImg_Player;
	}

	public SimplePlane[] getmImg_Front() {
		return mImg_Front;
	}

	public void setmImg_Front(SimplePlane[] mImg_Front) {
		this.mImg_Front = mImg_Front;
	}

	public SimplePlane[] getmImg_OnlinePlayerOne() {
		return mImg_OnlinePlayerOne;
	}

	public void setmImg_OnlinePlayerOne(SimplePlane[] mImg_OnlinePlayerOne) {
		this.mImg_OnlinePlayerOne = mImg_OnlinePlayerOne;
	}

	public SimplePlane[] getmImg_OnlinePlayerTwo() {
		return mImg_OnlinePlayerTwo;
	}

	public void setmImg_OnlinePlayerTwo(SimplePlane[] mImg_OnlinePlayerTwo) {
		this.mImg_OnlinePlayerTwo = mImg_OnlinePlayerTwo;
	}

	SimplePlane[] mImg_OnlinePlayerTwo;
	SimplePlane mImg_BG, mImg_MenuBg;
	SimplePlane mImg_name;
	SimplePlane mImg_Opponent;
	SimplePlane mImg_Opponent1;
	SimplePlane mImg_PipeCenter;
	SimplePlane mImg_hand;
	SimplePlane mImg_Play;

	SimplePlane mImg_More;
	SimplePlane mImg_Online;
	SimplePlane mImg_Go1;
	Bitmap mimg_B;

	public SimplePlane getmImg_BG() {
		return mImg_BG;
	}

	public void setmImg_BG(SimplePlane mImg_BG) {
		this.mImg_BG = mImg_BG;
	}

	public SimplePlane getmImg_MenuBg() {
		return mImg_MenuBg;
	}

	public void setmImg_MenuBg(SimplePlane mImg_MenuBg) {
		this.mImg_MenuBg = mImg_MenuBg;
	}

	public SimplePlane getmImg_name() {
		return mImg_name;
	}

	public void setmImg_name(SimplePlane mImg_name) {
		this.mImg_name = mImg_name;
	}

	public SimplePlane getmImg_Opponent() {
		return mImg_Opponent;
	}

	public void setmImg_Opponent(SimplePlane mImg_Opponent) {
		this.mImg_Opponent = mImg_Opponent;
	}

	public SimplePlane getmImg_Opponent1() {
		return mImg_Opponent1;
	}

	public void setmImg_Opponent1(SimplePlane mImg_Opponent1) {
		this.mImg_Opponent1 = mImg_Opponent1;
	}

	public SimplePlane getmImg_PipeCenter() {
		return mImg_PipeCenter;
	}

	public void setmImg_PipeCenter(SimplePlane mImg_PipeCenter) {
		this.mImg_PipeCenter = mImg_PipeCenter;
	}

	public SimplePlane getmImg_hand() {
		return mImg_hand;
	}

	public void setmImg_hand(SimplePlane mImg_hand) {
		this.mImg_hand = mImg_hand;
	}

	public SimplePlane getmImg_Play() {
		return mImg_Play;
	}

	public void setmImg_Play(SimplePlane mImg_Play) {
		this.mImg_Play = mImg_Play;
	}

	public SimplePlane getmImg_More() {
		return mImg_More;
	}

	public void setmImg_More(SimplePlane mImg_More) {
		this.mImg_More = mImg_More;
	}

	public Bitmap getMimg_B() {
		return mimg_B;
	}

	public void setMimg_B(Bitmap mimg_B) {
		this.mimg_B = mimg_B;
	}

	public Bitmap getmImg_b1() {
		return mImg_b1;
	}

	public void setmImg_b1(Bitmap mImg_b1) {
		this.mImg_b1 = mImg_b1;
	}

	Bitmap mImg_b1;
	SimplePlane mImg_Squles;

	public SimplePlane getmImg_Squles() {
		return mImg_Squles;
	}

	public void setmImg_Squles(SimplePlane mImg_Squles) {
		this.mImg_Squles = mImg_Squles;
	}

	public SimplePlane getmImg_Go1() {
		return mImg_Go1;
	}

	public void setmImg_Go1(SimplePlane mImg_Go1) {
		this.mImg_Go1 = mImg_Go1;
	}

	public SimplePlane getmImg_GameOver() {
		return mImg_GameOver;
	}

	public void setmImg_GameOver(SimplePlane mImg_GameOver) {
		this.mImg_GameOver = mImg_GameOver;
	}

	public SimplePlane getmImg_MenuB() {
		return mImg_MenuB;
	}

	public void setmImg_MenuB(SimplePlane mImg_MenuB) {
		this.mImg_MenuB = mImg_MenuB;
	}

	public SimplePlane getmImg_RestartB() {
		return mImg_RestartB;
	}

	public void setmImg_RestartB(SimplePlane mImg_RestartB) {
		this.mImg_RestartB = mImg_RestartB;
	}

	SimplePlane mImg_GameOver;
	SimplePlane mImg_MenuB;
	SimplePlane mImg_RestartB;
	SimplePlane[] mImg_Loading;

	public SimplePlane[] getmImg_Loading() {
		return mImg_Loading;
	}

	public void setmImg_Loading(SimplePlane[] mImg_Loading) {
		this.mImg_Loading = mImg_Loading;
	}

	SimplePlane mImg_ScoreBg;

	public SimplePlane getmImg_ScoreBg() {
		return mImg_ScoreBg;
	}

	public void setmImg_ScoreBg(SimplePlane mImg_ScoreBg) {
		this.mImg_ScoreBg = mImg_ScoreBg;
	}

	SimplePlane[][] mImg_Piller;

	public SimplePlane[][] getmImg_Piller() {
		return mImg_Piller;
	}

	public void setmImg_Piller(SimplePlane[][] mImg_Piller) {
		this.mImg_Piller = mImg_Piller;
	}

	SimplePlane mImg_Conn;

	public SimplePlane getmImg_Conn() {
		return mImg_Conn;
	}

	public void setmImg_Conn(SimplePlane mImg_Conn) {
		this.mImg_Conn = mImg_Conn;
	}

	SimplePlane[] mImg_NumberAlpha;

	public SimplePlane[] getmImg_NumberAlpha() {
		return mImg_NumberAlpha;
	}

	public void setmImg_NumberAlpha(SimplePlane[] mImg_NumberAlpha) {
		this.mImg_NumberAlpha = mImg_NumberAlpha;
	}

	SimplePlane mImg_popup;
	SimplePlane mImg_ok;

	public SimplePlane getmImg_popup() {
		return mImg_popup;
	}

	public void setmImg_popup(SimplePlane mImg_popup) {
		this.mImg_popup = mImg_popup;
	}

	public SimplePlane getmImg_ok() {
		return mImg_ok;
	}

	public void setmImg_ok(SimplePlane mImg_ok) {
		this.mImg_ok = mImg_ok;
	}

	SimplePlane playb;

	public SimplePlane getPlayb() {
		return playb;
	}

	public void setPlayb(SimplePlane playb) {
		this.playb = playb;
	}

	SimplePlane mImg_OnlineOver;

	public SimplePlane getmImg_OnlineOver() {
		return mImg_OnlineOver;
	}

	public void setmImg_OnlineOver(SimplePlane mImg_OnlineOver) {
		this.mImg_OnlineOver = mImg_OnlineOver;
	}

	public SimplePlane getmImg_Rateus() {
		return mImg_Rateus;
	}

	public void setmImg_Rateus(SimplePlane mImg_Rateus) {
		this.mImg_Rateus = mImg_Rateus;
	}

	public SimplePlane getmImg_Rateus1() {
		return mImg_Rateus1;
	}

	public void setmImg_Rateus1(SimplePlane mImg_Rateus1) {
		this.mImg_Rateus1 = mImg_Rateus1;
	}

	public SimplePlane getmImg_ShareMe() {
		return mImg_ShareMe;
	}

	public void setmImg_ShareMe(SimplePlane mImg_ShareMe) {
		this.mImg_ShareMe = mImg_ShareMe;
	}

	SimplePlane mImg_Rateus;
	SimplePlane mImg_Rateus1;
	SimplePlane mImg_ShareMe;

	public SimplePlane getmImg_Cross() {
		return mImg_Cross;
	}

	public void setmImg_Cross(SimplePlane mImg_Cross) {
		this.mImg_Cross = mImg_Cross;
	}

	SimplePlane mImg_Cross;

	public SimplePlane[] getmImg_Text() {
		return mImg_Text;
	}

	public void setmImg_Text(SimplePlane[] mImg_Text) {
		this.mImg_Text = mImg_Text;
	}

	SimplePlane[] mImg_Text;
	SimplePlane[] mImg_bubbles;
	SimplePlane[] mImg_bubbles1;
	SimplePlane[] mImg_bubbles2;

	public SimplePlane[] getmImg_bubbles() {
		return mImg_bubbles;
	}

	public void setmImg_bubbles(SimplePlane[] mImg_bubbles) {
		this.mImg_bubbles = mImg_bubbles;
	}

	public SimplePlane[] getmImg_bubbles1() {
		return mImg_bubbles1;
	}

	public void setmImg_bubbles1(SimplePlane[] mImg_bubbles1) {
		this.mImg_bubbles1 = mImg_bubbles1;
	}

	public SimplePlane[] getmImg_bubbles2() {
		return mImg_bubbles2;
	}

	public void setmImg_bubbles2(SimplePlane[] mImg_bubbles2) {
		this.mImg_bubbles2 = mImg_bubbles2;
	}

	Birds mBirds;
	Birds mOnlineBird;
	Birds mOnlineBird1;

	public Birds getmBirds() {
		return mBirds;
	}

	public void setmBirds(Birds mBirds) {
		this.mBirds = mBirds;
	}

	public Birds getmOnlineBird() {
		return mOnlineBird;
	}

	public void setmOnlineBird(Birds mOnlineBird) {
		this.mOnlineBird = mOnlineBird;
	}

	public Birds getmOnlineBird1() {
		return mOnlineBird1;
	}

	public void setmOnlineBird1(Birds mOnlineBird1) {
		this.mOnlineBird1 = mOnlineBird1;
	}

	SimplePlane[] mTex_Font;
	public SimplePlane getmImg_Online() {
		return mImg_Online;
	}

	public void setmImg_Online(SimplePlane mImg_Online) {
		this.mImg_Online = mImg_Online;
	}

	public SimplePlane[] getmTex_Font() {
		return mTex_Font;
	}

	public void setmTex_Font(SimplePlane[] mTex_Font) {
		this.mTex_Font = mTex_Font;
	}

	Context mContext;

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	final Group root;

	public Group getRoot() {
		return root;
	}

	/**
	 * Static, so every caller sees the value from the most recently constructed renderer; the
	 * constructor sets it from the context.
	 */
	public static Start mStart;

	public static Start getmStart() {
		return mStart;
	}

	public static void setmStart(Start mStart) {
		GameRenderer.mStart = mStart;
	}

	/**
	 * The context must be a Start, or the cast throws ClassCastException. root is created before
	 * init(), so any texture Group reads during its own construction is still null at that point.
	 */
	public GameRenderer(Context context) {
		mContext = context;
		mStart = (Start) mContext;
		root = new Group(this);
		init();
	}

	int mLevel = 1, mTotalBirds = 1, Timer = 40;
	int mSel = 0;
	int power = 100;
	float speed = .1f;
	float CreditX = 0;
	float CreditY = 0;

	public int getmLevel() {
		return mLevel;
	}

	public void setmLevel(int mLevel) {
		this.mLevel = mLevel;
	}

	public int getmTotalBirds() {
		return mTotalBirds;
	}

	public void setmTotalBirds(int mTotalBirds) {
		this.mTotalBirds = mTotalBirds;
	}

	public int getTimer() {
		return Timer;
	}

	public void setTimer(int timer) {
		Timer = timer;
	}

	int mTotalArrow;

	/**
	 * Loads textures in a fixed order, then calls font() and InItClass(). InItClass reads
	 * mImg_Opponent.Height(), so the pillar image must already be loaded. Any exception is caught
	 * with no log, which skips every remaining step and leaves later fields null, including vib,
	 * and M.GameScreen is never set to 3.
	 */
	void init() {
		try {

			// add1 makes a 1 x 1 plane whatever the bitmap size and is used here for full-screen
			// images; add instead sizes the plane from the bitmap's pixels.
			mImg_BG = add1("bg.png");
			mImg_Opponent = add("piller/pillar-blue-1.png");
			mImg_Opponent1 = add("piller/pillar-blue-1.png");
			// Each of the three bird sets holds five frames named bat-bird1.png to bat-bird5.png
			// in its own folder, and one loop index fills all three.
			mImg_Player = new SimplePlane[5];
			mImg_OnlinePlayerOne = new SimplePlane[5];
			mImg_OnlinePlayerTwo = new SimplePlane[5];
			for (int i = 0; i < mImg_Player.length; i++) {
				mImg_Player[i] = add("button/bat-bird" + (i + 1) + ".png");
				mImg_OnlinePlayerOne[i] = add("blue/bat-bird" + (i + 1)
						+ ".png");
				mImg_OnlinePlayerTwo[i] = add("purple/bat-bird" + (i + 1)
						+ ".png");
			}

			fb = add("facebook.png");
			gplus = add("google.png");


			mImg_hand = add("handoutline.png");

			mImg_PipeCenter = add("pipecneter.png");
			mImg_bubbles = new SimplePlane[4];
			mImg_bubbles[0] = add("bubbles/bubble-2.png");
			mImg_bubbles[1] = add("bubbles/bubble-2.png");
			mImg_bubbles[2] = add("bubbles/bubble-2.png");
			mImg_bubbles[3] = add("bubbles/bubble-2.png");
			mImg_bubbles1 = new SimplePlane[4];
			mImg_bubbles1[0] = add("bubbles/bubble-4.png");
			mImg_bubbles1[1] = add("bubbles/bubble-4.png");
			mImg_bubbles1[2] = add("bubbles/bubble-4.png");
			mImg_bubbles1[3] = add("bubbles/bubble-4.png");
			mImg_bubbles2 = new SimplePlane[4];
			mImg_bubbles2[0] = add("bubbles/bubble-3.png");
			mImg_bubbles2[1] = add("bubbles/bubble-3.png");
			mImg_bubbles2[2] = add("bubbles/bubble-3.png");
			mImg_bubbles2[3] = add("bubbles/bubble-3.png");
			// Four rows of two planes; the second index selects bat-bird1 or bat-bird2 from the
			// piller folder.
			mImg_Piller = new SimplePlane[4][2];
			mImg_Piller[0][0] = add("piller/bat-bird1.png");
			mImg_Piller[0][1] = add("piller/bat-bird2.png");
			mImg_Piller[1][0] = add("piller/bat-bird1.png");
			mImg_Piller[1][1] = add("piller/bat-bird2.png");
			mImg_Piller[2][0] = add("piller/bat-bird1.png");
			mImg_Piller[2][1] = add("piller/bat-bird2.png");
			mImg_Piller[3][0] = add("piller/bat-bird1.png");
			mImg_Piller[3][1] = add("piller/bat-bird2.png");
			mImg_Play = add("play.png");
			mImg_More = add("more.png");
			mImg_Online = add("online.png");
			mImg_MenuBg = add1("menubg.png");
			mImg_name = add1("oscar.png");
			mImg_Squles = add("squles.png");
			mImg_GameOver = add("over/gobg.png");
			mImg_MenuB = add("button/menu.png");
			mImg_RestartB = add("button/restart.png");
			playb = add("playb.png");
			// Sixteen loading frames, load_1.png to load_16.png; the file number is the index plus
			// one.
			mImg_Loading = new SimplePlane[16];
			for (int i = 0; i < mImg_Loading.length; i++)
				mImg_Loading[i] = add("loading/load_" + (i + 1) + ".png");

			mImg_Conn = add("connn.png");
			// Twenty-six images, number/0.png to number/25.png; here the file number equals the
			// index.
			mImg_NumberAlpha = new SimplePlane[26];
			for (int i = 0; i < mImg_NumberAlpha.length; i++)
				mImg_NumberAlpha[i] = add("number/" + i + ".png");
			mImg_popup = add("problem.png");
			mImg_ok = add("ok.png");
			playb = add("playb.png");
			mImg_OnlineOver = add("onlineover.png");
			mImg_Go1 = add("over/gobg1.png");
			mImg_ScoreBg = add("score/score-bg-1.png");
			mImg_Rateus = add("button/rate.png");
			mImg_Rateus1 = add("button/rate.png");
			mImg_ShareMe = add("button/share.png");
			mImg_Cross = add("cross.png");
			mImg_Text = new SimplePlane[2];
			mImg_Text[0] = add("text.png");
			mImg_Text[1] = add("text1.png");
			mImg_sound = new SimplePlane[2];
			mImg_sound[0] = add("sound0.png");
			mImg_sound[1] = add("sound1.png");

			// font() runs before InItClass, and both run only after every image above has loaded
			// without an exception.
			font();

			InItClass();
			// Starts the menu track only when sound is on; otherwise it makes sure no track keeps
			// playing.
			if (M.soundOn) {
				M.play(mContext, R.drawable.menu);
			} else {
				M.playStop();
			}

			vib = (Vibrator) mStart
					.getSystemService(Context.VIBRATOR_SERVICE);
			// Screen 3 is one of the screens on which onDrawFrame shows the first banner.
			M.GameScreen = 3;
		} catch (Exception e) {
		}

	}

	public SimplePlane[] getmImg_sound() {
		return mImg_sound;
	}

	public void setmImg_sound(SimplePlane[] mImg_sound) {
		this.mImg_sound = mImg_sound;
	}

	public Vibrator getVib() {
		return vib;
	}

	public void setVib(Vibrator vib) {
		this.vib = vib;
	}

	public Handler getHandler1() {
		return handler1;
	}

	public void setHandler1(Handler handler1) {
		this.handler1 = handler1;
	}

	public Handler getHandler2() {
		return handler2;
	}

	public void setHandler2(Handler handler2) {
		this.handler2 = handler2;
	}

	SimplePlane[] mImg_sound;
	Vibrator vib;
	long mHscore, mScore;

	public long getmHscore() {
		return mHscore;
	}

	public void setmHscore(long mHscore) {
		this.mHscore = mHscore;
	}

	public long getmScore() {
		return mScore;
	}

	public void setmScore(long mScore) {
		this.mScore = mScore;
	}

	public int getmTotalArrow() {
		return mTotalArrow;
	}

	public void setmTotalArrow(int mTotalArrow) {
		this.mTotalArrow = mTotalArrow;
	}

	public int getmSel() {
		return mSel;
	}

	public void setmSel(int mSel) {
		this.mSel = mSel;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getCreditX() {
		return CreditX;
	}

	public void setCreditX(float creditX) {
		CreditX = creditX;
	}

	public float getCreditY() {
		return CreditY;
	}

	public void setCreditY(float creditY) {
		CreditY = creditY;
	}

	public boolean isC1() {
		return c1;
	}

	public void setC1(boolean c1) {
		this.c1 = c1;
	}

	public boolean isC2() {
		return c2;
	}

	public void setC2(boolean c2) {
		this.c2 = c2;
	}

	public long getMystarttime() {
		return mystarttime;
	}

	public void setMystarttime(long mystarttime) {
		this.mystarttime = mystarttime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}




	boolean c1 = false, c2 = false;
	/**
	 * startTime is set at construction, so the first frame's dt covers everything since then. That
	 * frame sleeps only if it arrives within 33 ms.
	 */
	long mystarttime = 0, startTime = System.currentTimeMillis();

	public Opponent[] getmOpponent() {
		return mOpponent;
	}

	public void setmOpponent(Opponent[] mOpponent) {
		this.mOpponent = mOpponent;
	}

	public Opponent[] getmOpponent1() {
		return mOpponent1;
	}

	public void setmOpponent1(Opponent[] mOpponent1) {
		this.mOpponent1 = mOpponent1;
	}

	public Opponent mOpponent[], mOpponent1[];

	public Opponent[] getmCenterOpponent() {
		return mCenterOpponent;
	}

	public void setmCenterOpponent(Opponent[] mCenterOpponent) {
		this.mCenterOpponent = mCenterOpponent;
	}

	public Opponent mCenterOpponent[];
	public Angle mAngle;
	public String firstid = "", secondid = "", thirdid = "";
	public String Choose = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * Creates the scene objects once. gameReset later moves these same pillar and bird objects
	 * instead of making new ones, so this must run before any reset.
	 */
	void InItClass() {

		mOpponent = new Opponent[10];
		mOpponent1 = new Opponent[10];
		// Ten pillar pairs start at x = 1.5 and are spaced 0.95 apart, so pair 9 sits at 1.5 + 9 *
		// 0.95 = 10.05. The gap centre y lies in [0, 0.5) with a random sign; for example,
		// nextFloat 0.7 gives 0.7 % 0.5 = 0.2.
		for (int i = 0; i < mOpponent.length; i++) {
			float y;
			if (M.mRand.nextBoolean()) {
				y = Math.abs(M.mRand.nextFloat() % .5f);
			} else {
				y = -Math.abs(M.mRand.nextFloat() % .5f);
			}
			mOpponent[i] = new Opponent();
			mOpponent1[i] = new Opponent();
			// The two pillars sit half a pillar height plus 0.15 on either side of y, so their
			// centres are Height() + 0.3 apart.
			mOpponent[i].set(1.5f + i * (.95f), y - mImg_Opponent.Height() / 2
					- .15f);
			mOpponent1[i].set(1.5f + i * (.95f), mImg_Opponent.Height() / 2 + y
					+ .15f);

		}
		mCenterOpponent = new Opponent[10];
		// Centre obstacles share the pillar x positions but take an offset in [0, 0.3) with a
		// random sign.
		for (int i = 0; i < mCenterOpponent.length; i++) {
			float f;
			if (M.mRand.nextBoolean()) {
				f = Math.abs(M.mRand.nextFloat() % .3f);
			} else {
				f = -Math.abs(M.mRand.nextFloat() % .3f);
			}
			mCenterOpponent[i] = new Opponent();
			mCenterOpponent[i].set(1.5f + i * (.95f), f);
		}
		// Bubble x values fall in [0, 0.8) and every bubble starts at y = 1.5. The three bubble
		// arrays hold 4, 10 and 6 bubbles.
		mBubbles = new Bubbles[4];
		for (int i = 0; i < mBubbles.length; i++) {
			mBubbles[i] = new Bubbles();
			mBubbles[i].set((M.mRand.nextFloat() % .8f), 1.5f);
		}
		mBubbles1 = new Bubbles[10];
		for (int i = 0; i < mBubbles1.length; i++) {
			mBubbles1[i] = new Bubbles();
			mBubbles1[i].set((M.mRand.nextFloat() % .8f), 1.5f);
		}
		mBubbles2 = new Bubbles[6];
		for (int i = 0; i < mBubbles2.length; i++) {
			mBubbles2[i] = new Bubbles();
			mBubbles2[i].set((M.mRand.nextFloat() % .8f), 1.5f);
		}

		mBirds = new Birds();
		mBirds.setValue(-.8f, .8f, 0, 0, 0, false, false, 0, 0);
		mBirds1 = new Birds();
		mBirds1.setValue(-.8f, .8f, 1, 1, 0, false, false, 0, 0);

		mOnlineBird = new Birds();
		mOnlineBird.setValue(-.8f, .5f, 0, 0, 0, false, false, 0, 0);
		mOnlineBird1 = new Birds();
		mOnlineBird1.setValue(-.3f, .5f, 0, 0, 0, false, false, 0, 0);
		mAngle = new Angle();

		mLevel = 1;

	}

	public Angle getmAngle() {
		return mAngle;
	}

	public void setmAngle(Angle mAngle) {
		this.mAngle = mAngle;
	}

	public String getFirstid() {
		return firstid;
	}

	public void setFirstid(String firstid) {
		this.firstid = firstid;
	}

	public String getSecondid() {
		return secondid;
	}

	public void setSecondid(String secondid) {
		this.secondid = secondid;
	}

	public String getThirdid() {
		return thirdid;
	}

	public void setThirdid(String thirdid) {
		this.thirdid = thirdid;
	}

	public String getChoose() {
		return Choose;
	}

	public void setChoose(String choose) {
		Choose = choose;
	}

	public Bubbles[] getmBubbles() {
		return mBubbles;
	}

	public void setmBubbles(Bubbles[] mBubbles) {
		this.mBubbles = mBubbles;
	}

	public Bubbles[] getmBubbles1() {
		return mBubbles1;
	}

	public void setmBubbles1(Bubbles[] mBubbles1) {
		this.mBubbles1 = mBubbles1;
	}

	public Bubbles[] getmBubbles2() {
		return mBubbles2;
	}

	public void setmBubbles2(Bubbles[] mBubbles2) {
		this.mBubbles2 = mBubbles2;
	}

	public Bubbles[] mBubbles = null;
	public Bubbles[] mBubbles1 = null;
	public Bubbles[] mBubbles2 = null;
	Birds mBirds1;

	/**
	 * Starts a new round: stops the current sound through M.stop, zeroes both scores and the
	 * online counters, sets time to 60 and stamps mystarttime with the current time.
	 */
	void gameReset() {
		// Game Reset

		M.stop(mContext);
		root.handdis = false;
		onlineFirst = 0;
		onlineSecond = 0;
		mScore = 0;
		mHscore = 0;
		root.eagalCounter = 0;
		root.eagalCounter1 = 0;
		root.counterCross = root.counterCross1 = 0;
		// nextInt() % 10 lies in -9..9, so the absolute value gives 0..9; root.second below is
		// drawn the same way.
		root.first = Math.abs(M.mRand.nextInt() % 10);
		mystarttime = System.currentTimeMillis();
		time = 60;

		// Moves the existing pillar pairs back to their starting columns with a new gap centre in
		// [0, 0.4). It stores that centre as midpoint and clears the cross flags, using the same
		// spacing rule as InItClass.
		for (int i = 0; i < mOpponent.length; i++) {
			float y;
			if (M.mRand.nextBoolean()) {
				y = Math.abs(M.mRand.nextFloat() % .4f);
			} else {
				y = -Math.abs(M.mRand.nextFloat() % .4f);
			}
			mOpponent[i].midpoint = y;
			mOpponent[i].set(1.5f + (i) * (.95f), y - mImg_Opponent.Height()
					/ 2 - .15f);
			mOpponent1[i].set(1.5f + (i) * (.95f), mImg_Opponent.Height() / 2
					+ y + .15f);

			mOpponent[i].isCross = false;
			mOpponent1[i].isCross = false;
			mOpponent[i].isCrossScore = false;
		}
		root.second = Math.abs(M.mRand.nextInt() % 10);
		for (int i = 0; i < mCenterOpponent.length; i++) {
			float f;
			if (M.mRand.nextBoolean()) {
				f = Math.abs(M.mRand.nextFloat() % .3f);
			} else {
				f = -Math.abs(M.mRand.nextFloat() % .3f);
			}
			// Unlike the pillars, centre obstacles are replaced by new objects, so references
			// taken to the old elements before a reset no longer point at the live obstacles.
			mCenterOpponent[i] = new Opponent();
			mCenterOpponent[i].set(1.5f + (i) * (.95f), f);
		}
		// Returns the birds to fixed starting values through setValue.
		mBirds.setValue(-.8f, .8f, 0, 0, 0, false, false, 0, 0);
		mOnlineBird.setValue(-.8f, .5f, 0, 0, 0, false, false, 0, 0);
		mOnlineBird1.setValue(-.5f, .5f, 0, 0, 0, false, false, 0, 0);
		mLevel = 1;

	}

	public int getOnlineFirst() {
		return onlineFirst;
	}

	public void setOnlineFirst(int onlineFirst) {
		this.onlineFirst = onlineFirst;
	}

	public int getOnlineSecond() {
		return onlineSecond;
	}

	public void setOnlineSecond(int onlineSecond) {
		this.onlineSecond = onlineSecond;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public SimplePlane getFb() {
		return fb;
	}

	public void setFb(SimplePlane fb) {
		this.fb = fb;
	}

	public SimplePlane getGplus() {
		return gplus;
	}

	public void setGplus(SimplePlane gplus) {
		this.gplus = gplus;
	}

	/**
	 * Zero until gameReset sets it to 60.
	 */
	public int time = 0;
	public int onlineFirst = 0;
	public int onlineSecond = 0;
	SimplePlane fb;
	SimplePlane gplus;

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// OpenGL clamps clear colour components to [0, 1], so 255 becomes 1, giving white with
		// zero alpha.
		gl.glClearColor(255, 255, 255, 0);
		gl.glClear(0);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		// With GL_LEQUAL a fragment at equal depth passes, so if planes share a depth, the
		// later-drawn ones cover the earlier ones.
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// The modelview matrix is reset each frame, so root.draw starts from identity and its
		// transforms do not build up across frames.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		root.draw(gl);
		// top banner is shown only on screens 3, 2 and 4
		if (M.GameScreen == 3 || M.GameScreen == 2
				|| M.GameScreen == 4) {
			// Visibility is compared first, so a message is posted only when the banner must
			// change, not on every frame.
			if (mStart.adView.getVisibility() == View.INVISIBLE)
				try {
					handler1.sendEmptyMessage(View.VISIBLE);
				} catch (Exception e) {
				}
		} else {
			if (mStart.adView.getVisibility() == View.VISIBLE)
				try {
					handler1.sendEmptyMessage(View.INVISIBLE);
				} catch (Exception e) {
				}
		}
		// second banner is shown only on screens 7, 9 and 8
		if (M.GameScreen == 7 || M.GameScreen == 9
				|| M.GameScreen == 8) {
			if (mStart.adView1.getVisibility() == View.INVISIBLE)
				try {
					handler2.sendEmptyMessage(View.VISIBLE);
				} catch (Exception e) {
				}
		} else {
			if (mStart.adView1.getVisibility() == View.VISIBLE)
				try {
					handler2.sendEmptyMessage(View.INVISIBLE);
				} catch (Exception e) {
				}
		}
		// Frame pacing: dt is the time since the previous frame finished. If it is under 33 ms the
		// thread sleeps for the rest; for example, 20 ms of work gives a 13 ms sleep, capping the
		// rate near 30 frames per second. Slower frames are not delayed.
		long curtime = System.currentTimeMillis();
		long dt = (curtime - startTime);

		if (dt < 33) {
			try {
				Thread.sleep(33 - dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Taken after the sleep, so the next dt measures a whole frame period.
		startTime = System.currentTimeMillis();

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Projection and modelview are both identity, so the visible area spans -1 to 1 on both
		// axes and is stretched to the viewport's aspect ratio.
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		Log.d("surface changed", "surface Changed");
	}

	public void onAccelerationChanged(float x, float y,
			float z) {

	}

	public void onShake(float force) {

	}

	/**
	 * Decodes the asset and wraps it in a plane sized in units of a 480 x 320 reference, so a 96 x
	 * 64 bitmap gives 0.2 x 0.2. If decoding failed, b is null and the NullPointerException is
	 * caught. The file name is then logged and null is returned.
	 */
	SimplePlane add(String ID) {

		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(b.getWidth() / 480f, b.getHeight() / 320f);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);
		}
		return SP;
	}

	/**
	 * Uses the same sizing as add for a bitmap already in memory; a null bitmap yields null
	 * without a log.
	 */
	SimplePlane addBitmap(Bitmap b) {

		SimplePlane SP = null;

		try {
			SP = new SimplePlane(b.getWidth() / 480f, b.getHeight() / 320f);
			SP.loadBitmap(b);
		} catch (Exception e) {

		}
		return SP;
	}
	SimplePlane add1(String ID) {

		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			// Both terms are integer divisions of a value by itself, so the plane is 1 x 1 for any
			// bitmap. A missing asset logs its name and returns null.
			SP = new SimplePlane(b.getWidth() / b.getWidth(), b.getHeight() / b.getHeight());
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);
		}
		return SP;
	}

	/**
	 * Opens the path relative to the assets folder. It returns null for a missing file or one
	 * BitmapFactory cannot decode.
	 */
	Bitmap LoadImgfromAsset(String ID)
	{
		Bitmap bitmap = null;

		try {
			InputStream is = mContext.getAssets().open(ID);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
		}
		return bitmap;
	}

	/**
	 * Scales to exactly newWidth x newHeight with filtering; a 240 x 160 bitmap asked for 480 x
	 * 320 gets factors 2.0 and 2.0. The aspect ratio is not kept when the two factors differ.
	 */
	Bitmap resizeImg(Bitmap bitmapOrg, int newWidth, int newHeight) {

		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();
		float scaleWidth = (float) newWidth / width;
		float scaleHeight = (float) newHeight / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		matrix.postRotate(0);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
				height, matrix, true);
		Log.d("resizeImg========", "newWidth [" + newWidth + "] newHeight ["
				+ newHeight + "]");
		return resizedBitmap;
	}

	/**
	 * A -1 x-scale mirrors the image. createBitmap shifts the result back into positive
	 * coordinates, so the output keeps the source's width and height.
	 */
	Bitmap FlipHorizontal(Bitmap bitmapOrg) {

		Matrix matrix = new Matrix();
		matrix.postScale(-1, 1);
		matrix.postRotate(0);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);

		return resizedBitmap;
	}


	/**
	 * Loads ten digit planes into mTex_Font, with index i holding font/i.png.
	 */
	void font() {
		String mFile = "numbers.png";
		mTex_Font = new SimplePlane[10];
		LoadImgfromAsset(mFile);
		for (int i = 0; i < mTex_Font.length; i++)
			mTex_Font[i] = add("font/" + i + ".png");
	}
}
