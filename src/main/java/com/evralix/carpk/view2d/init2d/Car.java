/*
 * Immutable holder for one car: two drawable resource ids and three stat levels, set once by the
 * constructor and only read after that.
 */
package com.evralix.carpk.view2d.init2d;

/** 车辆：名字和车的图片，以及各项指数 */
public class Car {
	private int name;
	private int img;
	/**
	 * Init's cars use levels from 3 to 8; CarStreng draws one bar cell per level.
	 */
	private int max_speed;
	private int acceleration;
	private int control;

	public Car(int name, int img, int max_speed, int acceleration, int control) {
		this.name = name;
		this.img = img;
		this.max_speed = max_speed;
		this.acceleration = acceleration;
		this.control = control;
	}

	public int getName() {
		return name;
	}

	public int getImg() {
		return img;
	}

	public int getMax_speed() {
		return max_speed;
	}

	public int getAcceleration() {
		return acceleration;
	}

	public int getControl() {
		return control;
	}
}
