// Stand-in for the ad network SDK's UVserv, which no registry serves: the abstract MIDlet that
// multrix extends. It shows no ad; it only hands the host's calls on to multrix's hooks.

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class UVserv extends MIDlet {

	private boolean constructed = false;

	protected void startApp() throws MIDletStateChangeException {
		if (!constructed) {
			constructed = true;
			constructorMainApp();
		}
		start();
	}

	protected abstract void start();

	public abstract void constructorMainApp();

	public abstract void startMainApp() throws MIDletStateChangeException;

	public abstract void pauseMainApp();
}
