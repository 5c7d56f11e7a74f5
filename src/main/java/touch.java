public class touch {
	public static int s_cl=0;
    public static int senpressed(int nx,int ny,int nwidth,int nheight) throws Exception
	{
		int result=0;
		// the pointer position is only read while the pointer is down
		if(Lib_sensor.pointer_state() ==1) {
			// Edges are exclusive: with nx=10, nwidth=20 only x from 11 to 29 hits. Returns -1 on
			// a hit, else 0.
			if(Lib_sensor.pointer_pressed_x() >nx && Lib_sensor.pointer_pressed_y() >ny &&
			Lib_sensor.pointer_pressed_x() <nx+nwidth && Lib_sensor.pointer_pressed_y() <ny+nheight) {
				result=-1;
			}
		}
		return result;
    }
    public static int senclicked(int nx,int ny,int nwidth,int nheight) throws Exception
	{
		int result=0;
		// Once s_cl is -1, every later call returns 0 until the pointer is released (FW sets s_cl back to 0).
		if(Lib_sensor.pointer_state() ==1 && s_cl ==0) {
			if(Lib_sensor.pointer_pressed_x() >nx && Lib_sensor.pointer_pressed_y() >ny &&
			Lib_sensor.pointer_pressed_x() <nx+nwidth && Lib_sensor.pointer_pressed_y() <ny+nheight) {
				result=-1;
			}
		}
		if(result != 0) {
			s_cl=-1;
		}
		return result;
    }
}
