/*
 * Plays a tone through the media Manager, ignoring MediaException, and vibrates the display held
 * in FW.fw.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

class Lib_sb_media {

	//*****サウンド関連

	public static void tone(int TONE,int DUR,int VOL) {
		try{
			Manager.playTone(TONE, DUR, VOL);
		}
		catch(MediaException e){
		}
	}

	//****振動
	public static void vibration(int timeout) {
		FW.fw.display.vibrate(timeout);
	}

}
