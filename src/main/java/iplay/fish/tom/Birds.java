package iplay.fish.tom;

public class Birds {
	public float x, y, vy;
	public boolean isVisible, isDeath;

	/** Place a bird; vx, frame, counter and score are not kept. */
	public void setValue(float x, float y, float vx, float vy, int frame,
			boolean isVisible, boolean isDeath, int counter, int score) {
		this.x = x;
		this.y = y;
		this.vy = vy;
		this.isVisible = isVisible;
		this.isDeath = isDeath;
	}
}
