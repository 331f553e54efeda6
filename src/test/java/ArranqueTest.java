/*
 * Checks the state the launch in Partida leaves. The canvas is the current screen, in the intro
 * phase, with its music started. FIRE then moves it to the menu phase, 59.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.junit.Test;

public class ArranqueTest extends Partida {

	@Test
	public void startShowsTheIntroWithMusicAndFireOpensTheMenu() {
		assertSame(s, Display.getDisplay(m).getCurrent());
		assertEquals(58, s.fase);
		assertEquals(Player.STARTED, s.player.getState());
		pulsar(Canvas.FIRE);
		esperar(() -> s.fase == 59);
	}
}
