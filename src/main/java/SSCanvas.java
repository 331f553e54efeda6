/*
 * Runs a falling-block colour-matching game on a full-screen MIDP canvas. run loops forever: in
 * phases 0 and 1 it advances the game, and on every pass it repaints. principal handles the input
 * flags set by keyPressed, the timed fall and rotation of single blocks or pairs, locking through
 * cambio, the group search done by the comprobar_* helpers, clearing, gravity and screen shake.
 * reiniciar prepares each new level. paint draws the current phase and also drives the menu, help,
 * about, records, game-over and level-complete screens, changing fase itself. High scores are kept
 * in recor[1..8] and are saved to and loaded from an RMS record store by escribir and leer.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Input reaches the game as 0/1 flags set by keyPressed and cleared by whichever phase consumes
 * them, so game logic reads keys only once per pass of run.
 */
public class SSCanvas extends Canvas implements Runnable
{



public int borra1 = 0;
public int borra2 = 0;
static multrix midlet;



/**
 * Read once when the field is initialised; the constructor reads them again after switching to
 * full-screen mode, which can change the canvas size. paint fills this area white each frame.
 */
public int gh=getHeight();
public int gw=getWidth();


	/**
	 * Set to 1 by keyPressed; principal clears left, right and up after every frame, so each press
	 * moves or rotates the piece only once.
	 */
	public int left;
	public int right;
	public int up;

	/**
	 * down is cleared only by cambio and by the menu. down2 stays 1 until the key is released or
	 * the piece locks, and while it is 1 principal makes each fall step come sooner.
	 */
	public int down;
	public int down2;

        /**
         * Set by FIRE or by any key that has no game action; each screen that reads it resets it
         * to 0.
         */
        public int tecla5 = 0;


/**
 * Frames counted in the current second and the count kept for the previous second. tiempoviejo
 * marks the last fall step and tiempoviejo2 the start of the counting second.
 */
int cuantos_frames = 0;
int cuantos_frames_viejo = 0;
long tiempo = 0;
long tiempoviejo = System.currentTimeMillis();
long tiempoviejo2 = System.currentTimeMillis();



/**
 * Each level uses bloques_totales blocks; index 0 of bloque is never used. bloque_activo is the
 * index of the falling piece's first block, tipo its size (1 single, 2 pair), tipofuturo the size
 * of the preview piece stored at bloque_activo+tipo, and posicion the pair's rotation from 1 to 4.
 * At level start block 1 falls and block 2 is the preview.
 */
public int bloques_totales = 90;
public int bloque_activo = 1;
public int bloque_activo_viejo = 1;
public int tipo = 1;
public int tipofuturo = 1;
public int posicion = 1;


public Sprit bloque[] = new Sprit [bloques_totales+1];


public int num_filas = 10;
public int num_columnas = 7;
/**
 * Rows 1..num_filas and columns 1..num_columnas are the board. Index 0 and the last index of each
 * dimension stay 0, so an edge neighbour read (row 11 below the bottom row, column 0 left of
 * column 1) finds an empty cell instead of leaving the array. Each board cell holds the index of
 * the block on it, or 0 when empty.
 * Only a pair that ends the game can leave a block in row 0, and reiniciar clears that row too.
 */
public int matriz[][] = new int [num_filas+2][num_columnas+2];
/**
 * Marks with 1 the cells joined to the group being searched. It must be all zero before each
 * search starts; the clear path and the no-match path in principal restore that.
 */
public int matriz2[][] = new int [num_filas+2][num_columnas+2];

/**
 * Set to 1 when a search clears a group in this frame; principal then runs gravity and the shake,
 * and resets it before the frame ends.
 */
public int explosion = 0;


/**
 * Cell size in pixels. A block's screen coordinate is its cell index times 17, minus 8.
 */
public int anchopieza = 17;
public Sprit fondo = new Sprit(1);
public Sprit fondoabajo = new Sprit(1);
public Sprit panel = new Sprit(1);

public int points = 0;
/**
 * Frames left in the shake after a clear. Values 6 to 4 move blocks up one pixel per frame, values
 * 3 to 1 move them back down, and grid positions are recomputed only at 0.
 */
public int tembleque = 0;


public int level = 1;




	public int ii = 0;
	public int jj = 0;
	public int num_iguales;
        public int num_iguales1;
        public int num_iguales2;
        /**
         * Countdown started at 50 when a piece locks; a group search runs on the frames where it
         * is 48, 36, 24 and 12.
         */
        public int tiempo2 = 0;
        /**
         * Current screen: 58 intro, 59 menu, 60 help, 61 about, 64 records, 1 play, 2 game over, 3
         * level done, 0 set up the next level. The game starts on the intro.
         */
        public int fase = 58;
	/**
	 * The screen that the help page returns to.
	 */
	public int fasevieja = 59;
	public long tiempo_mensaje = 0;

        public int fondo_activo = 1;


        public int posicion_indicador = 55;
	/**
	 * Y of the selected menu line: one of 10, 25, 40, 55, 70 or 85.
	 */
	public int posicion_indicador2 = 10;
	public int idioma = 1;
	/**
	 * 0 means no audio, 1 means only the clear sound, 2 means only the music. It starts at 2
	 * because the constructor starts the music.
	 */
	public int sonidoon = 2;
 	/**
 	 * Once EXIT in the menu sets it, principal calls midlet.PeticionSalir on every frame of play.
 	 */
 	public int pedirsalir = 0;

	/**
	 * Y of the first help line. It is clamped to -130..2, so the text scrolls up but never moves
	 * below its starting point.
	 */
	public int altura_instrucciones = 2;


        /**
         * Milliseconds between fall steps. reiniciar lowers it per level, and game over sets it
         * back to 500.
         */
        public int dificultad = 500;


  /**
   * Opened and closed within escribir and leer. The store named BD holds a single record of eight
   * ints.
   */
  RecordStore rs = null;
  static final String BD = "datos";

public int record1;

	  /**
	   * High scores in positions 1..8, best first; indices 0 and 9 are not used.
	   */
	  public int recor[] = new int [10];



        /**
         * Colour drawn on the first move key of a piece and reused for the first block of the next
         * preview; cambio sets it back to 0.
         */
        public int numero_aleatorio = 0;
	/**
	 * Number of locked blocks, which are exactly indices 1..bloques_caidos; gravity after a clear
	 * walks only these.
	 */
	public int bloques_caidos = 0;


        /**
         * player loops the MIDI music and player2 plays the clear sound. Either stays null if
         * creating it failed, and every later start or stop is inside a try.
         */
        public Player player;
        public Player player2;






/**
 * Builds all sprites and audio. Play first begins from the menu's PLAY with the field values level
 * 1 and dificultad 500, without passing through reiniciar.
 */
public SSCanvas()
{

 setFullScreenMode(true);

gh=getHeight();
gw=getWidth();




    //creo todos los bloques
      for (int bucle = 1; bucle <= bloques_totales; bucle++) {
      bloque[bucle] = new Sprit(1);
      }

      //les pongo un color a cada bloque y los pongo fuera de la pantalla
       for (int bucle = 1; bucle <= bloques_totales; bucle++) {

	// Colours set here stay on a block until cambio recolours it as a preview block; reiniciar
	// does not recolour.
	int aleatorio = rand(1,7);

	bloque[bucle].color = aleatorio;

	//cargo la imagen según el color de cada bloque
 	if (aleatorio == 1) {
       bloque[bucle].addFrame(1, "/bloque1.png");
	}
       if (aleatorio == 2) {
       bloque[bucle].addFrame(1, "/bloque2.png");
	}
       if (aleatorio == 3) {
       bloque[bucle].addFrame(1, "/bloque3.png");
	}
       if (aleatorio == 4) {
       bloque[bucle].addFrame(1, "/bloque4.png");
	}
       if (aleatorio == 5) {
       bloque[bucle].addFrame(1, "/bloque5.png");
	}
       if (aleatorio == 6) {
       bloque[bucle].addFrame(1, "/bloque6.png");
	}
       if (aleatorio == 7) {
       bloque[bucle].addFrame(1, "/bloque7.png");
	}
       // Off-screen start: fila -2 needs three fall steps (-2, -1, 0, 1) to reach the top row.
       // Pieces spawn in column 4 because a block's colu changes only while it is active.
       bloque[bucle].x = -20;
       bloque[bucle].fila = -2;
       bloque[bucle].colu = 4;



       }



	//pongo a cero la matriz
    for (int a = 1; a <= num_filas; a++) {
      for (int b = 1; b <= num_columnas; b++) {
      matriz[a][b] = 0;
      matriz2[a][b] = 0;
  }
  }






 //ponemos los records a cero

for (int i=1; i <= 8; i++) {
recor[i] = 0;
}

       // Intro picture. The menu later loads another image into the same sprite, and PLAY or
       // reiniciar load a level background.
       fondo.addFrame(1,"/intro.png");

	fondo.x = 88;
	fondo.y = 88;

       fondoabajo.addFrame(1,"/fondoabajo.png");

	fondoabajo.x = 88;
	fondoabajo.y =192;


      panel.addFrame(1,"/panel.png");

	panel.x = 88;
	panel.y =88;


           try {

            //se mete la melodía en la variable player
            player = Manager.createPlayer(
            getClass().getResourceAsStream("/cancion.mid"), "audio/midi");

            // A loop count of -1 repeats the MIDI indefinitely; starting it here matches sonidoon
            // 2.
            player.setLoopCount(-1);
            player.start();

          }
          catch (Exception e) {
           //si se produjo un error, se crea un aviso
           (new Alert("Error",
			 "No se pudo reproducir el sonido.",
			 null, AlertType.ERROR)).setTimeout(Alert.FOREVER);
                               	}


                try {

			// Created but not started here; principal starts it on each clear when sonidoon is 1.
			player2 = Manager.createPlayer(
			getClass().getResourceAsStream("/sonido.wav"), "audio/x-wav");

                } catch (Exception e) {

                        (new Alert("Error",
			"No se pudo reproducir el sonido.",
			null, AlertType.ERROR)).setTimeout(Alert.FOREVER);
                                       	}




}


   /**
    * Loops with no sleep. Each pass updates game state only in phases 0 and 1; then repaint
    * followed by serviceRepaints makes paint finish before the next pass. That way paint runs the
    * other phases at the loop's pace.
    */
   public void run()
      {


        for(;;)
      {
			      if (fase == 0) {

			      // reiniciar ends by setting fase 1, so play resumes on the next pass.
			      reiniciar();

			      }

			 if (fase == 1) {

			      principal();

		          }

		repaint();
		serviceRepaints();
      }
}











/**
 * Starts a new level. Both level done (fase 3) and game over (fase 2, which first sets level 0,
 * dificultad 500 and fondo_activo 6) arrive here through fase 0. Points carry over; only game over
 * clears them.
 */
void reiniciar() {



tiempoviejo = System.currentTimeMillis();

     bloque_activo = 1;
     bloque_activo_viejo = 1;
     tipo = 1;
     tipofuturo = 1;
     posicion = 1;

explosion = 0;

tembleque = 0;

// Starting from 500, the three tests give: level 2 450, 3 400, 4 350, 5 300, 6 250, 7 200. Levels
// 8 to 12 alternate 250 and 200: at 200 the first test sets 300 and the second drops it to 250.
// From level 13 on, dificultad is 160. After game over, level 0 with 500 becomes level 1 with 450.
level++;

if (dificultad <= 200 && level < 13) {
dificultad = 300;
}
if (dificultad > 200) {
dificultad = dificultad - 50;
}
if (level >= 13) {
dificultad = 160;
}


 ii = 0;
 jj = 0;
 num_iguales = 0;
 tiempo2 = 0;


   //coloco todos los bloques fuera de la pantalla
      for (int bucle = 1; bucle <= bloques_totales; bucle++) {
       // Resetting fila to -2 and colu to 4 makes block 1 spawn exactly as the first piece did at
       // game start.
       bloque[bucle].x = -20;
       bloque[bucle].fila = -2;
       bloque[bucle].colu = 4;

       }



 //matriz a cero
       for (int a = 0; a <= num_filas; a++) {
                     for (int b = 1; b <= num_columnas; b++) {
                matriz[a][b] = 0;
                     matriz2[a][b] = 0;

        }
	}


        //cambia de escenario
	if (fondo_activo == 6) {
       fondo.addFrame(1,"/montan.png");
       fondo_activo = 1;
	}

	else if (fondo_activo == 1) {
        fondo.addFrame(1, "/espacio.png");
	 fondo_activo = 2;
	}

	else if (fondo_activo == 2) {
        fondo.addFrame(1, "/estrellas.png");
	 fondo_activo = 3;
	}

	else if (fondo_activo == 3) {
        fondo.addFrame(1, "/new.png");
	 fondo_activo = 4;
	}

	else if (fondo_activo == 4) {
        fondo.addFrame(1, "/desierto.png");
	 fondo_activo = 5;
	}
	else if (fondo_activo == 5) {
        fondo.addFrame(1, "/mar.png");
	 fondo_activo = 6;
	}


// Must come last, so principal runs only once the board and counters are reset.
fase = 1;   //cambio de fase



}








	/**
	 * One frame of play: apply the move and rotation flags, apply any fall step that is due, run
	 * the periodic group search and its effects, update the shake and screen positions, then check
	 * for level end and the menu key. The hay_* tests read only matriz, and the active piece is
	 * not in matriz, so it never blocks its own moves.
	 */
	void principal() {

           // Repeats on every frame while pedirsalir is 1.
           if (pedirsalir == 1) {
	   midlet.PeticionSalir();
	   }


		//muevo las piezas a derecha o izquierda
		//tipo 1
		//la pieza sigue cayendo y no la muevo si est· en el borde o se topa con otra pieza
		if (tipo == 1) {
		// Left is allowed only outside column 1 with the cell to the left free. The hay_* helpers
		// report free for a block above the board (fila <= 0), so such a block can still slide
		// sideways.
		if (left == 1 && bloque[bloque_activo].colu >1 && hay_izquierda(bloque_activo) == 0) {
		bloque[bloque_activo].colu--;
		           }
		if (right == 1 && bloque[bloque_activo].colu < num_columnas && hay_derecha(bloque_activo) == 0) {
		bloque[bloque_activo].colu++;
		           }

		}




        //muevo las piezas a derecha o izquierda
        //tipo 2
		if (tipo == 2) {

		//izquierda no se puede mover si est· en el borde o se topa con otra pieza
		if (left == 1 && bloque[bloque_activo].colu >1 && hay_izquierda(bloque_activo) == 0) {
		// Both blocks of a pair must be able to move, otherwise neither moves, so the pair keeps
		// its shape.
		if (bloque[bloque_activo+1].colu >1 && hay_izquierda(bloque_activo+1) == 0) {
		bloque[bloque_activo].colu--;
		bloque[bloque_activo+1].colu--;
		}
		}
		//derecha no se puede mover si est· en el borde o se topa con otra pieza
		if (right == 1 && bloque[bloque_activo].colu < num_columnas && hay_derecha(bloque_activo) == 0) {
		if (bloque[bloque_activo+1].colu < num_columnas && hay_derecha(bloque_activo+1) == 0) {
		bloque[bloque_activo].colu++;
		bloque[bloque_activo+1].colu++;
		}
		}

		//mover pieza al tocar arriba, antes se comprueba la posicion existente
		if (up == 1) {
		// Rotation moves only the second block around the first, clockwise on screen: posicion 1
		// above, 2 right, 3 below, 4 left, one row and one column per step. Each test checks the
		// target cell beside the first block; for example, 1 to 2 needs the cell right of the
		// first block to be free and not past the last column.
		if (posicion == 1) {
		if (bloque[bloque_activo+1].colu < num_columnas && hay_derecha(bloque_activo) == 0) {
		posicion = 2;
		bloque[bloque_activo+1].fila++;
		bloque[bloque_activo+1].colu++;
		      	       }
		}
		else if (posicion == 2) {
		if (bloque[bloque_activo+1].fila < num_filas && hay_debajo(bloque_activo) == 0) {
		posicion = 3;
		bloque[bloque_activo+1].fila++;
		bloque[bloque_activo+1].colu--;

		      	       }
		}
		else if (posicion == 3) {
		if (bloque[bloque_activo+1].colu > 1 && hay_izquierda(bloque_activo) == 0) {
		posicion = 4;
		bloque[bloque_activo+1].fila--;
		bloque[bloque_activo+1].colu--;
		      	       }
		}
		else if (posicion == 4) {
		// Returning to "above" needs only the cell above the first block. For a block in row 1
		// that cell is in padding row 0.
		if (hay_encima(bloque_activo) == 0) {
		posicion = 1;
		bloque[bloque_activo+1].fila--;
		bloque[bloque_activo+1].colu++;
		      	       }
		}
		}


		}



//al pulsar 8, cae m·s deprisa
		if (down2 == 1) {
		// Moving the last-step time back 450 ms per frame while 8 is held makes the fall test
		// below true within at most two frames when dificultad is 500.
		tiempoviejo = tiempoviejo - 450;
		}



//si hubo cambio de direccion genero el aleatorio para proxima pieza
        if (left == 1 || right == 1 || down == 1 || up == 1) {
		// Only the first move of a piece draws the colour; later keys keep it.
		if (numero_aleatorio == 0) {
		numero_aleatorio = rand(1,7);
		}
		}






		//resetear movimientos
		left = 0;
		right = 0;
		up = 0;




          	// A fall step happens once more than dificultad ms have passed since the previous one.
          	if(System.currentTimeMillis() > tiempoviejo + dificultad)
		{

		tiempoviejo = System.currentTimeMillis();




		//tipo 1
		if (tipo == 1) {
		// A block in the bottom row, or with an occupied cell below, locks via cambio instead of
		// falling.
		if (bloque[bloque_activo].fila < num_filas && hay_debajo(bloque_activo) == 0) {
		bloque[bloque_activo].fila++;
		}
		else {
		cambio();
		}
		}




 		//tipo 2
		if (tipo == 2) {

          	int cambio_hecho = 0;

		//si la pieza 2 se puede bajar, intentamos bajar la 1
		//si podemos bajar la pieza 1, la bajamos
		//sino, hito y cambio
		if (bloque[bloque_activo+1].fila < num_filas && hay_debajo(bloque_activo+1) == 0) {
		if (bloque[bloque_activo].fila < num_filas && hay_debajo(bloque_activo) == 0) {
		bloque[bloque_activo].fila++;
		}
		else {
		cambio();
		cambio_hecho = 1;
		}
		}

		//si la pieza 1 se ha quedado preparada para caer y aun no se ha hecho el cambio, bajamos la 2
		if (cambio_hecho == 0) {
			// Reached when both blocks could fall (the first has already moved), or when the
			// second was blocked; in that case this test fails again and the pair locks.
			if (bloque[bloque_activo+1].fila < num_filas && hay_debajo(bloque_activo+1) == 0) {
			bloque[bloque_activo+1].fila++;
			}
			else {
			cambio();
			}
		  	 }

         	}  //final tipo 2


		}    //final tiempo control caida




//cuenta atrás para buscar bloques iguales
if (tiempo2 > 0) {
tiempo2--;
}


//cada x frames se busca si hay bloques iguales
if (tiempo2 > 0 && tiempo2 % 12 == 0) {

//recorro el tablero buscando grupos del mismo color
for (int a = 1; a <= num_filas; a++) {
for (int b = 1; b <= num_columnas; b++) {

 // ii and jj name the origin cell whose colour the comprobar_* helpers compare against;
 // num_iguales counts matches other than the origin.
 num_iguales = 0;
  ii = a;
  jj = b;


//si hay pieza seguimos
       if (matriz[a][b] > 0) {
       // Marking the origin first keeps the helpers from counting it again.
       matriz2[a][b] = 1;


		//busco a la derecha
		 if (b < num_columnas && matriz[a][b+1] > 0) {
                 comprobar_der (a, b+1);
		           		         }

		//busco a la izquierda
		if (b > 1 && matriz[a][b-1] > 0) {
                 comprobar_izq (a, b-1);
				}

		//busco arriba
		if (a > 1 && matriz[a-1][b] > 0) {
                 comprobar_up (a-1, b);
				}

		//busco abajo
		if (a < num_filas && matriz[a+1][b] > 0 && matriz2[a+1][b] == 0){
                 comprobar_down (a+1, b);
				}


		// Two matches plus the origin make a group of three or more. Example: three colour-2
		// blocks give num_iguales 2 and 3 points; three colour-6 blocks give 6 points.
		if (num_iguales >= 2) {


			//hay explosion
			explosion = 1;


                        //puntuaje
			points = points+num_iguales+1;

			//el color 6 cuenta doble
			if (bloque[matriz[a][b]].color == 6) {
			points = points+num_iguales+1;
			}




		//quito del tablero las piezas marcadas
		for (int a1 = 1; a1 <= num_filas; a1++) {
		for (int b1 = 1; b1 <= num_columnas; b1++) {

                if (matriz2[a1][b1] > 0) {


                //saco la pieza fuera de pantalla
		bloque[matriz[a1][b1]].fila = -42;

                matriz2[a1][b1] = 0;
                matriz[a1][b1] = 0;

	                                       }
         }
         }


		}
                //si no hubo explosion pongo a cero la matriz2
		else {
    		// Unmatched marks are cleared so the next origin cell starts with an empty matriz2.
    		for (int a1 = 1; a1 <= num_filas; a1++) {
		for (int b1 = 1; b1 <= num_columnas; b1++) {
		matriz2[a1][b1] = 0;
		}
		}
		     }




		}    //final hay piezas

	       }
	}









}


if (explosion == 1) {


tembleque = 6;

                   if (sonidoon == 1) {
		   try {
		    // The sound plays only in mode 1; start errors are ignored.
		    player2.start();
		   }
		   catch (Exception e) {
		   }
		  	}


//por si cruje varias
for (int rep = 1; rep <= 3; rep++) {

//tras la explosion, las piezas caen a los huecos

for (int p = 1; p <= bloques_caidos; p++) {

// Blocks are visited in index order, not by row, so a block whose support falls later in the same
// pass can stop early; the pass is repeated three times to let such blocks settle. Blocks in row 1
// and removed blocks are skipped.
if (bloque[p].fila > 1) {
	//si hay hueco debajo bajo
	while (hay_debajo(p) == 0 && bloque[p].fila < num_filas) {
	// Moving one row at a time keeps matriz in step with fila, so hay_debajo sees blocks that have
	// already fallen.
	matriz[bloque[p].fila][bloque[p].colu] = 0;
	bloque[p].fila++;
	matriz[bloque[p].fila][bloque[p].colu] = p;

	}
}
}
}


}

explosion = 0;


// During the shake only y changes, for blocks 1..bloque_activo. Three frames up and three down
// leave a net movement of zero.
if (tembleque > 0 && tembleque <=3) {
for (int tem = 1; tem <=bloque_activo; tem++) {
bloque[tem].y++;
}
}
if (tembleque > 3 ) {
for (int tem = 1; tem <=bloque_activo; tem++) {
bloque[tem].y--;
}
}
if (tembleque > 0) {
tembleque--;
}
// Grid positions are applied only when no shake is running, for blocks from 1 to the end of the
// active piece. Example: colu 4, fila 1 gives x 4*17-8=60 and y 17-8=9. paint places the preview
// blocks.
if (tembleque == 0) {

	//situo las piezas en pantalla
	for (int a = 1; a < bloque_activo + tipo; a++){
	bloque[a].x = (bloque[a].colu * anchopieza)- (anchopieza / 2);
	bloque[a].y = (bloque[a].fila * anchopieza)- (anchopieza / 2);
	}
}


cuantos_frames++;
//frames por segundo
if(System.currentTimeMillis() > tiempoviejo2 + 1000)
{
tiempoviejo2 = System.currentTimeMillis();


cuantos_frames_viejo = cuantos_frames;
cuantos_frames = 0;

 }




//se acabaron los bloques: nivel superado
 if (bloques_totales - bloque_activo <= 4) {

 fase = 3;
 tiempo_mensaje=System.currentTimeMillis();
 }


	// The select key during play opens the menu; the board is kept, so PLAY resumes the same game.
	if (tecla5 == 1) {
         fase = 59;

                  tecla5 = 0;
         fondo.addFrame(1,"/fondo.png");

	fondo.x = 88;
	fondo.y = 88;
		  }


	}     //final principal












    /**
     * Locks the active piece into matriz and ends the game if a locked block is in row 1. Then it
     * makes the preview the active piece, picks the size and colours of the next preview, and
     * places the new piece above the board.
     */
    void cambio() {


      if (tipo == 1) {
          matriz[bloque[bloque_activo].fila][bloque[bloque_activo].colu] = bloque_activo;


      //si se superan las casillas fuera del tablero, boom
      if (bloque[bloque_activo].fila == 1) {
      // A block locking in row 1 means the stack reached the top; fase 2 shows GAME OVER, timed
      // from tiempo_mensaje.
      fase = 2;
      tiempo_mensaje=System.currentTimeMillis();
      }

		}
      if (tipo == 2) {
          matriz[bloque[bloque_activo].fila][bloque[bloque_activo].colu] = bloque_activo;
          matriz[bloque[bloque_activo+1].fila][bloque[bloque_activo+1].colu] = bloque_activo+1;


      //si se superan las casillas fuera del tablero, boom
      if (bloque[bloque_activo].fila == 1) {
      fase = 2;
      tiempo_mensaje=System.currentTimeMillis();
      }
      if (bloque[bloque_activo+1].fila == 1) {
      fase = 2;
      tiempo_mensaje=System.currentTimeMillis();
      }



		}


      if (tipo == 1) {
          bloque_activo++;
		}
      if (tipo == 2) {
          bloque_activo = bloque_activo + 2;
		}


      // Pieces use consecutive indices, so blocks 1..bloques_caidos are exactly the locked ones.
      bloques_caidos = bloque_activo - 1;


      //renuevo variables de control del movimiento
      down2 = 0;
      down = 0;


      //reinicio la posicion de giro
      posicion = 1;

      //activo la busqueda de bloques iguales
      tiempo2 = 50;



      //tipo nuevo
      tipo = tipofuturo;
 
      // A single block one time in four, a pair otherwise, since rand(1,4) returns 1..4.
      int aleatorio = rand(1,4);
      if (aleatorio == 1) {
      tipofuturo = 1;
      }
      else {
      tipofuturo = 2;
      }


      // Colours the new preview blocks, which start right after the new active piece. Example:
      // with bloque_activo 5 and tipo 2, tipofuturo 2 colours blocks 7 and 8.
      for (int a =bloque_activo+tipo; a < bloque_activo+tipo+tipofuturo; a++){

      		if (a == bloque_activo+tipo) {

      		//obtengo el numero aleatorio mirando el número que me salió en el movimiento
      		//anterior, si se mueve izquierda, derecha, arriba o abajo, sino lo genero
      		 if (numero_aleatorio > 0) {
      		// Only the first preview block may reuse the colour drawn during the last move.
      		aleatorio = numero_aleatorio;

					     }
		         else {
                         aleatorio = rand(1,7);
                             }
			        }
			     else {
                        aleatorio = rand(1,7);
		                  }



		bloque[a].color = aleatorio;

		if (aleatorio == 1) {
       bloque[a].addFrame(1, "/bloque1.png");
		}
       if (aleatorio == 2) {
       bloque[a].addFrame(1, "/bloque2.png");
		}
       if (aleatorio == 3) {
       bloque[a].addFrame(1, "/bloque3.png");
		}
       if (aleatorio == 4) {
       bloque[a].addFrame(1, "/bloque4.png");
		}
       if (aleatorio == 5) {
       bloque[a].addFrame(1, "/bloque5.png");
		}
       if (aleatorio == 6) {
       bloque[a].addFrame(1, "/bloque6.png");
		}
       if (aleatorio == 7) {
       bloque[a].addFrame(1, "/bloque7.png");
		}

}

//ya iniciada la siguiente pieza, borramos el número aleatorio guardado
numero_aleatorio = 0;



      // The new piece starts above the board; a pair's second block is one row higher, matching
      // posicion 1.
      if (tipo == 1) {
          bloque[bloque_activo].fila = 0;
		}
      if (tipo == 2) {
          bloque[bloque_activo].fila = 0;
          bloque[bloque_activo+1].fila = -1;
		}





                                                        	}




    /**
     * Returns 1 if the cell below is occupied. For fila 10 it reads padding row 11, which is
     * always empty; a block above the board (fila <= 0) always gets 0.
     */
    int hay_debajo(int pieza)
    {
    int hay = 0;
    if (bloque[pieza].fila > 0 && bloque[pieza].fila <= num_filas) {
    if (matriz[bloque[pieza].fila + 1][bloque[pieza].colu] > 0) {
    hay = 1;
    	}
             }
    return hay;
    }


    /**
     * For fila 1 this reads row 0.
     */
    int hay_encima(int pieza)
    {
    int hay = 0;
    if (bloque[pieza].fila > 0) {
    if (matriz[bloque[pieza].fila - 1][bloque[pieza].colu] > 0) {
    hay = 1;
    	}
             }
    return hay;
    }




    /**
     * Columns 0 and num_columnas+1 are padding, so the edge columns read as free; callers check
     * colu against the edges themselves.
     */
    int hay_izquierda(int pieza)
    {
    int hay = 0;
    if (bloque[pieza].fila > 0) {
    if (matriz[bloque[pieza].fila][bloque[pieza].colu - 1] > 0) {
    hay = 1;
    	}
             }
    return hay;
    }




    int hay_derecha(int pieza)
    {
    int hay = 0;
    if (bloque[pieza].fila > 0) {
    if (matriz[bloque[pieza].fila][bloque[pieza].colu + 1] > 0) {
    hay = 1;
    	}
             }
    return hay;
    }








/**
 * Only releasing DOWN matters: it stops the faster fall. The other flags are one-shot and are
 * cleared by their consumers.
 */
public void keyReleased(int keyCode)
{
switch(getGameAction(keyCode))
{

case DOWN:

down2 = 0;



break;

}
}

/**
 * getGameAction returns 0 for a key with no game action; such a key acts like FIRE here.
 */
public void keyPressed(int keyCode)
{
switch(getGameAction(keyCode))
{
//tecla sin accion de juego
case 0:
tecla5 = 1;
break;
case LEFT:
left = 1;
break;
case RIGHT:
right = 1;
break;

case UP:
up = 1;
break;
case DOWN:
down = 1;
down2 = 1;
break;
case FIRE:
tecla5 = 1;
break;

}
}


/**
 * Draws by phase. For every phase except play, it also reads and clears the input flags and
 * changes fase.
 */
public void paint(Graphics gc)
{

   gc.setColor(255,255,255);
   gc.fillRect(0, 0, gw, gh);

    fondoabajo.draw(gc);



if (fase == 1) {
gc.setFont (Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));


            panel.draw(gc);




      fondo.draw(gc);

        //dibujo piezas
        for (int a = 1; a < bloque_activo+tipo; a++)
	{
	// Blocks above the board are not drawn.
	if (bloque[a].fila > 0) {
	bloque[a].draw(gc);
	}
	}




      // Puts the preview at a fixed spot right of the board each frame, because principal never
      // positions preview blocks.
      bloque[bloque_activo+tipo].x = 135 ;
      bloque[bloque_activo+tipo].y = 44;
      bloque[bloque_activo+tipo].draw(gc);

         if (tipofuturo == 2) {

         bloque[bloque_activo+tipo+1].x = 152 ;
         bloque[bloque_activo+tipo+1].y = 44;
         bloque[bloque_activo+tipo+1].draw(gc);
         }



			       gc.setColor(200,200,255);

gc.drawString(" " + points, 150,  80, Graphics.HCENTER | Graphics.TOP);
// Blocks left in the level; this starts at 90-1-3 = 86.
gc.drawString(" " + (bloques_totales - bloque_activo-3), 150, 115, Graphics.HCENTER | Graphics.TOP);
gc.drawString(" " + level, 150, 153, Graphics.HCENTER | Graphics.TOP);

}




if (fase == 2) {

fondo.draw(gc);
panel.draw(gc);

      gc.setColor(0,0,0);
gc.fillRect(9, 29, 90, 21);
gc.setColor(68,126,188);
gc.fillRect(7, 27, 90, 21);
gc.setColor(0,0,0);
gc.drawString("GAME OVER ", 12, 32, Graphics.LEFT | Graphics.TOP);





// After two seconds of GAME OVER, stored scores are reloaded, the score is inserted, the table is
// saved, and fase 0 restarts the game through reiniciar.
if(System.currentTimeMillis() > tiempo_mensaje + 2000)
		{

leer();

for (int i=1;i <=8; i++) {


// Finds the first slot whose score is at most points; lower entries shift down one and the last
// one drops off, and i = 10 ends the loop. Example: 900, 500, 300, 0... with 400 points puts 400
// in slot 3 and moves 300 to slot 4. A tie places the new score above the equal one.
if (points >= recor[i]) {

for (int q=8; q > i;q--) {
recor[q] = recor[q-1];
}

if (i==2) {
level = 5;
}


recor[i] = points;
i = 10;

}
//if points


}//for i


escribir();

fase = 0;

     // reiniciar increments level, so play restarts at level 1 with dificultad 450.
     level = 0;

fondo_activo = 6;
dificultad = 500;
points = 0;



}
	}

if (fase == 3) {
fondo.draw(gc);
             panel.draw(gc);

      gc.setColor(0,0,0);
gc.fillRect(9, 29, 90, 21);
gc.setColor(68,126,188);
gc.fillRect(7, 27, 90, 21);
gc.setColor(0,0,0);
gc.drawString("WELL DONE ", 12, 32, Graphics.LEFT | Graphics.TOP);





// After two seconds, fase 0 makes reiniciar start the next level.
if(System.currentTimeMillis() > tiempo_mensaje + 2000)
		{




fase = 0;




}
	}

  if (fase == 58) {



    gc.setColor(255,255,0);

fondo.draw(gc);

      gc.setColor(0,0,0);
  gc.setFont (Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));




         // FIRE or an unmapped key opens the menu with its own background.
         if (tecla5 == 1) {
         fase = 59;
         fondo.addFrame(1,"/fondo.png");
		 }
		  tecla5 = 0;


}












   if (fase == 59) {



      gc.setColor(250,0,0);
    fondo.draw(gc);

int t1 = 10;
int t2 = 25;
int t3 = 40;
int t4 = 55;
int t5 = 70;
int t6 = 85;

 // up and down move the selection in 15-pixel steps between 10 and 85; the flags are cleared after
 // use.
 if (up == 1 && posicion_indicador2 > t1) {
 posicion_indicador2 = posicion_indicador2 - 15;
}


 if (down == 1 && posicion_indicador2 < t6) {
 posicion_indicador2 = posicion_indicador2 + 15;
 }

up = 0;
down = 0;


gc.setFont (Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

gc.setColor(255,255,0);
gc.setColor(0,128,255);



 int x0 = 30;


if(posicion_indicador2 == t1){
gc.setColor(255,0,0);
}
else{
  gc.setColor(0,0,0);
}
if (idioma == 1) {
gc.drawString("PLAY ", x0, t1, Graphics.LEFT | Graphics.TOP);
}


if(posicion_indicador2 == t2){
gc.setColor(255,0,0);
}
else{
  gc.setColor(0,0,0);
}
if (sonidoon == 0) {
gc.drawString("SOUND & MUSIC OFF", x0, t2, Graphics.LEFT | Graphics.TOP);
}
if (sonidoon == 1) {
gc.drawString("SOUND ON ", x0, t2, Graphics.LEFT | Graphics.TOP);
}
if (sonidoon == 2) {
gc.drawString("MUSIC ON ", x0, t2, Graphics.LEFT | Graphics.TOP);
}


if(posicion_indicador2 == t3){
gc.setColor(255,0,0);
}
else{
  gc.setColor(0,0,0);
}
if (idioma == 1) {
gc.drawString("HELP ", x0, t3, Graphics.LEFT | Graphics.TOP);
}




if(posicion_indicador2 == t4){
gc.setColor(255,0,0);
}
else{
  gc.setColor(0,0,0);
}
if (idioma == 1) {
gc.drawString("ABOUT ", x0, t4, Graphics.LEFT | Graphics.TOP);
}



if(posicion_indicador2 == t5){
gc.setColor(255,0,0);
}
else{
  gc.setColor(0,0,0);
}
if (idioma == 1) {
gc.drawString("RECORDS ", x0, t5, Graphics.LEFT | Graphics.TOP);
}


if(posicion_indicador2 == t6){
gc.setColor(255,0,0);
}
else{
  gc.setColor(0,0,0);
}
if (idioma == 1) {
gc.drawString("EXIT ", x0, t6, Graphics.LEFT | Graphics.TOP);
}


gc.setColor(255,0,0);

        if (tecla5 == 1 ) {


        if(posicion_indicador2 == t1) {
	fasevieja = 63;
	fase = 63;


	// The background follows fondo_activo with the same mapping reiniciar uses, and is moved to
	// 60,85.
	if (fondo_activo == 1) {
        fondo.addFrame(1, "/montan.png");
	}

	if (fondo_activo == 2) {
        fondo.addFrame(1, "/espacio.png");
	}

	if (fondo_activo == 3) {
        fondo.addFrame(1, "/estrellas.png");
	}

	if (fondo_activo == 4) {
        fondo.addFrame(1, "/new.png");
	}

	if (fondo_activo == 5) {
        fondo.addFrame(1, "/desierto.png");
	}
	if (fondo_activo == 6) {
        fondo.addFrame(1, "/mar.png");
	}

	fondo.x = 60;
	fondo.y = 85;

         fase = 1;



                         }




        // Cycles 0, 1, 2, 0. Entering 2 starts the music and leaving it stops the music, so mode 1
        // plays only the clear sound.
        if(posicion_indicador2 == t2){

      if (sonidoon == 0) {
      sonidoon = 1;

                         }

      else if (sonidoon == 1) {
      sonidoon = 2;


                   try {
           player.start();
           }
          catch (Exception e) {
                      }

                         }

      else if (sonidoon == 2) {
      sonidoon = 0;
         try {
           player.stop();
           }
          catch (Exception e) {
                      }

                         }




                         }






        if(posicion_indicador2 == t3){
          fasevieja = fase;
         fase = 60;
                         }
        if(posicion_indicador2 == t4){
          fasevieja = fase;
         fase = 61;
                         }

        if(posicion_indicador2 == t5){



         // Scores are loaded before they are shown; if no store exists, the current table stays.
         leer();

         fase = 64;
                         }
        // The exit request is made by principal, which runs only in fase 1, so fase is set to 1
        // here.
        if(posicion_indicador2 == t6){
                         pedirsalir = 1;
                         fase = 1;
                         }


					}

   tecla5 = 0;
}








 if (fase == 60) {



      gc.setColor(255,255,0);
gc.fillRect(0, 0, getWidth(), getHeight());
      gc.setColor(0,0,0);
  gc.setFont (Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));




         if (tecla5 == 1) {
         // Returns to fasevieja, which the menu sets to 59.
         fase = fasevieja;

			  }
			   tecla5 = 0;

         // up adds 10, moving the text down; down scrolls it up.
         if (up == 1) {
         altura_instrucciones = altura_instrucciones+10;
                         }

         if (down == 1) {
         altura_instrucciones = altura_instrucciones-10;
                         }

         up = 0;
         down = 0;
 if (altura_instrucciones > 2) {
 altura_instrucciones = 2;
 }
 if (altura_instrucciones < -130) {
 altura_instrucciones = -130;
 }



 if (idioma == 1) {
gc.drawString("INSTRUCTIONS", 2, altura_instrucciones, Graphics.LEFT | Graphics.TOP);
gc.drawString("Controls:", 2, altura_instrucciones+20, Graphics.LEFT | Graphics.TOP);
gc.drawString("2: turn piece", 2, altura_instrucciones+35, Graphics.LEFT | Graphics.TOP);
gc.drawString("8: descend faster", 2, altura_instrucciones+50, Graphics.LEFT | Graphics.TOP);
gc.drawString("4: move left", 2, altura_instrucciones+65, Graphics.LEFT | Graphics.TOP);
gc.drawString("6: move right", 2, altura_instrucciones+80, Graphics.LEFT | Graphics.TOP);
gc.drawString("5 or select: ", 2, altura_instrucciones+95, Graphics.LEFT | Graphics.TOP);
gc.drawString("  instrucctions", 2, altura_instrucciones+110, Graphics.LEFT | Graphics.TOP);
gc.drawString("You must join", 2, altura_instrucciones+125, Graphics.LEFT | Graphics.TOP);
gc.drawString("3 or more  ", 2, altura_instrucciones+140, Graphics.LEFT | Graphics.TOP);
gc.drawString("similar blocks.  ", 2, altura_instrucciones+155, Graphics.LEFT | Graphics.TOP);
gc.drawString("Orange blocks  ", 2, altura_instrucciones+170, Graphics.LEFT | Graphics.TOP);
gc.drawString("count double  ", 2, altura_instrucciones+185, Graphics.LEFT | Graphics.TOP);
}

}



 if (fase == 61) {



      gc.setColor(255,255,0);
gc.fillRect(0, 0, getWidth(), getHeight());
      gc.setColor(0,0,0);
  gc.setFont (Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));




gc.drawString("MULTRIX ", 40, 10, Graphics.LEFT | Graphics.TOP);

gc.drawString("Produced by: ", 2, 30, Graphics.LEFT | Graphics.TOP);
gc.drawString("BLUEFOX GAMES ", 2, 50, Graphics.LEFT | Graphics.TOP);
gc.drawString("Spain. 2005 ", 2, 70, Graphics.LEFT | Graphics.TOP);
gc.drawString("www.bluefoxgames.example ", 2, 85, Graphics.LEFT | Graphics.TOP);




        if (tecla5 == 1) {
         fase = 59;

			  }
			    tecla5 = 0;
}






 if (fase == 64) {



gc.setColor(255,255,0);
gc.fillRect(0,0, getWidth(), getHeight());
gc.setColor(0,0,0);
gc.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,
Font.SIZE_SMALL));

gc.drawString("RECORDS ", 40, 10, Graphics.LEFT | Graphics.TOP);


for (int i = 1; i <= 8; i++)
{



// Rows are 15 pixels apart, starting at y 35.
gc.drawString(" " + i + "\u00ba " + recor[i] , 2, 20+(15*i), Graphics.LEFT | Graphics.TOP);


}

        if (tecla5 == 1) {
         fase = 59;

			  }
			    tecla5 = 0;


}




}


Random r = new Random();


/**
 * For 0 <= minimum <= maximum, returns a value in minimum..maximum. nextInt() % (maximum+1) lies
 * in -maximum..maximum and keeps the sign of nextInt; anything below minimum is drawn again. For
 * rand(1,7), raw values -7..0 are rejected, so about half the draws repeat.
 */
public int rand (int minimum, int maximum) {

    int x = 0;

    while (true)
{

    x = r.nextInt() % (maximum + 1);

    if (x < minimum) {

        continue;

	}

    break;

}

    return x;
}


/**
 * Returns 0 or 1; a remainder of -1 from a negative nextInt also becomes 1.
 */
public int rand2 () {

    int x = r.nextInt() % 2;

if (x != 0) {
x = 1;
}

    return x;
}



    /**
     * Flood-fill step entered by moving right. If the cell matches the origin's colour, it is
     * counted and marked, and the search continues right, up and down, but not left, where it came
     * from. A non-matching cell ends the branch without marking, and marked cells are never
     * entered again, which bounds the recursion.
     */
    void comprobar_der(int a, int b)
    {

// Callers pass only occupied cells, so matriz[a][b] indexes a real block.
if (bloque[matriz[ii][jj]].color == bloque[matriz[a][b]].color) {
num_iguales++;
matriz2[a][b] = 1;

		//busco a la derecha
		 if (b < num_columnas && matriz[a][b+1] > 0 && matriz2[a][b+1] == 0) {
                 comprobar_der (a, b+1);
		           		         }

		//busco arriba
		if (a > 1 && matriz[a-1][b] > 0 && matriz2[a-1][b] == 0) {
                 comprobar_up (a-1, b);
				}

		//busco abajo
		if (a < num_filas && matriz[a+1][b] > 0 && matriz2[a+1][b] == 0){
                 comprobar_down (a+1, b);
				}


           }

    }



    /**
     * Same as comprobar_der for a step to the left; continues left, up and down.
     */
    void comprobar_izq(int a, int b)
    {

if (bloque[matriz[ii][jj]].color == bloque[matriz[a][b]].color) {
num_iguales++;
matriz2[a][b] = 1;

		//busco a la izquierda
		 if (b > 1 && matriz[a][b-1] > 0 && matriz2[a][b-1] == 0) {
                 comprobar_izq (a, b-1);
		           		         }

		//busco arriba
		if (a > 1 && matriz[a-1][b] > 0 && matriz2[a-1][b] == 0) {
                 comprobar_up (a-1, b);
				}

		//busco abajo
		if (a < num_filas && matriz[a+1][b] > 0 && matriz2[a+1][b] == 0){
                 comprobar_down (a+1, b);
				}


           }

    }


    /**
     * Step entered upward; continues right, up and left.
     */
    void comprobar_up(int a, int b)
    {

if (bloque[matriz[ii][jj]].color == bloque[matriz[a][b]].color) {
num_iguales++;
matriz2[a][b] = 1;

		//busco a la derecha
		 if (b < num_columnas && matriz[a][b+1] > 0 && matriz2[a][b+1] == 0) {
                 comprobar_der (a, b+1);
		           		         }

		//busco arriba
		if (a > 1 && matriz[a-1][b] > 0 && matriz2[a-1][b] == 0) {
                 comprobar_up (a-1, b);
				}

		//busco izquierda
		if (b > 1 && matriz[a][b-1] > 0 && matriz2[a][b-1] == 0) {
                 comprobar_izq (a, b-1);
				}

           }

    }


    /**
     * Step entered downward; continues right, down and left.
     */
    void comprobar_down(int a, int b)
    {

if (bloque[matriz[ii][jj]].color == bloque[matriz[a][b]].color) {
num_iguales++;
matriz2[a][b] = 1;

		//busco a la derecha
		 if (b < num_columnas && matriz[a][b+1] > 0 && matriz2[a][b+1] == 0) {
                 comprobar_der (a, b+1);
		           		         }

		//busco abajo
		if (a < num_filas && matriz[a+1][b] > 0 && matriz2[a+1][b] == 0){
                 comprobar_down (a+1, b);
				}

		//busco izquierda
		if (b > 1 && matriz[a][b-1] > 0 && matriz2[a][b-1] == 0) {
                 comprobar_izq (a, b-1);
				}


           }

    }






  /**
   * Deleting the store first makes the new record the only one, so it gets record ID 1, which leer
   * reads. The record holds eight ints in slot order, 32 bytes. A failed delete, such as when no
   * store exists yet, is ignored.
   */
  void escribir() {

try {

RecordStore.deleteRecordStore(BD);
}
catch (Exception ex) {



}



    try {


      rs = RecordStore.openRecordStore(BD, true);

        try {

        ByteArrayOutputStream baos=
        new ByteArrayOutputStream(1000);

        DataOutputStream dos = new DataOutputStream(baos);


  for (int i = 1; i <= 8; i++) {

       	 dos.writeInt(recor[i]);

        }

        dos.flush();

        byte[] registro = baos.toByteArray();

        rs.addRecord(registro, 0, registro.length);

        baos.close();

        dos.close();

        }

        catch (Exception e) { }



        // Reached even if writing failed, because the inner try catches every exception.
        rs.closeRecordStore();





    }

    catch (RecordStoreException e) {
     System.out.println(e);

    }
}



/**
 * If the store does not exist, recor keeps its current values.
 */
void leer(){

 boolean error=false;

    try {

        rs = RecordStore.openRecordStore(BD, false);

		  							}


    catch (RecordStoreNotFoundException e) {

        error=true;

    }



    catch (RecordStoreException e) {

    }







    if (error==false) {


        byte[] registro = new byte[1000];



        try {

            // bais wraps the same array that getRecord fills just after, so reading after that
            // call sees the record. The buffer is larger than the 32-byte record.
            ByteArrayInputStream bais= new ByteArrayInputStream(registro);

            DataInputStream dis=new DataInputStream(bais);



            rs.getRecord(1, registro, 0);

  for (int i = 1; i <= 8; i++) {


      recor[i] = dis.readInt();



}


bais.reset();

            bais.close();

            dis.close();

        }

        catch (Exception e) {

        }



        try {

            rs.closeRecordStore();

        }

        catch (RecordStoreException e) {

        }

    }






}




}  //final clase
