// Stand-in for the ad network SDK's VservManager, which no registry serves. It shows no ad:
// showAtStart lets the main app start at once, showAtEnd ends the MIDlet.

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public static boolean startMainApp = false;

	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		startMainApp = true;
		((UVserv) midlet).start();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
