package Controladores;

import LanbeVik.threadEjecutarCombinacion;
import LanbeVik.threadEjecutarEstrategia1;
import LanbeVik.threadEjecutarFB2;
import LanbeVik.threadEjecutarRecursivo;

import PelvaTro.Algoritmos;

import Interfaz.BarraHerramienta_TodasTriang;
import Interfaz.BarraInferior;
import Interfaz.CanvasTodasTriang;
import Interfaz.MenuTodasTriang;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Cursor;
import java.awt.Graphics;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JOptionPane;

/* Clase controlador para "Calcular todas las triangulaciones"*/

public class ControladorTodasTriang {

	/**
	 * Holds the last instance built; the constructor overwrites it, so darControlador returns
	 * whichever controller was created most recently.
	 */
	public static ControladorTodasTriang myself;

	private CanvasTodasTriang canvas; // Ventana pintable
	private MenuTodasTriang menu; // menu
	private BarraHerramienta_TodasTriang barra; // barra

	private ListaPuntos puntos = new ListaPuntos(); // Puntos dibujados
	private boolean borrar; // Para borrar vertices

	/* Puntos para mover vertices */
	private boolean en_punto; // Si el raton esta encima de un punto
	private Punto punto_en_movimiento; // Punto a mover
	private Punto nuevo_punto_en_movimiento; // Punto a mover (el nuevo)
	private boolean arrastrado; // Si esta per moverse

	/* Para ejecutar los diferentes algoritmos */
	private threadEjecutarFB2 alg_fb;
	private threadEjecutarRecursivo alg_fb_rec;
	private threadEjecutarCombinacion alg_combinacion;
	private threadEjecutarEstrategia1 alg_est1;

	private List<ListaAristas> triangulaciones; // triangulaciones
															// para pintar
	private int pos_triangulaciones = 0; // Posicion de las triangulaciones

	private boolean en_ejecucion = false; // si algun algoritmo se esta ejecutando

	/*
	 * Constructor, inicializa el menu y las variables
	 */
	public ControladorTodasTriang() {
		myself = this;
		menu = new MenuTodasTriang();
		iniciarVars();
	}

	/**
	 * Runs from the constructor before setCanvas and setBarra, so both may still be null here.
	 * Does not touch puntos or triangulaciones.
	 */
	private void iniciarVars() {
		borrar = false;
		nuevo_punto_en_movimiento = null;
		en_punto = false;
		punto_en_movimiento = null;
		arrastrado = false;
		pos_triangulaciones = 0;
		en_ejecucion = false;
		if (canvas != null)
			canvas.habilitarMouseAction();
		if (barra != null)
			barra.iniciarContador();
	}

	public void setCanvas(CanvasTodasTriang canvas) {
		this.canvas = canvas;
	}

	/* A acceder al controlador desde cualquier otra clase */
	public static ControladorTodasTriang darControlador() {
		return myself;
	}

	// Llamado desde ControladorAplicacion, para cambiar el menu al seleccionar
	// la ventana
	public void activar() {
		ControladorAplicacion controlador = ControladorAplicacion.darControlador();
		controlador.cambiarMenu(menu);
	}

	public void pintar(Graphics G, int altura) {
		// Pintar el punto en movimiento si hay
		if (arrastrado)
			nuevo_punto_en_movimiento.pintar(G, altura, -1);

		// Pintar triangulaciones
		if (en_ejecucion && triangulaciones.size() > 0) {
			// pos_triangulaciones must stay below triangulaciones.size(); avanzar and retroceder
			// rely on the toolbar buttons to keep it in range.
			triangulaciones.get(pos_triangulaciones).pintar(G, altura);
			// For example, a weight of 1234.5 shows as "1,234.50", and 0.5 as ".50". The
			// separators follow the default locale.
			DecimalFormat df = new DecimalFormat("#,###.00");
			BarraInferior.darBarra().setEstado("Triangulación: " + pos_triangulaciones + "    " + "(Peso:"
					+ df.format(this.triangulaciones.get(pos_triangulaciones).peso()) + ")");
		} else
			BarraInferior.darBarra().setEstado("Peso: 0");

		// Pintar puntos de la nube
		puntos.pintarPuntos(G, altura);
	}

	public void setPosicion(int x, int y) {
		ControladorAplicacion controlador = ControladorAplicacion.darControlador();
		controlador.setPosicion(x, y);
	}

	private void generarAleatorios_(int n) {
		puntos.vaciar(); // Vaciar puntos existentes
		int intento = 0; // para terminar de añadir elementos si no hay mas
							// punto donde poder añadir
		for (int i = 0; i < n; i++) {
			int max_x = canvas.getWidth();
			int max_y = canvas.getHeight();
			// Keeps points 5 pixels from each edge. With a width of 400, x runs from 5 to 394.
			int x = 5 + (int) (Math.random() * (max_x - 10));
			int y = 5 + (int) (Math.random() * (max_y - 10));
			Punto p = new Punto(x, y);
			// A rejected point does not count. The loop retries the same index, and intento tracks
			// consecutive rejections only, since any success resets it to 0.
			if (!(puntos.add(p))) {
				i--;
				intento++;
				// After 500 rejections in a row, generation stops and keeps the points already
				// added.
				if (intento == 500) { // Si se ha intentado 500 veces no se
										// puede añadir mas puntos
					System.out.println("Solo se ha añadido " + (i + 1) + " nodos");
					return;
				}
			} else
				intento = 0;
			Algoritmos.rellenarAlgoritmo(-1, false);
			canvas.repaint();
		}
	}

	/* Pedir el numero de nodos a generar */
	public void generarNodosAleatorios() {
		int n;
		try {
			String inputValue = JOptionPane.showInputDialog("Nodes number:");
			// Cancelling the dialog gives null, and Integer.valueOf then throws
			// NumberFormatException, so it shows the same error as bad text.
			n = Integer.valueOf(inputValue);
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(null, "Wrong number", "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Zero and negative counts are rejected here, not inside generarAleatorios_.
		if (n > 0)
			generarAleatorios_(n);
		else {
			JOptionPane.showMessageDialog(null, "Wrong number", "ERROR", JOptionPane.ERROR_MESSAGE);
			return;

		}
	}

	public void nuevaTodas() {
		puntos.vaciar();
		iniciarVars();
		canvas.repaint();

		// iniciar
		en_ejecucion = false;
		pos_triangulaciones = 0;
		// Dropping the thread references means the next Iniciar starts a new run instead of
		// resuming one.
		triangulaciones = null;
		alg_fb = null;
		alg_fb_rec = null;
		alg_combinacion = null;
		alg_est1 = null;

		barra.Iniciar();
		ControladorAplicacion.darControlador().habilitarPestañaArbol();
		menu.habilitar();
	}

	/**
	 * If any thread field is set, the run was paused and is resumed. Only one of the four is ever
	 * non-null, so the order of checks does not matter.
	 */
	public void Iniciar() {
		// Reanudar ejecucion
		if (alg_fb != null) {
			alg_fb.resume();
		} else if (alg_fb_rec != null) {
			alg_fb_rec.resume();
		} else if (alg_combinacion != null) {
			alg_combinacion.resume();
		} else if (alg_est1 != null) {
			alg_est1.resume();
		} else { // Iniciar ejecucion
			// With fewer than 3 points it returns before the toolbar, menu and canvas are switched
			// to running mode.
			if (puntos.size() < 3)
				return;
			String algoritmo = barra.darAlgoritmo();
			// These strings must match the algorithm names offered by the toolbar. An unmatched
			// name starts nothing, yet the UI still switches to running mode.
			if (algoritmo.equals("Fuerza bruta")) {
				alg_fb = new threadEjecutarFB2(puntos, barra);
				alg_fb.start();
			} else if (algoritmo.equals("Fuerza bruta Recursiva")) {
				alg_fb_rec = new threadEjecutarRecursivo(puntos, barra);
				alg_fb_rec.start();
			} else if (algoritmo.equals("Todas combinaciones")) {
				System.out.printf("Ejecutar combinaciones");
				alg_combinacion = new threadEjecutarCombinacion(puntos, barra);
				alg_combinacion.start();
			} else if (algoritmo.equals("Estrategia 1")) {
				alg_est1 = new threadEjecutarEstrategia1(puntos, barra);
				alg_est1.start();
			}
		}
		barra.ejecutar();
		menu.deshabilitar();
		ControladorAplicacion.darControlador().deshabilitarPestañaArbol(3);
		canvas.deshabilitarMouseAction();
		canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	public void parar() {
		if (alg_fb != null) {
			alg_fb.stop();
			// The results are read after stopping so the list is final. setTriangulaciones sets
			// en_ejecucion to true, and the lines below reset it and clear the list, so the view
			// returns to "Peso: 0".
			setTriangulaciones(this.alg_fb.darTriangulaciones(), true);
			alg_fb = null;
		} else if (alg_fb_rec != null) {
			alg_fb_rec.stop();
			setTriangulaciones(this.alg_fb_rec.darTriangulaciones(), true);
			alg_fb_rec = null;
		} else if (alg_combinacion != null) {
			alg_combinacion.stop();
			setTriangulaciones(this.alg_combinacion.darTriangulaciones(), true);
			alg_combinacion = null;
		} else if (alg_est1 != null) {
			alg_est1.stop();
			setTriangulaciones(this.alg_est1.darTriangulaciones(), true);
			alg_est1 = null;
		}

		canvas.habilitarMouseAction();
		en_ejecucion = false;
		barra.Iniciar();
		barra.iniciarContador();
		menu.habilitar();
		triangulaciones = null;
		pos_triangulaciones = 0;
		en_ejecucion = false;
		ControladorAplicacion.darControlador().habilitarPestañaArbol();
	}

	public void pausar() {
		barra.habilitarPlay();
		if (alg_fb != null) {
			// The thread field is kept so that Iniciar resumes this run. The partial list is shown
			// without marking the run as finished.
			alg_fb.suspend();
			setTriangulaciones(this.alg_fb.darTriangulaciones(), false);
		} else if (alg_fb_rec != null) {
			alg_fb_rec.suspend();
			setTriangulaciones(this.alg_fb_rec.darTriangulaciones(), false);
		} else if (alg_combinacion != null) {
			alg_combinacion.suspend();
			setTriangulaciones(this.alg_combinacion.darTriangulaciones(), false);
		} else if (alg_est1 != null) {
			alg_est1.suspend();
			setTriangulaciones(this.alg_est1.darTriangulaciones(), false);
		}
	}

	/* Añadir punto a la nube */
	public boolean añadirPunto(int x, int y) {
		Punto p = new Punto(x, y);
		if (puntos.add(p)) {
			canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
			return true;
		} else {
			System.out.println("error al añadir punto");
			return false;
		}
	}

	/* Evento del mouse (con el boton izquierdo pulsado) */
	public void mousePressed(int x, int y) {
		// Si no estamos en el modo borrar, los clicks crean puntos
		if (!borrar) {
			// A click that cannot add a point is treated as grabbing the nearby point, if there is
			// one, to drag it.
			if (!añadirPunto(x, y)) {
				/* Mover punto */
				nuevo_punto_en_movimiento = null;
				en_punto = false;
				punto_en_movimiento = null;
				arrastrado = false;

				int pos = puntos.estaCerca(new Punto(x, y));
				if (pos >= 0) {
					en_punto = true;
					arrastrado = false;
					punto_en_movimiento = puntos.get(pos);
					nuevo_punto_en_movimiento = null;
				}
			}
		} else if (borrar) {
			int pos = puntos.estaCerca(new Punto(x, y));
			if (pos >= 0) {
				puntos.eliminarElemento(pos);
				canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
				Algoritmos.rellenarAlgoritmo(-1, false);
			}
			// Delete mode lasts one click, whether or not a point was hit.
			borrar = false;
			barra.habilitarBorrar();
			menu.habilitar();
			ControladorAplicacion.darControlador().habilitarPestañaArbol();
		}
		canvas.repaint();
	}

	/* Mouse dragged con el punto apretado */
	public boolean moverDragged(int x, int y) {
		if (en_punto) {
			// Clamps the dragged point to 1..width-1 and 1..height-1.
			if (x < 1)
				x = 1;
			else if (x >= canvas.getWidth() - 1)
				x = canvas.getWidth() - 1;

			if (y < 1)
				y = 1;
			else if (y > canvas.getHeight() - 1)
				y = canvas.getHeight() - 1;
			nuevo_punto_en_movimiento = new Punto(x, y);
			/* Borrar punto en movimiento */
			if (!arrastrado) {
				int pos = puntos.darPos(punto_en_movimiento);
				puntos.eliminarElemento(pos);
			}
			arrastrado = true;
			canvas.repaint();
			return true;
		}
		canvas.repaint();
		return false;
	}

	/* Mouse dragged acaba, colocar punto en el siguiente */
	public void mouseReleased() {
		if (arrastrado) {
			if (!(puntos.add(nuevo_punto_en_movimiento))) {
				System.out.println("No se puede mover. Vuelve a donde estaba");
				// Restores the original point when the new position is rejected, so a drag never
				// loses a point.
				puntos.add(punto_en_movimiento);
			}
			arrastrado = false;
			punto_en_movimiento = null;
			nuevo_punto_en_movimiento = null;
		}
		// A release always ends the grab, dragged or not.
		en_punto = false;
		canvas.repaint();
	}

	/* Mouse sin dragged */
	public void posCursor(int x, int y) {
		/* La posision en vertices cambia el cursor */
		Punto p = new Punto(x, y);
		if (puntos.estaCerca(p) >= 0) {
			canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
		} else if (!borrar) {
			canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
		} else if (borrar) {
			canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
		}
	}

	/* PErmitir borrar al usuario un vertice al hacer click en el*/
	public void borrarVertice() {
		barra.deshabilitarBorrar();
		menu.deshabilitar();
		ControladorAplicacion.darControlador().deshabilitarPestañaArbol(3);
		borrar = true;
	}

	/* Avanzar en las triangulaciones */
	public void avanzar() {
		pos_triangulaciones++;
		// Reaching the last index disables forward. retroceder does the same for index 0.
		if (pos_triangulaciones == triangulaciones.size() - 1) {
			barra.habilitarRetroceder();
			barra.deshabilitarAvanzar();
		} else {
			barra.habilitarAvanzar();
			barra.habilitarRetroceder();
		}
		canvas.repaint();
	}

	/* Retrocedeer en las triangulaciones */
	public void retroceder() {
		pos_triangulaciones--;
		if (pos_triangulaciones == 0) {
			barra.habilitarAvanzar();
			barra.deshabilitarRetroceder();
		} else {
			barra.habilitarRetroceder();
			barra.habilitarAvanzar();
		}
		canvas.repaint();
	}

	/* Iniciar la barra */
	public void setBarra(BarraHerramienta_TodasTriang barra) {
		this.barra = barra;

	}

	/* Asignar triangulaciones para pintarlas */
	public void setTriangulaciones(List<ListaAristas> tri, boolean terminado) {
		triangulaciones = tri;
		en_ejecucion = true;
		// pos_triangulaciones is kept across calls, so a repeated pause stays on the same
		// triangulation. With none or one there is nowhere to move.
		if (triangulaciones.size() <= 1) {
			barra.deshabilitarAvanzar();
			barra.deshabilitarRetroceder();
		} else if (pos_triangulaciones == 0) {
			barra.habilitarAvanzar();
			barra.deshabilitarRetroceder();
		} else if (pos_triangulaciones == triangulaciones.size() - 1) {
			barra.habilitarRetroceder();
			barra.deshabilitarAvanzar();
		} else {
			barra.habilitarAvanzar();
			barra.habilitarRetroceder();
		}

		if (terminado)
			barra.terminado();
		canvas.repaint();
	}

	public void generarNodosAleatorios(String numero) {
		int n = 0;
		try {
			n = Integer.valueOf(numero);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Wrong number: '" + numero + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (n <= 0) {
			JOptionPane.showMessageDialog(null, "Wrong number: '" + numero + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}
		this.generarAleatorios_(n);
	}

	/* Asigna los puntos a la nube, usado por el controlador para abrir los puntos */
	public void abrir(ListaPuntos puntos) {
		// Resets the state before replacing the cloud. Any triangulation list is left as it was.
		iniciarVars();
		this.puntos = puntos;
		canvas.repaint();
	}

	public ListaPuntos darPuntos() {
		return puntos;
	}

	public void copiar() {
		System.out.println("Copiando - controlador nube");
		ControladorAplicacion.darControlador().copiarPuntos(puntos);
		menu.habilitarPegar();
	}

	public void pegar() {
		iniciarVars();
		this.puntos = ControladorAplicacion.darControlador().pegarPuntos();
		canvas.repaint();
	}
}
