/*
 * Runs the game as a MIDlet wrapped by VservManager ads. start shows a start ad and, once
 * VservManager.startMainApp is true, puts the SSCanvas on screen. constructorMainApp builds the
 * canvas and runs it on its own thread. PeticionSalir clears the canvas images and shows an end
 * ad.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class multrix extends UVserv implements CommandListener{

	public Display display;

	public SSCanvas screen;

	static Hashtable configHashTable=null;

	static MIDlet vservMidlet=null;

	static boolean isStartInstanceRunning = false;
	static boolean isEndInstanceRunning = false;

	public multrix(){

	}

	public void startMainApp() {
		display.setCurrent(screen);

	}
	public void pauseMainApp(){
	}

	public void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command command, Displayable displayable) {
	}
	public void PeticionSalir(){


		// Drops the canvas's image and player references before the end ad is shown.
		screen.bloque = null; 
		screen.fondo = null; 
		screen.fondoabajo = null; 
		screen.panel = null; 
		screen.player = null; 
		screen.player2 = null;
		destroyApp(false);
		vservMidlet = this;
		// After the first exit request sets this static flag, later requests return here, so only
		// one end-ad manager is built.
		if(isEndInstanceRunning){
			return;
		}

		isEndInstanceRunning = true;

		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure","false");
		configHashTable.put("zoneId","YOUR_ZONE_ID");//ZONE ID
		configHashTable.put("viewMandatory","true");

		configHashTable.put("staticAdResource","Your_Resource_Name.Extention");// RESOURCE NAME
		configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("staticAdPosition","0");

		configHashTable.put("staticAdTemplate","staticAd_end.txt");// NAME OF TEMPLATE FILE
		configHashTable.put("showAds","true");

		new VservManager(vservMidlet, configHashTable).showAtEnd();

	}
	public void pauseApp() {
		// Pause is ignored until the ad manager has started the main app.
		if (VservManager.startMainApp == false) {

			return;

		}
		pauseMainApp();


	}

	public void constructorMainApp(){

		display = Display.getDisplay(this);
		screen = new SSCanvas();
		// The canvas is its own Runnable, and midlet is assigned before start so its loop can
		// reach this MIDlet from the first step.
		Thread thread = new Thread(this.screen);
		screen.midlet=this;
		thread.start();

	}




	protected void start() {
		// Once the main app is running, a later start only shows the canvas again, with no new ad.
		if (VservManager.startMainApp == true) {
			startMainApp();
			return;
		}

		// The flag is never reset, so every call after the first returns here until startMainApp
		// becomes true.
		if(isStartInstanceRunning){
			return;
		}

		isStartInstanceRunning = true;


		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure","false");
		configHashTable.put("staticAdTemplate","staticAd_start.txt");// NAME OF TEMPLATE FILE
		configHashTable.put("zoneId","YOUR_ZONE_ID");//ZONE ID
		configHashTable.put("viewMandatory","true");
		configHashTable.put("staticAdPosition","0");

		configHashTable.put("staticAdResource","Your_Resource_Name.Extention");// RESOURCE NAME
		configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");

		configHashTable.put("showAds","true");
		new VservManager(this, configHashTable).showAtStart();

	}
}
