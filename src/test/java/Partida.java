import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet the way the host does, once per test JVM, and drives its canvas with the
 * host's key events. The game thread runs all the time; boards are set up while the menu shows.
 */
public abstract class Partida {

	static multrix m;
	static SSCanvas s;

	@BeforeClass
	public static void arrancar() {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "multrix"});
		esperar(() -> SSCanvas.midlet != null && SSCanvas.midlet.screen != null
				&& Display.getDisplay(SSCanvas.midlet).getCurrent() == SSCanvas.midlet.screen);
		m = SSCanvas.midlet;
		s = m.screen;
	}

	static DisplayAccess teclado() {
		return MIDletBridge.getMIDletAccess(m).getDisplayAccess();
	}

	static void apretar(int accion) {
		teclado().keyPressed(s.getKeyCode(accion));
		atendido();
	}

	static void soltar(int accion) {
		teclado().keyReleased(s.getKeyCode(accion));
		atendido();
	}

	/** Waits until the host's event thread has handled the key events posted before. */
	static void atendido() {
		CountDownLatch hecho = new CountDownLatch(1);
		Display.getDisplay(m).callSerially(hecho::countDown);
		try {
			assertTrue("timed out", hecho.await(10, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static void pulsar(int accion) {
		apretar(accion);
		soltar(accion);
	}

	static void esperar(BooleanSupplier condicion) {
		long fin = System.currentTimeMillis() + 10000;
		while (!condicion.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < fin);
			dormir(5);
		}
	}

	static void dormir(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** FIRE from the intro, a game or a screen of the menu, until the menu shows. */
	static void alMenu() {
		esperar(() -> {
			if (s.fase != 59 && s.tecla5 == 0) {
				pulsar(Canvas.FIRE);
			}
			dormir(20);
			return s.fase == 59;
		});
	}

	/** Chooses the menu entry at height t (PLAY 10, sound 25, HELP 40, ABOUT 55, RECORDS 70, EXIT 85). */
	static void elegir(int t) {
		s.posicion_indicador2 = t;
		pulsar(Canvas.FIRE);
		esperar(() -> s.tecla5 == 0);
	}

	static void jugar() {
		elegir(10);
		esperar(() -> s.fase == 1);
	}

	/**
	 * An empty board where blocks below activo have landed and activo is the piece of the given
	 * type. It does not fall until tiempoviejo is set back.
	 */
	static void tablero(int activo, int tipo) {
		for (int i = 1; i <= s.bloques_totales; i++) {
			s.bloque[i].fila = -2;
			s.bloque[i].colu = 4;
		}
		for (int[] fila : s.matriz) {
			Arrays.fill(fila, 0);
		}
		for (int[] fila : s.matriz2) {
			Arrays.fill(fila, 0);
		}
		s.bloque_activo = activo;
		s.bloques_caidos = activo - 1;
		s.tipo = tipo;
		s.tipofuturo = 1;
		s.posicion = 1;
		s.dificultad = 100000;
		s.tiempoviejo = System.currentTimeMillis();
		s.tiempo2 = 0;
		s.tembleque = 0;
		s.points = 0;
	}

	/** Puts block p at fila, colu with a colour; a landed block also goes into matriz. */
	static void poner(int p, int fila, int colu, int color) {
		s.bloque[p].fila = fila;
		s.bloque[p].colu = colu;
		s.bloque[p].color = color;
		if (p < s.bloque_activo) {
			s.matriz[fila][colu] = p;
		}
	}

	/** Writes a records table into the store "datos" as its one record. */
	static void guardar(int... tabla) throws Exception {
		borrarRecords();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		for (int r : tabla) {
			dos.writeInt(r);
		}
		RecordStore rs = RecordStore.openRecordStore("datos", true);
		rs.addRecord(baos.toByteArray(), 0, baos.size());
		rs.closeRecordStore();
	}

	static void borrarRecords() {
		try {
			RecordStore.deleteRecordStore("datos");
		} catch (Exception e) {
		}
	}
}
