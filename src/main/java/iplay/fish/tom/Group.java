/*
 * Runs every frame and every touch of a side-scrolling tap-to-fly game on OpenGL ES, choosing what
 * to do by the shared screen number M.GameScreen. draw renders the current screen and advances its
 * frame counters: the menu, a loading pause that asks ConnectionDetector about connectivity, a
 * screen that rolls out three numeric ids, the play field with its game-over panel, and a
 * no-connection popup. TouchEvent routes touches by the same number to handlers that change it,
 * reset the round through mGR.gameReset, request interstitial ads and open links read from raw
 * resources. During play, drawGame calls gameLogic before drawing; gameLogic moves and recycles
 * pillar pairs, tests collisions and scoring, and in online mode steers two rival birds toward
 * pillar gaps until each reaches a crossing limit drawn at the first tap. State is shared through
 * the GameRenderer passed to the constructor and through static fields of M, Constatnt and
 * GameRenderer.mStart.
 */
package iplay.fish.tom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("HandlerLeak")

public class Group extends Mesh {

	/**
	 * Chooses the respawn height in setBubble: false restarts a bubble at y -0.8, true at -1.0;
	 * the menu screen sets it false before each respawn.
	 */
	boolean mbubles = true;

	/**
	 * Renderer whose textures, birds, pillars, bubbles, scores and context every method here reads
	 * and writes; it is set by the constructor and must be set before draw or TouchEvent runs.
	 */
	GameRenderer mGR = null;

	public Group(GameRenderer mGR) {
		this.mGR = mGR;
	}

	public GameRenderer getmGR() {
		return mGR;
	}

	public void setmGR(GameRenderer mGR) {
		this.mGR = mGR;
	}

	float cx, cy;

	public float getCx() {
		return cx;
	}

	public void setCx(float cx) {
		this.cx = cx;
	}

	public float getCy() {
		return cy;
	}

	public void setCy(float cy) {
		this.cy = cy;
	}

	/**
	 * Set true only while drawGame draws the game-over panel, which makes it skip the bubbles;
	 * drawGame resets it to false at the start of each call.
	 */
	boolean bubbles = false;

	public boolean isBubbles() {
		return bubbles;
	}

	public void setBubbles(boolean bubbles) {
		this.bubbles = bubbles;
	}

	int counter1 = 0;

	public int getCounter1() {
		return counter1;
	}

	public void setCounter1(int counter1) {
		this.counter1 = counter1;
	}

	/**
	 * Frame count, raised once per draw on screens 2 to 5; it picks the animation frame (counter %
	 * 5) and times bubble respawns and the online countdown.
	 */
	int counter = 0;

	public int getCounter() {
		return counter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	/**
	 * matchcounter counts frames on screen 7, and concounter advances on every fifth of them,
	 * choosing the loading image and ending the wait once it passes 60.
	 */
	int matchcounter = 0;

	public int getMatchcounter() {
		return matchcounter;
	}

	public void setMatchcounter(int matchcounter) {
		this.matchcounter = matchcounter;
	}

	int concounter = 0;

	public int getConcounter() {
		return concounter;
	}

	public void setConcounter(int concounter) {
		this.concounter = concounter;
	}

	/**
	 * Index of the pillar pair each rival bird steers toward: set to i + 1 when pair i crosses
	 * that rival's line, and wrapped from 10 back to 0 in gameLogic.
	 */
	int eagalCounter = 0;
	int eagalCounter1 = 0;

	public int getEagalCounter() {
		return eagalCounter;
	}

	public void setEagalCounter(int eagalCounter) {
		this.eagalCounter = eagalCounter;
	}

	public int getEagalCounter1() {
		return eagalCounter1;
	}

	public void setEagalCounter1(int eagalCounter1) {
		this.eagalCounter1 = eagalCounter1;
	}

	int manaCounter = 0;

	public int getManaCounter() {
		return manaCounter;
	}

	public void setManaCounter(int manaCounter) {
		this.manaCounter = manaCounter;
	}

	float gravity = 0.0065f;

	public float getGravity() {
		return gravity;
	}

	public void setGravity(float gravity) {
		this.gravity = gravity;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	float x, y;

	boolean isThrough = true;

	public boolean isThrough() {
		return isThrough;
	}

	public void setThrough(boolean isThrough) {
		this.isThrough = isThrough;
	}

	int bonus = 0;

	public int getBonus() {
		return bonus;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	/**
	 * Pillar crossings counted for each rival; when one equals first or second, that rival starts
	 * falling.
	 */
	int counterCross = 0;

	public int getCounterCross() {
		return counterCross;
	}

	public void setCounterCross(int counterCross) {
		this.counterCross = counterCross;
	}

	int counterCross1 = 0;

	public int getCounterCross1() {
		return counterCross1;
	}

	public void setCounterCross1(int counterCross1) {
		this.counterCross1 = counterCross1;
	}

	/**
	 * Frames spent on screen 8; it decides which id is regenerated and when the play button
	 * appears and accepts a tap, and TouchEvent zeroes it when play starts.
	 */
	int find = 0;

	public int getFind() {
		return find;
	}

	public void setFind(int find) {
		this.find = find;
	}

	boolean isFirst = false;
	boolean isSec = false;
	boolean isThird = false;

	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public boolean isSec() {
		return isSec;
	}

	public void setSec(boolean isSec) {
		this.isSec = isSec;
	}

	public boolean isThird() {
		return isThird;
	}

	public void setThird(boolean isThird) {
		this.isThird = isThird;
	}

	/**
	 * Crossing limits for the two rivals, each 0 to 9, drawn in HandleGame at the first tap of a
	 * round.
	 */
	int first = 0, second = 0;

	public int getFirst() {
		return first;
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	/**
	 * Offset added to one rival's drawn y and subtracted from the other's, cycled by mycount in
	 * drawGame so the two bob in opposite directions.
	 */
	float vary = 0;

	public float getVary() {
		return vary;
	}

	public void setVary(float vary) {
		this.vary = vary;
	}

	int mycount = 0;

	public int getMycount() {
		return mycount;
	}

	public void setMycount(int mycount) {
		this.mycount = mycount;
	}

	int bowcounter = 0;

	public int getBowcounter() {
		return bowcounter;
	}

	public void setBowcounter(int bowcounter) {
		this.bowcounter = bowcounter;
	}

	int bowtimer = 0;

	public int getBowtimer() {
		return bowtimer;
	}

	public void setBowtimer(int bowtimer) {
		this.bowtimer = bowtimer;
	}

	/**
	 * False until the first touch-down in play; while false, draw overlays the hand image on
	 * screens 2, 4 and 5.
	 */
	boolean handdis;

	public boolean isHanddis() {
		return handdis;
	}

	public void setHanddis(boolean handdis) {
		this.handdis = handdis;
	}

	void setting() {
		switch (GameRenderer.mStart.change) {
		default:
			return;
		}
	}

	@Override
	public void draw(GL10 gl) {
		// Each case renders one screen and advances its own counters, so all screen timing is
		// counted in rendered frames, not elapsed time.
		switch (M.GameScreen) {
		case 2:
		case 4:
		case 5:
			drawGame(gl);
			if (handdis == false) {
				DrawTextureS(gl, mGR.mImg_hand, 0, 0, 0.5f);
			}
			counter++;
			break;
		case 3:
			counter++;
			DrawTexture(gl, mGR.mImg_MenuBg, 0, 0);

			// Every tenth frame one bubble that has risen above 1.2 restarts at y -0.8; all
			// bubbles rise 0.05 per frame and are drawn at the bird's x plus 0.18, not at their
			// own x.
			if (counter % 10 == 0) {
				mbubles = false;
				setBubble();
			}
			for (int i = 0; i < mGR.mBubbles.length; i++) {
				mGR.mBubbles[i].setY(mGR.mBubbles[i].getY() + 0.05f);

			}
			for (int i = 0; i < mGR.mBubbles.length; i++) {
				DrawTexture(gl,
						mGR.mImg_bubbles[mGR.mBubbles[i].getImg_no()],
						mGR.mBirds1.x + 0.18f, mGR.mBubbles[i].getY());
			}

			// The bird moves right 0.01 every second frame and wraps from beyond 1.1 to -1.1, so
			// one crossing takes about 440 frames.
			if (mGR.mBirds1.x > 1.1) {
				mGR.mBirds1.x = -1.1f;
			}
			if (counter % 2 == 0) {
				mGR.mBirds1.x += 0.01f;
			}
			DrawTextureS(gl, mGR.mImg_Player[counter % 5], mGR.mBirds1.x,
					-0.8f, 0.5f);
			DrawTextureS(gl, mGR.mImg_name, -0.1f, 0.5f, 0.5f);
			DrawTextureS(gl, mGR.mImg_Play, 0.45f, -0.2f, 0.5f);
			// Each button is drawn at scale 0.5 (0.4 for the rate button), then drawn again larger
			// when mGR.mSel matches it, which HandleMenu sets while a finger rests on it.
			if (mGR.mSel == 1) {
				DrawTextureS(gl, mGR.mImg_Play, 0.45f, -0.2f, 0.6f);
			}
			DrawTextureS(gl, mGR.mImg_More, 0.7f, -0.6f, 0.5f);
			if (mGR.mSel == 3) {
				DrawTextureS(gl, mGR.mImg_More, 0.7f, -0.6f, 0.6f);
			}
			DrawTextureS(gl, mGR.mImg_Online, 0.05f, -0.6f, 0.5f);

			if (mGR.mSel == 2) {
				DrawTextureS(gl, mGR.mImg_Online, 0.05f, -0.6f, 0.6f);

			}
			DrawTextureS(gl, mGR.mImg_Rateus1, -0.4f, -0.6f, 0.4f);

			if (mGR.mSel == 4) {
				DrawTextureS(gl, mGR.mImg_Rateus1, -0.4f, -0.6f, 0.5f);

			}
			if (M.soundOn) {
				DrawTextureS(gl, mGR.mImg_sound[0], -0.2f, -0.2f, 0.5f);
			} else {
				DrawTextureS(gl, mGR.mImg_sound[1], -0.2f, -0.2f, 0.5f);
			}
			break;

		case 7:
			DrawTexture(gl, mGR.mImg_BG, 0, 0);
			DrawTextureS(gl, mGR.mImg_Text[0], 0, 0.8f, 0.5f);
			// concounter rises once per five frames, so the image index cycles through 15 frames
			// and the connection check fires when concounter reaches 61, about 305 frames in.
			DrawTextureS(gl, mGR.mImg_Loading[concounter % 15], 0, 0.2f, 0.7f);
			matchcounter++;

			if (matchcounter % 5 == 0) {
				concounter++;
			}
			if (concounter > 60) {
				ConnectionDetector cd = new ConnectionDetector(mGR.mContext);

				// Check if Internet present
				if (cd.isConnectingToInternet()) {
					// A connection clears the second and third ids so screen 8 rolls them anew;
					// without one the popup screen 9 follows. concounter is zeroed either way for
					// the next visit.
					mGR.secondid="";
					mGR.thirdid="";
					M.GameScreen = 8;
				} else {
					M.GameScreen = 9;
				}
				concounter = 0;
			}
			break;

		case 8:
			DrawTexture(gl, mGR.mImg_BG, 0, 0);
			DrawTextureS(gl, mGR.mImg_Text[1], 0, 0.8f, 0.5f);
			DrawTextureS(gl, mGR.mImg_Player[0], -0.5f, 0.3f, 0.3f);
			DrawTextureS(gl, mGR.mImg_OnlinePlayerOne[0], 0.0f, 0.3f, 0.3f);
			DrawTextureS(gl, mGR.mImg_OnlinePlayerTwo[0], 0.5f, 0.3f, 0.3f);
			// Because % keeps the sign of the dividend, the id is 564545 plus a remainder between
			// -45455 and 45455, so it lies from 519090 to 610000; it is set only at find 0.
			if (find == 0) {

				mGR.firstid=""+(564545+M.mRand.nextInt()%45456);
			}
			// secondid is rerolled every frame while find is 1 to 39, then thirdid while find is
			// 41 to 79, so the digits flicker before they settle; at exactly 40 and 80 neither
			// changes. By the same rule they range from 1 to 112911 and from 12 to 109300.
			if (find > 0 && find < 40) {
			
				mGR.secondid=""+(56456+M.mRand.nextInt()%56456);
			}
			if (find > 40 && find < 80) {
				mGR.thirdid=""+(54656+M.mRand.nextInt()%54645);
			}

			drawNumber1(gl, mGR.firstid, -0.5f, 0);
			drawNumber1(gl, mGR.secondid, 0, 0);
			drawNumber1(gl, mGR.thirdid, 0.5f, 0);
			// The play button shows only once find passes 80, the same test TouchEvent applies
			// before it accepts the tap.
			if (find > 80) {
				DrawTextureS(gl, mGR.playb, 0.7f, -0.7f, 0.5f);
			}
			find++;
			break;

		case 9:
			DrawTexture(gl, mGR.mImg_BG, 0, 0);
			DrawTextureS(gl, mGR.mImg_popup, 0, 0.2f, 0.3f);
			DrawTextureS(gl, mGR.mImg_ok, 0, -0.2f, 0.3f);
			break;

		}

	}

	/**
	 * Returns true on every screen, so each touch is reported as consumed; screen 7 and screens
	 * without a case ignore touches.
	 */
	public boolean TouchEvent(MotionEvent e) {
		switch (M.GameScreen) {
		case 2:
			HandleGame(e);
			break;
		case 3:
			HandleMenu(e);
			break;
		case 5:
			HandleOver(e);
			break;
		case 4:
			HandleOver(e);
			break;

		case 8:
			if (e.getAction() == MotionEvent.ACTION_UP) {
				if (inBounds(0.70f, -0.70f, 0.10f, 0.10f,
						screen2worldX(e.getX()), screen2worldY(e.getY()), 0.10f)) {

					// A tap before find passes 80 does nothing. On acceptance find is zeroed so
					// the next visit to screen 8 rolls a fresh first id.
					if (find > 80) {
						// The ad is shown only if isLoaded() already reports true right after the
						// request; otherwise no ad appears and the screen change still happens.
						GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
						if (GameRenderer.mStart.interstitialAd.isLoaded()) {
							GameRenderer.mStart.interstitialAd.show();
						}
						M.GameScreen = 2;
						if (M.soundOn) {
							M.play(mGR.mContext, R.drawable.menu);
						} else {
							M.playStop();
						}
						find = 0;
					}
				}
			}
			break;
		case 9:
			if (e.getAction() == MotionEvent.ACTION_UP) {
				// The OK button goes back to screen 3 after the same ad step, calling M.playStop
				// and then M.play or M.playStop according to M.soundOn.
				if (inBounds(0.0f, -0.20f, 0.10f, 0.10f,
						screen2worldX(e.getX()), screen2worldY(e.getY()),
						0.10f)) {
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
				}

			}
			break;
		}
		return true;
	}

	/**
	 * Down and move only highlight the button under the finger through mGR.mSel; the action
	 * happens on lift, and mGR.mSel is cleared after every lift. Each box is a button centre with
	 * half-size 0.05 plus a 0.05 margin, so a touch within 0.1 on both axes counts.
	 */
	boolean HandleMenu(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (inBounds(0.45f, -0.2f, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {
				mGR.mSel = 1;
			}

			if (inBounds(0.05f, -0.6f, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {
				mGR.mSel = 2;
			}
			if (inBounds(0.7f, -0.6f, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {
				mGR.mSel = 3;
			}
			if (inBounds(-0.4f, -0.6f, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {
				mGR.mSel = 4;
			}

			break;
		case MotionEvent.ACTION_UP:
			if (inBounds(0.45f, -0.18f, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()),
					0.05f)) {
				GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				if (GameRenderer.mStart.interstitialAd.isLoaded()) {
					GameRenderer.mStart.interstitialAd.show();
				}
				// Play sets offline mode, resets the round through mGR.gameReset, enters screen 2
				// and hides mPlusOneButton.
				Constatnt.MODE_ONLINE = false;
				mGR.gameReset();
				M.playStop();
				if (M.soundOn) {
					M.play(mGR.mContext, R.drawable.menu);
				} else {
					M.playStop();
				}

				M.GameScreen = 2;
				GameRenderer.mStart.mPlusOneButton.setVisibility(View.INVISIBLE);
			}
			if (inBounds(0.05f, -0.6f, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {
				GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				if (GameRenderer.mStart.interstitialAd.isLoaded()) {
					GameRenderer.mStart.interstitialAd.show();
				}
				// Online resets the same way but enters the loading screen 7, which leads to
				// screen 8 before play starts.
				Constatnt.MODE_ONLINE = true;
				mGR.gameReset();
				M.GameScreen = 7;
				GameRenderer.mStart.mPlusOneButton.setVisibility(View.INVISIBLE);
			}
			if (inBounds(0.7f, -0.6f, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {
				GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				if (GameRenderer.mStart.interstitialAd.isLoaded()) {
					GameRenderer.mStart.interstitialAd.show();
				}
				more();
			}
			if (inBounds(-0.4f, -0.6f, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {
				GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				if (GameRenderer.mStart.interstitialAd.isLoaded()) {
					GameRenderer.mStart.interstitialAd.show();
				}
				RateUS();
			}
			if (inBounds(-0.2f, -0.2f, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {
				// This flips M.soundOn and then calls M.play or M.playStop to match the new
				// value.
				if (M.soundOn) {
					M.soundOn = false;
				} else {
					M.soundOn = true;
				}
				if (M.soundOn) {
					M.play(mGR.mContext, R.drawable.menu);
				} else {
					M.playStop();
				}
			}

			mGR.mSel = 0;
			break;
		}
		return true;
	}

	public void DrawMenu(GL10 gl) {
	}

	/**
	 * Touch-down only hides the hand overlay. On lift, the first tap of a round (bird still
	 * invisible) draws first and second as abs(nextInt % 10), 0 to 9, then makes the bird visible
	 * so drawGame starts running gameLogic; each lift of a living bird sets its vertical speed to
	 * Constatnt.FORCE, replacing the current speed rather than adding to it.
	 */
	boolean HandleGame(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			handdis = true;
			break;
		case MotionEvent.ACTION_UP:

			if (mGR.mBirds.isVisible == false) {
				first = Math.abs(M.mRand.nextInt() % 10);
				second = Math.abs(M.mRand.nextInt() % 10);
			}
			mGR.mBirds.isVisible = true;
			if (mGR.mBirds.isVisible && !mGR.mBirds.isDeath) {
				mGR.mBirds.vy = Constatnt.FORCE;
			}

			break;
		}
		return false;
	}

	/**
	 * Moves the centre pipes left 0.01 per call; a pipe past -1.5 is placed 0.95 after its
	 * predecessor (the last pipe for index 0) at a height below 0.3 in magnitude, signed by
	 * nextBoolean, so spacing stays even as pipes recycle. The bird then moves by vy, and vy loses
	 * Constatnt.GRAVITY.
	 */
	void GameLogic() {

		for (int i = 0; i < mGR.mCenterOpponent.length; i++) {
			mGR.mCenterOpponent[i].x -= 0.010f;
			if (mGR.mCenterOpponent[i].x < -1.5f) {
				float y1 = 0;
				if (M.mRand.nextBoolean()) {
					y1 = Math.abs((M.mRand.nextFloat()) % 0.3f);
				} else {
					y1 = -Math.abs((M.mRand.nextFloat()) % 0.3f);

				}
				if (i == 0) {
					mGR.mCenterOpponent[i].x = mGR.mCenterOpponent[mGR.mCenterOpponent.length - 1].x + 0.95f;
				} else {
					mGR.mCenterOpponent[i].x = mGR.mCenterOpponent[i - 1].x + 0.95f;
				}

				mGR.mCenterOpponent[i].y = y1;
				mGR.mCenterOpponent[i].isCross = false;
			}
		}
		if (mGR.mBirds.isVisible) {
			mGR.mBirds.y += mGR.mBirds.vy;
			mGR.mBirds.vy -= Constatnt.GRAVITY;
		}

	}

	/**
	 * Called once per frame from drawGame, only on screen 2 with a visible bird; it moves the
	 * pillars, then checks collisions and scoring, moves the rivals and the player, and moves the
	 * bubbles, in that order.
	 */
	void gameLogic() {
		mGR.mImg_bubbles[0].y -= 0.01f;
		for (int i = 0; i < mGR.mOpponent.length; i++) {
			if (mGR.mBirds.isDeath) {

			} else {
				// Pillars freeze once the bird is dead, while the bird keeps falling until
				// drawGame finds it below -1.2.
				mGR.mOpponent[i].x -= 0.010f;
			}

			// A pair past -2.0 moves 0.95 beyond the previous pair (index 0 follows the last one)
			// and gets a new gap centre y1 below 0.4 in magnitude. With H the pillar image height,
			// the lower piece sits at y1 - H/2 - 0.15 and the upper at y1 + H/2 + 0.15, leaving
			// 0.3 between their inner edges; for H = 1.0 and y1 = 0.2 they sit at -0.45 and 0.85.
			// Clearing the flags lets the pair count again.
			if (mGR.mOpponent[i].x < -2.0f) {
				float y1 = 0;
				if (M.mRand.nextBoolean()) {
					y1 = Math.abs((M.mRand.nextFloat()) % 0.4f);
				} else {
					y1 = -Math.abs((M.mRand.nextFloat()) % 0.4f);

				}
				mGR.mOpponent[i].midpoint = y1;
				if (i == 0) {
					mGR.mOpponent[i].x = mGR.mOpponent[mGR.mOpponent.length - 1].x + 0.95f;
				} else {
					mGR.mOpponent[i].x = mGR.mOpponent[i - 1].x + 0.95f;
				}
				mGR.mOpponent[i].y = y1 - (mGR.mImg_Opponent.Height() / 2) - 0.15f;
				mGR.mOpponent1[i].y = (mGR.mImg_Opponent.Height() / 2) + y1
						+ 0.15f;
				mGR.mOpponent[i].isCross = false;
				mGR.mOpponent1[i].isCross = false;
				mGR.mOpponent[i].isCrossScore = false;

			}

		}

		// Each piece's hit box has half-extents of a quarter of the image width and a third of its
		// height, plus 0.01 around the bird's point. The first hit kills the bird and leaves the
		// loop, so the sound and vibrate(300) fire once.
		for (int i = 0; i < mGR.mOpponent.length; i++) {
			if (inBounds(mGR.mOpponent[i].x,
					mGR.mOpponent[i].y,
					mGR.mImg_Opponent.width() / 4f, mGR.mImg_Opponent.Height()
							/ 3f, mGR.mBirds.x, mGR.mBirds.y, 0.01f)
					&& !mGR.mBirds.isDeath) {

				M.sound2(mGR.mContext, R.drawable.gameover);
				mGR.mBirds.isDeath = true;
				mGR.vib.vibrate(300);
				break;
			} else if (inBounds(mGR.mOpponent[i].x,
					mGR.mOpponent1[i].y, mGR.mImg_Opponent.width() / 4f,
					mGR.mImg_Opponent.Height() / 3f, mGR.mBirds.x, mGR.mBirds.y,
					0.01f) && !mGR.mBirds.isDeath) {

				M.sound2(mGR.mContext, R.drawable.gameover);
				mGR.mBirds.isDeath = true;
				mGR.vib.vibrate(300);
				break;
			} if (mGR.mOpponent[i].x < mGR.mBirds.x
					&& !mGR.mBirds.isDeath
					&& !mGR.mOpponent[i].isCrossScore) {
				// Passing a pair scores one point; isCrossScore holds it to once per pair until
				// the pair is recycled.
				mGR.mOpponent[i].isCrossScore = true;
				mGR.mScore = mGR.mScore + 1;
				M.sound1(mGR.mContext, R.drawable.dead);

			}

		}

		// A rival counts a crossing when a pair passes its line (x -0.75 for the first rival,
		// -0.65 for the second) while it is still above -1.0; the isCross flags of mOpponent and
		// mOpponent1 keep each pair to one count per rival.
		for (int i = 0; i < mGR.mOpponent.length; i++) {
			if (mGR.mOpponent[i].x < -0.750f && !mGR.mOpponent[i].isCross && mGR.mOnlineBird.y>-1.0) {
				eagalCounter = i + 1;
				mGR.onlineFirst++;
				counterCross++;
				mGR.mOpponent[i].isCross = true;

			}
			if (mGR.mOpponent[i].x < -0.650f && !mGR.mOpponent1[i].isCross
					&& mGR.mOnlineBird1.y>-1.0) {
				eagalCounter1 = i + 1;
				mGR.onlineSecond++;
				counterCross1++;
				mGR.mOpponent1[i].isCross = true;

			}

		}

		// The wrap sends the target from the tenth pair back to the first.
		if (eagalCounter == 10) {
			eagalCounter = 0;
		}
		if (eagalCounter1 == 10) {
			eagalCounter1 = 0;
		}
		// mOpponent[k].y + H/2 + 0.15 equals the gap centre y1 of pair k, so the target height is
		// the gap of the next pair. Once a rival reaches its limit, its target stays where it was.
		if (counterCross != first) {
			mGR.mAngle.y = mGR.mOpponent[eagalCounter].y
					+ mGR.mImg_Opponent.Height()
					/ 2f + 0.15f;
		}
		if (counterCross1 != second) {
			mGR.mAngle.y1 = mGR.mOpponent[eagalCounter1].y
					+ mGR.mImg_Opponent.Height()
					/ 2f + 0.15f;
		}
		// At its limit a rival falls 0.1 per frame, and once below -1.2 it is parked at -1.5,
		// where the crossing test (y above -1.0) no longer passes. With first = 3, the first rival
		// scores three pairs and then drops out.
		if (counterCross == first && mGR.mBirds.isVisible) {
			mGR.mOnlineBird.y -= 0.100f;
		}
		if (mGR.mOnlineBird.y < -1.2f) {

			mGR.mOnlineBird.y = -1.5f;
		}

		// The player is capped at 1.0, the top of the world range given by screen2worldY.
		if (mGR.mBirds.y > 1) {

			mGR.mBirds.y = 1.0f;
		}
		if (counterCross1 == second && mGR.mBirds.isVisible) {
			mGR.mOnlineBird1.y -= 0.100f;
		}
		if (mGR.mOnlineBird1.y < -1.2f) {

			mGR.mOnlineBird1.y = -1.5f;
		}

		// Each rival moves 0.015 per frame toward its target until within 0.165 of a positive
		// target or 0.115 of a negative one (0.065 plus the radius argument). A target of exactly
		// 0 matches neither test, so the rival is not steered.
		if (mGR.mAngle.y > 0
				&& !inBounds(mGR.mOnlineBird.x,
						mGR.mOnlineBird.y, 0.10f, 0.065f,
						mGR.mOnlineBird.x, mGR.mAngle.y, 0.10f)) {
			if (mGR.mOnlineBird.y > mGR.mAngle.y) {
				mGR.mOnlineBird.y -= 0.015f;
			} else {
				mGR.mOnlineBird.y += 0.015f;
			}

		}

		if (mGR.mAngle.y < 0
				&& !inBounds(mGR.mOnlineBird.x,
						mGR.mOnlineBird.y, 0.10f, 0.065f,
						mGR.mOnlineBird.x, mGR.mAngle.y, 0.05f)) {

			if (mGR.mOnlineBird.y < mGR.mAngle.y) {
				mGR.mOnlineBird.y += 0.015f;
			} else {
				mGR.mOnlineBird.y -= 0.015f;
			}

		}
		if (mGR.mAngle.y1 > 0
				&& !inBounds(mGR.mOnlineBird1.x,
						mGR.mOnlineBird1.y, 0.10f, 0.065f,
						mGR.mOnlineBird1.x, mGR.mAngle.y1, 0.10f)) {
			if (mGR.mOnlineBird1.y > mGR.mAngle.y1) {
				mGR.mOnlineBird1.y -= 0.015f;
			} else {
				mGR.mOnlineBird1.y += 0.015f;
			}

		}

		if (mGR.mAngle.y1 < 0
				&& !inBounds(mGR.mOnlineBird1.x,
						mGR.mOnlineBird1.y, 0.10f, 0.065f,
						mGR.mOnlineBird1.x, mGR.mAngle.y1, 0.05f)) {

			if (mGR.mOnlineBird1.y < mGR.mAngle.y1) {
				mGR.mOnlineBird1.y += 0.015f;
			} else {
				mGR.mOnlineBird1.y -= 0.015f;
			}

		}
		// atan2 receives the x difference first, so the angle is measured from the vertical
		// between the first rival and the target pair; vx and vy are that direction scaled to 0.01
		// and stored in mGR.mAngle.
		mGR.mAngle.x = mGR.mOpponent[eagalCounter].x;
		mGR.mAngle.angle = (float) Math.atan2(mGR.mOnlineBird.x
				- mGR.mAngle.x, mGR.mOnlineBird.y - mGR.mAngle.y);
		mGR.mAngle.angle = (float) Math.toDegrees(mGR.mAngle.angle);
		mGR.mAngle.vx = (float) Math.cos(Math.toRadians(mGR.mAngle.angle))
				* 0.01f;
		mGR.mAngle.vy = (float) Math.sin(Math.toRadians(mGR.mAngle.angle))
				* 0.01f;

		// Position is updated before speed, so a tap's FORCE moves the bird in full on the next
		// frame before gravity reduces it.
		if (mGR.mBirds.isVisible) {
			mGR.mBirds.y += mGR.mBirds.vy;
			mGR.mBirds.vy -= Constatnt.GRAVITY;
		}
		if (mGR.mHscore < mGR.mScore) {
			mGR.mHscore = mGR.mScore;
		}
		// The three bubble layers rise 0.005, 0.03 and 0.01 per frame, and each layer may restart
		// one bubble every 60, 10 and 30 frames of counter.
		for (int i = 0; i < mGR.mBubbles.length; i++) {
			mGR.mBubbles[i].setY(mGR.mBubbles[i].getY() + 0.005f);

		}

		for (int i = 0; i < mGR.mBubbles1.length; i++) {
			mGR.mBubbles1[i].setY(mGR.mBubbles1[i].getY() + 0.03f);

		}
		for (int i = 0; i < mGR.mBubbles2.length; i++) {
			mGR.mBubbles2[i].setY(mGR.mBubbles2[i].getY() + 0.01f);

		}

		if (counter % 60 == 0) {

			setBubble();
		}

		if (counter % 10 == 0) {

			setBubble1();
		}
		if (counter % 30 == 0) {

			setBubble2();
		}
	}

	/**
	 * Restarts at most one bubble per call, the first whose y is above 1.2, at the bottom with x
	 * from nextFloat % 1.0, kept positive for even indices and negated for odd ones so bubbles
	 * spread across both halves; if none is above 1.2, nothing changes.
	 */
	void setBubble() {

		for (int i = 0; i < mGR.mBubbles.length; i++) {
			if (!mbubles) {
				if (mGR.mBubbles[i].y > 1.2f) {

					if (i%2 == 0) {
						mGR.mBubbles[i].setX((M.mRand.nextFloat()) % 1.0f);
						mGR.mBubbles[i].setY(-0.8f);
					} else {
						mGR.mBubbles[i].setX((M.mRand.nextFloat()) % 1.0f * -1);
						mGR.mBubbles[i].setY(-0.8f);
					}
					break;
				}
			} else {
				if (mGR.mBubbles[i].y > 1.2f) {

					if (i%2 == 0) {
						mGR.mBubbles[i].setX((M.mRand.nextFloat()) % 1.0f);
						mGR.mBubbles[i].setY(-1.0f);
					} else {
						mGR.mBubbles[i].setX((M.mRand.nextFloat()) % 1.0f * -1);
						mGR.mBubbles[i].setY(-1.0f);
					}

					break;
				}

			}
		}
	}

	/**
	 * Same rule as setBubble for the mBubbles1 layer, always restarting at y -1.2.
	 */
	void setBubble1() {

		for (int i = 0; i < mGR.mBubbles1.length; i++) {
			if (mGR.mBubbles1[i].y > 1.2f) {

				if (i%2 == 0) {
					mGR.mBubbles1[i].setX((M.mRand.nextFloat()) % 1.0f);
					mGR.mBubbles1[i].setY(-1.2f);
				} else {
					mGR.mBubbles1[i].setX((M.mRand.nextFloat()) % 1.0f * -1);
					mGR.mBubbles1[i].setY(-1.2f);
				}
				break;
			}
		}
	}

	/**
	 * Same rule for the mBubbles2 layer, restarting at y -1.2.
	 */
	void setBubble2() {

		for (int i = 0; i < mGR.mBubbles.length; i++) {
			if (mGR.mBubbles2[i].y > 1.2f) {

				if (i%2 == 0) {
					mGR.mBubbles2[i].setX((M.mRand.nextFloat()) % 1.0f);
					mGR.mBubbles2[i].setY(-1.2f);
				} else {
					mGR.mBubbles2[i].setX((M.mRand.nextFloat()) % 1.0f * -1);
					mGR.mBubbles2[i].setY(-1.2f);
				}
				break;
			}
		}
	}

	/**
	 * Draws the play field on screens 2, 4 and 5 and the game-over panel on screen 4. Logic runs
	 * before drawing so the picture matches this frame's positions.
	 */
	public void drawGame(GL10 gl) {
		bubbles = false;
		if (M.GameScreen == 2 && mGR.mBirds.isVisible) {
			gameLogic();
		}

		DrawTexture(gl, mGR.mImg_BG, 0, 0);
		for (int i = 0; i < mGR.mOpponent.length; i++) {
			// Only pairs within x -1.5 to 1.5 are drawn; pair i takes its lower and upper images
			// from row Img_no of mImg_Piller.
			if (mGR.mOpponent[i].x < 1.5f
					&& mGR.mOpponent[i].x > -1.5f) {

				DrawTextureS(gl,
						mGR.mImg_Piller[mGR.mOpponent[i].Img_no][0],
						mGR.mOpponent[i].x, mGR.mOpponent[i].y, 0.7f);
				DrawTextureS(gl,
						mGR.mImg_Piller[mGR.mOpponent[i].Img_no][1],
						mGR.mOpponent[i].x, mGR.mOpponent1[i].y, 0.7f);
			}
		}
		DrawTextureS(gl, mGR.mImg_Squles, 0, 0.83f, 0.5f);

		DrawTextureS(gl, mGR.mImg_Player[counter % 5], mGR.mBirds.x, mGR.mBirds.y,
				0.5f);
		if (Constatnt.MODE_ONLINE) {
			DrawTextureS(gl, mGR.mImg_OnlinePlayerOne[counter % 5], mGR.mOnlineBird.x,mGR.mOnlineBird.y+vary,
					0.5f);
			DrawTextureS(gl, mGR.mImg_OnlinePlayerTwo[counter % 5], mGR.mOnlineBird1.x,mGR.mOnlineBird1.y-vary,
					0.5f);
			DrawTextureS(gl, mGR.mImg_ScoreBg, -0.65f, -0.8f,
					0.6f);
			DrawTextureS(gl, mGR.mImg_ScoreBg, 0.65f, -0.8f,
					0.6f);
			DrawTextureS(gl, mGR.mImg_OnlinePlayerOne[0], -0.7f, -0.8f,
					0.3f);
			DrawTextureS(gl, mGR.mImg_OnlinePlayerTwo[0], 0.6f, -0.8f,
					0.3f);
			drawNumber1(gl, "" + mGR.onlineFirst, -0.5f, -0.8f);
			drawNumber1(gl, "" + mGR.onlineSecond, 0.8f, -0.8f);
		}
		
		// vary climbs 0.01 per frame for ten frames and falls for ten; at mycount 20 both reset,
		// so the bob repeats every 20 frames and peaks near 0.1.
		if(mycount<10){
			vary+=0.01f;
		}
		if(mycount>=10){
			vary-=0.01f;
			if(mycount==20){
				vary=0;
				mycount=0;
			}
		}
		mycount++;
		// Falling below -1.2 sets screen 4 every frame the bird stays low; the death flag and
		// sound are set only from screen 2 and only if a pillar has not already killed the bird.
		if (mGR.mBirds.y < -1.2f) {
			if (!mGR.mBirds.isDeath) {
				if (M.GameScreen == 2) {
					mGR.mBirds.isDeath = true;
					M.sound2(mGR.mContext, R.drawable.gameover);
				}
			}
			M.GameScreen = 4;
		}
		if (M.GameScreen == 4) {

			bubbles = true;
			// change moves the whole panel down 0.2; HandleOver uses the same offset so its boxes
			// line up with the drawn buttons.
			float change=-0.20f;
			if (Constatnt.MODE_ONLINE) {
				DrawTextureS(gl, mGR.mImg_OnlineOver, 0, 0+change, 0.5f);
				DrawTextureS(gl, mGR.mImg_Player[0], -0.3f, 0.4f+change, 0.3f);
				DrawTextureS(gl, mGR.mImg_OnlinePlayerOne[0], -0.3f, 0.1f+change,
						0.3f);
				DrawTextureS(gl, mGR.mImg_OnlinePlayerTwo[0], -0.3f, -0.2f+change,
						0.3f);
				drawNumber1(gl, "" + mGR.mScore, 0.4f, 0.4f+change);
				drawNumber1(gl, "" + mGR.onlineFirst, 0.4f, 0.1f+change);
				drawNumber1(gl, "" + mGR.onlineSecond, 0.4f, -0.2f+change);
				DrawTextureS(gl, mGR.mImg_MenuB, 0.1f, -0.55f+change, 0.5f);
				DrawTextureS(gl, mGR.mImg_Rateus, 0.45f, -0.55f+change, 0.4f);
			} else {
				DrawTextureS(gl, mGR.mImg_GameOver, 0, 0+change, 0.5f);
				drawNumber1(gl, "" + mGR.mScore, 0.35f, 0.385f+change);
				drawNumber1(gl, "" + mGR.mHscore, 0.35f, 0.050f+change);
				DrawTextureS(gl, mGR.mImg_MenuB, -0.1f, -0.55f+change, 0.5f);
				DrawTextureS(gl, mGR.mImg_RestartB, 0.18f, -0.55f+change, 0.5f);
				DrawTextureS(gl, mGR.mImg_Rateus, 0.45f, -0.55f+change, 0.4f);
			}

			DrawTextureS(gl, mGR.fb, -0.5f, -0.55f+change,
					0.8f);
			DrawTextureS(gl, mGR.gplus, -0.35f, -0.55f+change, 0.4f);

		}
		if (M.GameScreen == 2) {
			DrawTextureS(gl, mGR.mImg_ScoreBg, -0.0f, -0.8f, 0.6f);
			DrawTextureS(gl, mGR.mImg_Player[0], -0.05f, -0.8f, 0.3f);
			drawNumber1(gl, "" + mGR.mScore, 0.15f, -0.8f);
		}

		// In online play mGR.time drops by one every 30 frames while the bird flies on screen 2,
		// and it is drawn on every online frame, the game-over screen included.
		if(counter%30==0 && mGR.mBirds.isVisible && Constatnt.MODE_ONLINE && M.GameScreen == 2){
			mGR.time=mGR.time-1;
		}
		if(Constatnt.MODE_ONLINE){
				drawNumber1(gl, "" + mGR.time, 0.80f, 0.80f);
	    }
		// Bubbles are skipped while the game-over panel is up; one index walks all three layers.
		for (int i = 0; i < mGR.mBubbles.length; i++) {
			if (bubbles == false) {
				DrawTexture(gl, mGR.mImg_bubbles[mGR.mBubbles[i].getImg_no()],
						mGR.mBubbles[i].getX(), mGR.mBubbles[i].getY());
				DrawTexture(gl, mGR.mImg_bubbles1[mGR.mBubbles1[i].getImg_no()],
						mGR.mBubbles1[i].getX(), mGR.mBubbles1[i].getY());
				DrawTexture(gl, mGR.mImg_bubbles2[mGR.mBubbles2[i].getImg_no()],
						mGR.mBubbles2[i].getX(), mGR.mBubbles2[i].getY());
			}
		}

	}

	/**
	 * Advances the centre pipes through GameLogic, then draws the background, the pipes within x
	 * -1 to 1, and the bird.
	 */
	public void drawGame1(GL10 gl) {
		GameLogic();

		DrawTexture(gl, mGR.mImg_BG, 0, 0);
		for (int i = 0; i < mGR.mCenterOpponent.length; i++) {
			if (mGR.mCenterOpponent[i].x < 1.0f
					&& mGR.mCenterOpponent[i].x > -1.0f) {
				DrawTexture(gl, mGR.mImg_PipeCenter, mGR.mCenterOpponent[i].x,
						mGR.mCenterOpponent[i].y);
			}
		}
		DrawTexture(gl, mGR.mImg_Player[counter % 5], mGR.mBirds.x, mGR.mBirds.y);

	}

	/**
	 * Walks the overlap area with stride step, reading left at the region's offset and right from
	 * its own origin at the same local position, and stops at the first hit.
	 */
	boolean intersect_pixels(Rect overlapRegion, int step, Bitmap left,
			Bitmap right) {

		for (int y = 0; y < overlapRegion.height() / step; y += step) {
			for (int x = 0; x < overlapRegion.width() / step; x += step) {
				// Get the colors and alpha values at the specified pixels
				int left_image_color = left.getPixel(overlapRegion.left
						+ x, overlapRegion.top + y);
				int right_image_color = right.getPixel(x, y);
				// A pixel that is not fully opaque in either image counts as a hit
				if ((Color.alpha(left_image_color) != 255)
						|| (Color.alpha(right_image_color) != 255)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Opens the link read from raw resource more with an ACTION_VIEW intent from mGR.mContext; if
	 * no activity can handle it, startActivity throws ActivityNotFoundException.
	 */
	public void more() {

		String url = moretext();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		mGR.mContext.startActivity(i);

	}

	/**
	 * Copies the resource into memory one byte at a time and decodes it with the platform default
	 * charset; on an IOException it returns the bytes read so far, which may be an empty string.
	 */
	private String moretext() { // Get the text file
		InputStream is = mGR.mContext.getResources().openRawResource(R.raw.more);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			int i = is.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = is.read();
			}
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return byteArrayOutputStream.toString();
	}

	/**
	 * Same as more, with the link read from raw resource rateus.
	 */
	public void RateUS() {

		String url = RateUStext();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		mGR.mContext.startActivity(i);
	}

	private String RateUStext() { // Get the text file
		InputStream is = mGR.mContext.getResources().openRawResource(R.raw.rateus);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			int i = is.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = is.read();
			}
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return byteArrayOutputStream.toString();
	}

	/**
	 * Acts only on lift. The menu button sits at x 0.1 in online mode and -0.1 offline, where
	 * drawGame draws it; it returns to screen 3 and shows mPlusOneButton again, which the menu
	 * hides when play starts.
	 */
	public void HandleOver(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_UP:
			float change=-0.20f;
			if (Constatnt.MODE_ONLINE) {
				if (inBounds(0.1f, -0.55f+change, 0.05f, 0.05f,
						screen2worldX(e.getX()), screen2worldY(e.getY()),
						0.05f)) {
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
				}

			} else {
				if (inBounds(-0.1f, -0.55f+change, 0.05f, 0.05f,
						screen2worldX(e.getX()), screen2worldY(e.getY()),
						0.05f)) {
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
				}

			}
			// Restart at x 0.18 resets and replays only offline; in online mode a tap there runs
			// the ad step and nothing else.
			if (inBounds(0.18f, -0.55f+change, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()),
					0.05f)) {
				GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				if (GameRenderer.mStart.interstitialAd.isLoaded()) {
					GameRenderer.mStart.interstitialAd.show();
				}
				if (!Constatnt.MODE_ONLINE) {
					mGR.gameReset();
					M.GameScreen = 2;
				}
			}
			// Both share buttons use half the fb image's size as their box, plus 0.05, and call
			// GameRenderer.mStart.fb and Gplus.
			if (inBounds(-0.5f, -0.55f+change, mGR.fb.width() / 2f, mGR.fb.Height() / 2f,
					screen2worldX(e.getX()), screen2worldY(e.getY()),
					0.05f)) {
				GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				if (GameRenderer.mStart.interstitialAd.isLoaded()) {
					GameRenderer.mStart.interstitialAd.show();
				}
				GameRenderer.mStart.fb();
			}
			if (inBounds(-0.35f, -0.55f+change, mGR.fb.width() / 2f,
					mGR.fb.Height() / 2f,
					screen2worldX(e.getX()), screen2worldY(e.getY()),
					0.05f)) {
				GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				if (GameRenderer.mStart.interstitialAd.isLoaded()) {
					GameRenderer.mStart.interstitialAd.show();
				}
				GameRenderer.mStart.Gplus();

			}
			if (inBounds(0.45f, -0.55f+change, 0.05f, 0.05f,
					screen2worldX(e.getX()), screen2worldY(e.getY()),
					0.05f)) {
				GameRenderer.mStart.interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				if (GameRenderer.mStart.interstitialAd.isLoaded()) {
					GameRenderer.mStart.interstitialAd.show();
				}
				RateUS();
			}
			break;
		}

	}

	public void DrawGameOver(GL10 gl) {

		DrawTexture(gl, mGR.mImg_BG, 0, 0);

	}

	/**
	 * These helpers pass position, angle, scale or fade straight to the matching SimplePlane draw
	 * method.
	 */
	void DrawTexture(GL10 gl, SimplePlane Tex, float x, float y) {
		Tex.drawPos(gl, x, y);
	}

	void DrawTextureR(GL10 gl, SimplePlane Tex, float x, float y, float angle) {
		Tex.drawRotet(gl, angle, x, y);
	}

	void DrawTextureS(GL10 gl, SimplePlane Tex, float x, float y, float Scal) {
		Tex.drawScal(gl, x, y, Scal);
	}

	void DrawTextFad(GL10 gl, SimplePlane Tex, float x, float y, float f, float s) {
		Tex.drawScalFad(gl, x, y, f, s);
	}

	/**
	 * True when (centerX, centerY) lies within CRDX + radius horizontally and CRDY + radius
	 * vertically of (CRX, CRY), edges included; centre (0.45, -0.2) with half-size 0.05 and radius
	 * 0.05 accepts x from 0.35 to 0.55.
	 */
	boolean inBounds(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {
		if (Math.abs(centerX - CRX) <= CRDX + radius
				&& Math.abs(centerY - CRY) <= CRDY + radius) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Maps a pixel x from 0..M.ScreenWidth to -1..1; with a width of 1080, pixel 810 gives 0.5.
	 */
	float screen2worldX(float x) {

		return ((x / M.ScreenWidth) - 0.5f) * 2;
	}

	/**
	 * Same mapping with the sign flipped because pixel y grows downward: the top row gives 1 and
	 * the bottom gives -1.
	 */
	float screen2worldY(float y) {

		return ((y / (M.ScreenHieght)) - 0.5f) * -2;
	}

	/**
	 * Treats (ax, ay) and (bx, by) as minimum corners with extents adx/ady and bdx/bdy; the
	 * comparisons are strict, so boxes that only touch do not intersect.
	 */
	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) {

		if ((ax + adx > bx) && (ay + ady > by) && (bx + bdx > ax)
				&& (by + bdy > ay)) {

			return true;
		}
		return false;
	}

	/**
	 * True when the centre distance is below r1 + r2, so circles that only touch return false; the
	 * distance is cast to float before the comparison.
	 */
	@SuppressLint("FloatMath")
	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2) {
		float bVectMag;
		bVectMag = (float) Math.sqrt((cx1 - cx2) * (cx1 - cx2) + (cy1 - cy2)
				* (cy1 - cy2));

		if (bVectMag < (r1 + r2))
			return true;
		return false;
	}

	/**
	 * Places each digit one full font width apart from x; characters that are not digits within
	 * the font's range are skipped but keep their slot, leaving a gap.
	 */
	void drawNumber(GL10 gl, String strs, float x, float y) {
		float dx = mGR.mTex_Font[0].width();
		for (int i = 0; i < strs.length(); i++) {

			int k = strs.charAt(i) - '0';

			if (k >= 0 && k < mGR.mTex_Font.length) {

				mGR.mTex_Font[k].drawPos(gl, x + i * dx, y);

			}

		}

	}

	/**
	 * Centres the text on x: digits are a quarter font width apart and start half the total width
	 * to the left, so with dx 0.05, "123" at x 0 draws at -0.075, -0.025 and 0.025. Digits are
	 * drawn at scale 0.2, non-digits are skipped, and an empty string draws nothing.
	 */
	void drawNumber1(GL10 gl, String strs, float x, float y) {
		int i;
		float dx = mGR.mTex_Font[0].width() / 4f;
		float lenth = strs.length() * dx / 2;

		for (i = 0; i < strs.length(); i++) {

			int k = strs.charAt(i) - '0';

			if (k >= 0 && k < mGR.mTex_Font.length) {

				mGR.mTex_Font[k].drawScal(gl, x + i * dx - lenth, y, 0.2f);

			}

		}

	}

}
