package iplay.fish.tom;

/** One pillar piece or centre obstacle. */
public class Opponent {
	public float x, y, midpoint;
	public boolean isCross, isCrossScore;
	public int Img_no = 0;

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
