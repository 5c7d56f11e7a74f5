/*
 * Stores and reads strings and images as records in an MIDP RecordStore, turning every failure
 * into a sentinel result. Strings go through DataOutputStream.writeUTF and come back through
 * readUTF. Pictures are stored as one big-endian int per ARGB pixel, row by row, with no size
 * header, so loadpicture needs the width and height that were used when saving. getlist fills the
 * static list that getrec indexes, so getlist must run first. Exceptions are swallowed: the add
 * methods return -1, the load methods return "" or null, and the save methods do nothing.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

class Lib_rms {

	public static RecordStore opensuite(String as_storename, String vendor, String suite) {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(as_storename, vendor, suite);
		} catch (Exception exception) {
			rs = null;
		}
		return rs;
	}
    
	/**
	 * The flag is inverted: 0 opens the store to writing by other suites (setMode gets true), and
	 * any other value makes it private. The method returns 0 on success and -1 on any exception.
	 */
	public static int setmode(RecordStore ars_rs, int Mode, int writable) {
		int re = 0;
		try {
			ars_rs.setMode(Mode, writable==0);
		} catch (Exception exception) {
			re = -1;
		}
		return re;
	}

	public static String[] list;

	public static int getlist() {
        list = RecordStore.listRecordStores();
		// listRecordStores returns null when the suite owns no stores, so the count is 0 in that
		// case.
		return list==null? 0:list.length;
	}

	public static String getrec(int n) {
		return list[n];
	}
	public static int addstring(RecordStore ars_rs, String txt) {
		int re=-1;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			(new DataOutputStream(baos)).writeUTF(txt);
			byte abs[] = baos.toByteArray();
			// addRecord returns the new record id, which callers pass later to the save and load
			// methods.
			re = ars_rs.addRecord(abs, 0,abs.length);
		} catch (Exception exception) {
			re=-1;
		}
		return re;
	}

	public static int addpicture(RecordStore ars_rs, Image img) {
		int t = -1;
		try {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		// A 10x10 image gives 100 ints, which become a 400-byte record.
		int[] pixel = new int[img.getHeight() * img.getWidth()];
		img.getRGB( pixel, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		for(int i=0 ; i<pixel.length ; i++) {
			dos.writeInt(pixel[i]);
		}
		byte[] b = baos.toByteArray();
			t = ars_rs.addRecord(b, 0, b.length);
		} catch (Exception exception) {
			t = -1;
		}
		return t;
	}
	public static void savestring(RecordStore ars_rs, String txt, int id) {
		try {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		(new DataOutputStream(baos)).writeUTF(txt);
		byte abs[] = baos.toByteArray();
		// setRecord replaces an existing record and does not create one, so the id must come from
		// an earlier add.
		ars_rs.setRecord(id, abs, 0, abs.length);
		} catch (Exception exception) {
		}
	}

	public static void savepicture(RecordStore ars_rs, Image img, int id) {
		try {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		int[] pixel = new int[img.getHeight() * img.getWidth()];
		img.getRGB( pixel, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		for(int i=0 ; i<pixel.length ; i++) {
			dos.writeInt(pixel[i]);
		}
		byte[] b = baos.toByteArray();
		ars_rs.setRecord(id, b, 0, b.length);
		} catch (Exception exception) {
		}
	}
    
	public static String loadstring(RecordStore ars_rs, int id) {
		try {
		ByteArrayInputStream bais = new ByteArrayInputStream(ars_rs.getRecord(id));
		DataInputStream dis = new DataInputStream(bais);
		// A record holding picture bytes or a missing id throws here, and the method returns "".
		return dis.readUTF();
		} catch (Exception exception) {
		return "";
		}
	}
	public static Image loadpicture(RecordStore ars_rs, int id, int w, int h) {
		byte[] pic;
		Image img = null;
		try {
		ByteArrayInputStream bais = new ByteArrayInputStream(ars_rs.getRecord(id));
		DataInputStream dis = new DataInputStream(bais);
		// Exactly w*h*4 bytes are read, for example 400 for 10x10. If the record is shorter,
		// readFully throws and the method returns null.
		pic = new byte[w * h * 4];
		dis.readFully(pic);
		int[] pixel = new int[w * h];
		ByteArrayInputStream bais2 = new ByteArrayInputStream(pic);
		DataInputStream dis2 = new DataInputStream(bais2);
		for(int i=0 ; i < pixel.length ; i++) {
			pixel[i] = dis2.readInt();
		}
			// true keeps each pixel's alpha byte, so transparent pixels survive the round trip.
			img = Image.createRGBImage(pixel, w, h, true);
		} catch (Exception exception) {
			img = null;
		}
		return img;
	}

	public static int isnotempty(RecordStore ars_rs, int id) {
		try {
		// The record data is fetched only to test the id. The method returns 1 if the fetch
		// succeeds and 0 on any exception, such as a deleted id.
		ars_rs.getRecord(id);
		return 1;
		} catch (Exception exception) {
		return 0;
		}
	}
}
