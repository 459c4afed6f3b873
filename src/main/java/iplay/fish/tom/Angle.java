package iplay.fish.tom;

/** Where the online birds steer: gap heights y and y1, and the heading to the next pillar. */
public class Angle {
	public float x, y, y1, angle, vx, vy;
}
