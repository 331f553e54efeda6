/*
 * Checks that choosing EXIT from the menu ends the game's MIDlet, so the host makes some other
 * MIDlet current again.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class SalidaTest extends Partida {

	@Test
	public void exitEndsTheMidletAndTheHostGoesBackToItsLauncher() {
		alMenu();
		s.posicion_indicador2 = 85;
		teclado().keyPressed(s.getKeyCode(Canvas.FIRE));
		esperar(() -> {
			MIDlet actual = MIDletBridge.getCurrentMIDlet();
			return actual != null && actual != m;
		});
	}
}
