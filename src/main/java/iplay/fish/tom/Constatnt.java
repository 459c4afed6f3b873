package iplay.fish.tom;

public class Constatnt {
	public static boolean MODE_ONLINE = false;
	/** Upward speed a flap gives, in screen units per frame. */
	public static float FORCE = 0.045f;
	/** Gravity: speed lost per frame; about seven frames of it spend a flap. */
	public static float GRAVITY = 0.0065f;
}
