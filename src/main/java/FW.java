/*
 * Starts the MIDlet by storing itself in the static FW.fw field. It then shows a white full-screen
 * canvas whose pointer handlers write the press state and coordinates into Lib_sensor's static
 * fields, and reset touch.s_cl to 0 on release.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet {
	public static FW fw;
	public Display display;

	protected void startApp() {
		fw=this;
		display=Display.getDisplay(this);
		// the screen; its pointer events go to Lib_sensor
		display.setCurrent(new Canvas() {
			protected void paint(Graphics g) {
				g.setColor(0xffffff);
				g.fillRect(0,0,getWidth(),getHeight());
			}
			protected void pointerPressed(int x,int y) {
				Lib_sensor.state=1;
				// Reuses the drag handler so that a press also records its position.
				pointerDragged(x,y);
			}
			protected void pointerDragged(int x,int y) {
				Lib_sensor.x=x;
				Lib_sensor.y=y;
			}
			protected void pointerReleased(int x,int y) {
				Lib_sensor.state=0;
				touch.s_cl=0;
			}
		});
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
