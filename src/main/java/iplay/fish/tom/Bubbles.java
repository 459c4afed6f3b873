/*
 * Position holder for one bubble sprite: x and y, set together or singly, plus an image index that
 * starts at 0.
 */
package iplay.fish.tom;

public class Bubbles {
	public float x, y;
	int Img_no = 0;

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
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

	public int getImg_no() {
		return Img_no;
	}
}
