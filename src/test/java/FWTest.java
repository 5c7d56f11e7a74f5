/*
 * Boots FW headlessly under MicroEmulator and waits until it has a current screen. It then sends
 * pointer events through the emulator's DisplayAccess and checks the Lib_rms, Lib_sb_media, touch
 * and R_ classes against real record stores. The press, drag and release helpers poll the
 * Lib_sensor fields until the canvas handlers have updated them, so assertions never run ahead of
 * the input. Record stores persist between tests, and store creates them on demand.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Runs the library as the program does: FW started by MicroEmulator, pointer input through the host.
public class FWTest {

	static DisplayAccess da;

	/**
	 * Rechecks the condition every 10 ms and fails after 500 tries, about five seconds.
	 */
	static void await(BooleanSupplier c) throws Exception {
		for (int i = 0; !c.getAsBoolean(); i++) {
			assertTrue("timed out", i < 500);
			Thread.sleep(10);
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		Headless.main(new String[] {"--usesystemclassloader", "FW"});
		// startApp assigns FW.fw before calling setCurrent, so both checks are needed to know the
		// canvas is showing.
		await(() -> FW.fw != null && FW.fw.display.getCurrent() != null);
		da = MIDletBridge.getMIDletAccess(FW.fw).getDisplayAccess();
	}

	static void press(int x, int y) throws Exception {
		da.pointerPressed(x, y);
		// Waits for the state and both coordinates, since the press handler sets state 1 and then
		// records the position through the drag handler.
		await(() -> Lib_sensor.pointer_state() == 1 && Lib_sensor.pointer_pressed_x() == x && Lib_sensor.pointer_pressed_y() == y);
	}

	static void drag(int x, int y) throws Exception {
		da.pointerDragged(x, y);
		await(() -> Lib_sensor.pointer_pressed_x() == x && Lib_sensor.pointer_pressed_y() == y);
	}

	static void release() throws Exception {
		// The release handler ignores its coordinates, so zeros are enough here.
		da.pointerReleased(0, 0);
		// Also waits for touch.s_cl to be reset, so senclicked starts fresh on the next press.
		await(() -> Lib_sensor.pointer_state() == 0 && touch.s_cl == 0);
	}

	static RecordStore store(String name) throws Exception {
		return RecordStore.openRecordStore(name, true);
	}

	@Test
	public void opensuite() throws Exception {
		store("open");
		assertNotNull(Lib_rms.opensuite("open", "v", "s"));
		assertNull(Lib_rms.opensuite("none", "v", "s"));
	}

	@Test
	public void setmode() throws Exception {
		assertEquals(0, Lib_rms.setmode(store("mode"), RecordStore.AUTHMODE_ANY, 0));
		assertEquals(-1, Lib_rms.setmode(null, RecordStore.AUTHMODE_ANY, 0));
	}

	@Test
	public void getlistAndGetrec() throws Exception {
		// Deletes stores left by other tests, whose order is not fixed, so getlist can be checked
		// against 0.
		String[] old = RecordStore.listRecordStores();
		for (int i = 0; old != null && i < old.length; i++) {
			store(old[i]).closeRecordStore();
			RecordStore.deleteRecordStore(old[i]);
		}
		assertEquals(0, Lib_rms.getlist());
		store("list1");
		store("list2");
		int n = Lib_rms.getlist();
		String names = "";
		for (int i = 0; i < n; i++) {
			names += Lib_rms.getrec(i) + ",";
		}
		assertEquals(RecordStore.listRecordStores().length, n);
		assertTrue(names.contains("list1,") && names.contains("list2,"));
	}

	@Test
	public void strings() throws Exception {
		RecordStore rs = store("str");
		int a = Lib_rms.addstring(rs, "abc");
		int b = Lib_rms.addstring(rs, "日本語");
		assertNotEquals(a, b);
		assertEquals("日本語", Lib_rms.loadstring(rs, b));
		Lib_rms.savestring(rs, "xyz", a);
		assertEquals("xyz", Lib_rms.loadstring(rs, a));
		// A record id that was never added is expected to load as an empty string.
		assertEquals("", Lib_rms.loadstring(rs, 99));
	}

	@Test
	public void pictures() throws Exception {
		RecordStore rs = store("pic");
		// Six opaque ARGB pixels fill a 3x2 image row by row.
		int[] px = {0xff000000, 0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffffff, 0xff123456};
		int id = Lib_rms.addpicture(rs, Image.createRGBImage(px, 3, 2, false));
		assertTrue(id > 0);
		assertArrayEquals(px, pixels(Lib_rms.loadpicture(rs, id, 3, 2)));
		int[] px2 = px.clone();
		px2[0] = 0xff654321;
		Lib_rms.savepicture(rs, Image.createRGBImage(px2, 3, 2, false), id);
		assertArrayEquals(px2, pixels(Lib_rms.loadpicture(rs, id, 3, 2)));
		// The test expects null when the requested 4x2 size differs from the stored 3x2 picture.
		assertNull(Lib_rms.loadpicture(rs, id, 4, 2));
	}

	static int[] pixels(Image img) {
		int[] px = new int[img.getWidth() * img.getHeight()];
		// The scan length equals the width, so pixels come back in the same row order as px.
		img.getRGB(px, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		return px;
	}

	@Test
	public void isnotempty() throws Exception {
		RecordStore rs = store("empty");
		int id = Lib_rms.addstring(rs, "");
		// A record holding an empty string still counts as present, while the next, unused id
		// gives 0.
		assertEquals(1, Lib_rms.isnotempty(rs, id));
		assertEquals(0, Lib_rms.isnotempty(rs, id + 1));
	}

	@Test
	public void vibration() {
		Lib_sb_media.vibration(10);
	}

	@Test
	public void senpressed() throws Exception {
		press(20, 20);
		// With the pointer at (20,20), only the 20x20 rectangle at (10,10) is expected to report
		// the press.
		assertEquals(-1, touch.senpressed(10, 10, 20, 20));
		assertEquals(0, touch.senpressed(20, 10, 20, 20));
		assertEquals(0, touch.senpressed(30, 30, 20, 20));
		// After a drag to (40,20), the same rectangle no longer reports the pointer.
		drag(40, 20);
		assertEquals(0, touch.senpressed(10, 10, 20, 20));
		release();
		// Once released, even a rectangle covering (0,0) to (100,100) reports nothing.
		assertEquals(0, touch.senpressed(0, 0, 100, 100));
	}

	@Test
	public void senclicked() throws Exception {
		press(20, 20);
		assertEquals(-1, touch.senclicked(10, 10, 20, 20));
		// A second call during the same press returns 0.
		assertEquals(0, touch.senclicked(10, 10, 20, 20));
		release();
		press(20, 20);
		// After a release and a new press, the click is reported again.
		assertEquals(-1, touch.senclicked(10, 10, 20, 20));
		release();
	}

	@Test
	public void copy() {
		R_0 a0 = new R_0(), b0 = new R_0();
		a0.typ = 1; a0.x = 2; a0.y = 3;
		// Copy is expected to fill the receiver with the source's fields and return the receiver
		// itself.
		assertSame(b0, b0.Copy(a0));
		assertEquals("1 2 3", b0.typ + " " + b0.x + " " + b0.y);
		R_1 a1 = new R_1(), b1 = new R_1();
		a1.x = 2; a1.y = 3;
		assertSame(b1, b1.Copy(a1));
		assertEquals("2 3", b1.x + " " + b1.y);
		R_2 a2 = new R_2(), b2 = new R_2();
		a2.typ = 1; a2.x = 2; a2.y = 3; a2.life = 4;
		assertSame(b2, b2.Copy(a2));
		assertEquals("1 2 3 4", b2.typ + " " + b2.x + " " + b2.y + " " + b2.life);
		R_3 a3 = new R_3(), b3 = new R_3();
		a3.typ = 1; a3.x = 2; a3.y = 3;
		assertSame(b3, b3.Copy(a3));
		assertEquals("1 2 3", b3.typ + " " + b3.x + " " + b3.y);
		R_4 a4 = new R_4(), b4 = new R_4();
		a4.typ = 1; a4.x = 2; a4.y = 3; a4.life = 4;
		assertSame(b4, b4.Copy(a4));
		assertEquals("1 2 3 4", b4.typ + " " + b4.x + " " + b4.y + " " + b4.life);
	}
}
