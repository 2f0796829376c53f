/*
 * Mutable pair of float coordinates, both zero until assigned.
 */
package cn.zalvovo.smartalarmclock.model;

public class Point {

	public float positionX, positionY;

	public Point() {
	}
}
