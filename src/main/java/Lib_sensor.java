class Lib_sensor {

	// set by FW's canvas
	static int state=0;
	/**
	 * Not reset on release, so they keep the last pointer position.
	 */
	static int x=0;
	static int y=0;

	// 1 while the pointer is down, else 0
	public static int pointer_state() {
		return state;
	}

	// the position of the last press or drag
	public static int pointer_pressed_x() {
		return x;
	}

	public static int pointer_pressed_y() {
		return y;
	}
}
