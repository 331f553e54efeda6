/*
 * Drives the running game through its menu, board, records store and sound setting, using
 * Partida's key helpers and direct writes to the canvas's fields. One canvas and one in-memory
 * store serve every test in the JVM, so the @Before hook first brings whatever phase the last test
 * left back to the menu. Boards are then built with tablero and poner, and jugar switches to play.
 * The active piece stays still until tiempoviejo is set to 0. Tests that expect blocks to vanish
 * preset tiempo2 first.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class MultrixTest extends Partida {

	@Before
	public void menu() {
		alMenu();
	}

	@Test
	public void menuMovesOverItsEntriesStopsAtBothEndsAndFireChooses() {
		// Starts on the top entry, height 10, so UP must leave it there; waiting for up to clear
		// proves the key was handled.
		s.posicion_indicador2 = 10;
		pulsar(Canvas.UP);
		esperar(() -> s.up == 0);
		assertEquals(10, s.posicion_indicador2);
		// Each DOWN moves the indicator 15 down, through the heights 25 to 85 listed for elegir.
		for (int t = 25; t <= 85; t += 15) {
			final int siguiente = t;
			pulsar(Canvas.DOWN);
			esperar(() -> s.posicion_indicador2 == siguiente);
		}
		// At EXIT, 85, DOWN is refused, and a later UP returns to RECORDS at 70, which FIRE opens
		// as phase 64.
		pulsar(Canvas.DOWN);
		esperar(() -> s.down == 0);
		assertEquals(85, s.posicion_indicador2);
		pulsar(Canvas.UP);
		esperar(() -> s.posicion_indicador2 == 70);
		pulsar(Canvas.FIRE);
		esperar(() -> s.fase == 64);
	}

	@Test
	public void playDropsMovesTurnsAndFastDropsThePiece() {
		// No landed blocks, so poner puts nothing in matriz: piece type 2 is blocks 1 and 2,
		// stacked in column 4 at rows 3 and 2.
		tablero(1, 2);
		poner(1, 3, 4, 1);
		poner(2, 2, 4, 2);
		jugar();
		s.tiempoviejo = 0;
		// After one step block 1 stays at row 4 for 100 ms, because tablero's huge dificultad
		// holds back the next step.
		esperar(() -> s.bloque[1].fila == 4);
		dormir(100);
		assertEquals(4, s.bloque[1].fila);
		assertEquals(3, s.bloque[2].fila);
		pulsar(Canvas.LEFT);
		esperar(() -> s.bloque[1].colu == 3 && s.bloque[2].colu == 3);
		pulsar(Canvas.RIGHT);
		esperar(() -> s.bloque[1].colu == 4 && s.bloque[2].colu == 4);
		// Turning sets posicion 2 and swings block 2 from above block 1, (3,4), to its right,
		// (4,5).
		pulsar(Canvas.UP);
		esperar(() -> s.posicion == 2);
		assertEquals(4, s.bloque[2].fila);
		assertEquals(5, s.bloque[2].colu);
		// Holding DOWN drops the piece until block 3 is active. matriz then holds block numbers 1
		// and 2 at row 10, columns 4 and 5.
		apretar(Canvas.DOWN);
		esperar(() -> s.bloque_activo == 3);
		soltar(Canvas.DOWN);
		assertEquals(1, s.matriz[10][4]);
		assertEquals(2, s.matriz[10][5]);
		// A single press and release leaves the slow delay in force: block 3's row is the same 300
		// ms later.
		pulsar(Canvas.DOWN);
		dormir(100);
		int fila = s.bloque[3].fila;
		dormir(300);
		assertEquals(fila, s.bloque[3].fila);
		assertEquals(3, s.bloque_activo);
	}

	@Test
	public void aLandedPieceIsWrittenAndThePreviewBecomesActive() {
		// Block 1 already sits on row 10. tipofuturo 2 is the preview, and block 2's colour is
		// kept to check it survives the hand-over.
		tablero(1, 1);
		poner(1, 10, 3, 1);
		s.tipofuturo = 2;
		int color = s.bloque[2].color;
		jugar();
		s.tiempoviejo = 0;
		esperar(() -> s.bloque_activo == 2 && s.bloque[3].fila == 0);
		assertEquals(1, s.matriz[10][3]);
		assertEquals(2, s.tipo);
		assertEquals(color, s.bloque[2].color);
		assertEquals(1, s.bloque[2].fila);
	}

	@Test
	public void threeJoinedBlocksVanishScoreAndLetTheBlocksAboveFall() {
		// Blocks 1 to 3, colour 1, form an L at (10,1), (9,1), (10,2). Block 4, colour 2, rests on
		// it at (8,1). The colour 3 pair at (10,5), (10,6) is only two long. Block 7 is active.
		tablero(7, 1);
		poner(1, 10, 1, 1);
		poner(2, 9, 1, 1);
		poner(3, 10, 2, 1);
		poner(4, 8, 1, 2);
		poner(5, 10, 5, 3);
		poner(6, 10, 6, 3);
		poner(7, 0, 4, 4);
		s.tiempo2 = 50;
		jugar();
		// The three joined blocks score one point each, and block 4 drops from row 8 to (10,1).
		// The colour 3 pair stays put.
		esperar(() -> s.points == 3 && s.matriz[10][1] == 4);
		assertEquals(0, s.matriz[9][1]);
		assertEquals(0, s.matriz[8][1]);
		assertEquals(0, s.matriz[10][2]);
		assertEquals(-42, s.bloque[2].fila);
		assertEquals(10, s.bloque[4].fila);
		assertEquals(5, s.matriz[10][5]);
		assertEquals(6, s.matriz[10][6]);
	}

	@Test
	public void aSquareOfColourSixCountsItsFourBlocksTwice() {
		// A 2x2 square of colour 6 scores 8, not 4, after one principal call.
		tablero(5, 1);
		poner(1, 9, 1, 6);
		poner(2, 9, 2, 6);
		poner(3, 10, 1, 6);
		poner(4, 10, 2, 6);
		s.tiempo2 = 49;
		s.principal();
		assertEquals(8, s.points);
		assertEquals(0, s.matriz[10][2]);
	}

	@Test
	public void movesAndTurnsAreRefusedAtTheEdgesAndNextToABlock() {
		// Block 2 is active at (10,1), beside landed block 1 at (10,3). LEFT is refused at column
		// 1. RIGHT reaches 2, then is refused next to block 1, and is refused again at column 7.
		tablero(2, 1);
		poner(1, 10, 3, 1);
		poner(2, 10, 1, 2);
		s.left = 1;
		s.principal();
		assertEquals(1, s.bloque[2].colu);
		s.right = 1;
		s.principal();
		assertEquals(2, s.bloque[2].colu);
		s.right = 1;
		s.principal();
		assertEquals(2, s.bloque[2].colu);
		s.bloque[2].colu = 7;
		s.right = 1;
		s.principal();
		assertEquals(7, s.bloque[2].colu);

		// Turning piece type 2, blocks 2 and 3 at (9,6) and (8,6), is refused while block 1 fills
		// (9,7): posicion and block 3 are unchanged.
		tablero(2, 2);
		poner(1, 9, 7, 1);
		poner(2, 9, 6, 2);
		poner(3, 8, 6, 3);
		s.up = 1;
		s.principal();
		assertEquals(1, s.posicion);
		assertEquals(8, s.bloque[3].fila);
		assertEquals(6, s.bloque[3].colu);
	}

	@Test
	public void whenTheBlocksRunOutTheNextLevelStartsOnAnEmptyBoard() {
		// Block 85 is the active one, so landing it passes through phase 3 to level 2, background
		// 2, a delay cut from 500 to 450 and an empty board.
		tablero(85, 1);
		poner(85, 10, 1, 1);
		s.level = 1;
		s.fondo_activo = 1;
		s.dificultad = 500;
		jugar();
		s.tiempoviejo = 0;
		esperar(() -> s.fase == 3);
		esperar(() -> s.fase == 1);
		assertEquals(2, s.level);
		assertEquals(2, s.fondo_activo);
		assertEquals(450, s.dificultad);
		assertEquals(1, s.bloque_activo);
		assertEquals(0, s.matriz[10][1]);
	}

	@Test
	public void gameOverSavesTheScoreInTheTableAndStartsANewGame() throws Exception {
		// A score of 65 enters the eight-entry table between 70 and 60, and 20 drops off the end.
		guardar(90, 80, 70, 60, 50, 40, 30, 20);
		tablero(2, 1);
		// The piece lands at rows 1 and 2, near the top, which ends the game (phase 2). The game
		// restarts at level 1 with 0 points and a cleared board.
		poner(1, 2, 4, 3);
		poner(2, 1, 4, 5);
		s.points = 65;
		s.level = 4;
		jugar();
		s.tiempoviejo = 0;
		esperar(() -> s.fase == 2);
		esperar(() -> s.fase == 1);
		assertEquals(1, s.level);
		assertEquals(0, s.points);
		assertEquals(0, s.matriz[2][4]);
		int[] esperada = {90, 80, 70, 65, 60, 50, 40, 30};
		// recor holds the table at indexes 1 to 8, and record 1 of "datos" holds the same eight
		// ints in the same order.
		assertArrayEquals(esperada, Arrays.copyOfRange(s.recor, 1, 9));
		RecordStore rs = RecordStore.openRecordStore("datos", false);
		java.io.DataInputStream dis = new java.io.DataInputStream(new java.io.ByteArrayInputStream(rs.getRecord(1)));
		rs.closeRecordStore();
		for (int r : esperada) {
			assertEquals(r, dis.readInt());
		}
	}

	@Test
	public void recordsShowsTheStoredTableOrZerosWithNoStore() throws Exception {
		// With no store, RECORDS leaves all ten entries of recor at 0.
		borrarRecords();
		Arrays.fill(s.recor, 0);
		elegir(70);
		assertEquals(64, s.fase);
		assertArrayEquals(new int[10], s.recor);
		alMenu();
		guardar(8, 7, 6, 5, 4, 3, 2, 1);
		elegir(70);
		assertArrayEquals(new int[] {8, 7, 6, 5, 4, 3, 2, 1}, Arrays.copyOfRange(s.recor, 1, 9));
		pulsar(Canvas.FIRE);
		esperar(() -> s.fase == 59);
	}

	@Test
	public void theSoundEntryCyclesMusicOffAndTheExplosionSound() throws Exception {
		// A one-element array lets the anonymous listener set a flag the lambda can read.
		final boolean[] sonado = {false};
		s.player2.addPlayerListener(new PlayerListener() {
			public void playerUpdate(Player p, String evento, Object dato) {
				sonado[0] = true;
			}
		});
		// Sound starts at 2, with music playing. Each choice of entry 25 steps it: 2 to 0 stops
		// the music, 0 to 1, then 1 to 2 starts it again.
		assertEquals(2, s.sonidoon);
		elegir(25);
		esperar(() -> s.sonidoon == 0);
		assertNotEquals(Player.STARTED, s.player.getState());
		elegir(25);
		esperar(() -> s.sonidoon == 1);
		// Three colour 2 blocks in row 10 vanish while sound is 1, which must make player2 report
		// an event.
		tablero(4, 1);
		for (int p = 1; p <= 3; p++) {
			poner(p, 10, p, 2);
		}
		s.tiempo2 = 50;
		jugar();
		esperar(() -> sonado[0]);
		alMenu();
		elegir(25);
		esperar(() -> s.sonidoon == 2);
		assertEquals(Player.STARTED, s.player.getState());
	}

	@Test
	public void helpScrollsBetweenItsLimitsAndFireReturns() {
		elegir(40);
		assertEquals(60, s.fase);
		// Height 2 is the top: UP keeps it. DOWN steps by 10 (2 to -8), and from -125 it stops at
		// -130.
		s.altura_instrucciones = 2;
		pulsar(Canvas.UP);
		esperar(() -> s.up == 0);
		assertEquals(2, s.altura_instrucciones);
		pulsar(Canvas.DOWN);
		esperar(() -> s.altura_instrucciones == -8);
		s.altura_instrucciones = -125;
		pulsar(Canvas.DOWN);
		esperar(() -> s.down == 0);
		assertEquals(-130, s.altura_instrucciones);
		pulsar(Canvas.FIRE);
		esperar(() -> s.fase == 59);
	}

	@Test
	public void aboutShowsTheCreditsAndFireReturns() {
		elegir(55);
		assertEquals(61, s.fase);
		pulsar(Canvas.FIRE);
		esperar(() -> s.fase == 59);
	}

	@Test
	public void fireInAGameShowsTheMenuAndPlayResumesIt() {
		// FIRE during play shows the menu. PLAY resumes with the score, active block, its row and
		// the board unchanged.
		tablero(3, 1);
		poner(1, 10, 2, 1);
		poner(2, 10, 3, 2);
		poner(3, 5, 4, 3);
		s.points = 7;
		jugar();
		pulsar(Canvas.FIRE);
		esperar(() -> s.fase == 59);
		jugar();
		assertEquals(7, s.points);
		assertEquals(3, s.bloque_activo);
		assertEquals(5, s.bloque[3].fila);
		assertEquals(2, s.matriz[10][3]);
	}

	@Test
	public void eachNewLevelShortensTheDelayAsFromANewGame() {
		// Each reiniciar from level 0 and a delay of 500 is expected to give 450 down to 200 in
		// steps of 50, then 250 and 200 alternating, then 160.
		s.level = 0;
		s.dificultad = 500;
		int[] esperadas = {450, 400, 350, 300, 250, 200, 250, 200, 250, 200, 250, 200, 160, 160};
		for (int esperada : esperadas) {
			s.reiniciar();
			assertEquals(esperada, s.dificultad);
		}
	}
}
