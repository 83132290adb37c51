/*
 * Drives the point-cloud view: it holds the point list, the edge list built by the selected
 * algorithm and an optional set of "ligeras" edges, and it reacts to mouse input and to menu and
 * toolbar commands. Each change to the points (add, drag, delete, random generation, paste) reruns
 * the remembered algorithm when algoritmo_actual is not negative, recomputes the ligeras edges
 * when they are shown, and repaints. Step mode fills an Acciones list, which paso indexes until
 * pararAnimacion restores normal mode. The constructor publishes the instance through myself, and
 * the mouse and command methods use canvas and barra directly, so setCanvas and setBarra have to
 * be called first.
 */
package Controladores;

import Acciones.Acciones;

import CaldaRel.Algoritmos;
import CaldaRel.Ligeras;

import Interfaz.BarraHerramienta_nube;
import Interfaz.BarraInferior;
import Interfaz.CanvasNube;
import Interfaz.ListaAlgoritmos;
import Interfaz.MenuNube;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Cursor;
import java.awt.Graphics;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;

public class ControladorNube {
	
	/**
	 * Set by the constructor, so darControlador returns the most recently built instance, or null
	 * before any instance exists.
	 */
	public static ControladorNube myself;
	
	
	private MenuNube menu;
	private CanvasNube canvas;
	private BarraHerramienta_nube barra;


	
	
	
	/**
	 * Algorithm identifiers passed to Algoritmos.ejecutar and stored in algoritmo_actual, where -1
	 * means no algorithm is selected.
	 */
	public static int alg_mst = 1;
	public static int alg_cierre = 2;
	public static int alg_poligonizacion = 3;
	public static int alg_greedy = 4;
	public static int alg_ligeras = 5;
	public static int alg_delone = 6;
	public static int alg_rng = 7;


	private ListaPuntos puntos;
	private ListaAristas aristas;
	private ListaAristas aristas_ligeras;

	private Acciones acciones;
	/**
	 * -1 when no algorithm is active; any other value makes every edit to the points rerun that
	 * algorithm.
	 */
	private int algoritmo_actual;
	private boolean paso_a_paso;
	/**
	 * Index into acciones of the step being drawn; avanzar clamps it at the last index, and
	 * retroceder disables its own button once it reaches 0.
	 */
	private int paso;

	/**
	 * True from borrarVertice until the next press, which then deletes a point instead of adding
	 * one.
	 */
	private boolean borrar;
	
	/**
	 * Drag state: en_punto marks a press on an existing point, and punto_en_movimiento is that
	 * point.
	 */
	private boolean en_punto;
	private Punto punto_en_movimiento;
	/**
	 * The candidate position while dragging; arrastrado turns true once the original point has
	 * been taken out of puntos.
	 */
	private Punto nuevo_punto_en_movimiento;
	private boolean arrastrado;
	
	private boolean mostrarLigeras;
	/**
	 * Saved at press time so mouseReleased can restore the ligeras display that moverDragged
	 * switches off.
	 */
	private boolean mostrarLigeras_antigua;
	
	public ControladorNube() {
		puntos = new ListaPuntos();
		aristas = new ListaAristas();
		aristas_ligeras = new ListaAristas();
		acciones = new Acciones();
		mostrarLigeras = false;
		mostrarLigeras_antigua = false;
		
		algoritmo_actual = -1;
		
		myself = this;
		menu = new MenuNube();
		iniciarVars();
	}


	private void iniciarVars() {
		paso_a_paso = false;
		paso = 0;

		borrar = false;
		
		nuevo_punto_en_movimiento = null;
		en_punto = false;
		punto_en_movimiento = null;
		arrastrado = false;
		algoritmo_actual = -1;
		BarraInferior.darBarra().setEstado("Grafos");
	}

	public void setCanvas(CanvasNube canvas) {
		this.canvas = canvas;
	}
	public void setBarra(BarraHerramienta_nube barra) {
		this.barra = barra;
	}

	public static ControladorNube darControlador() {
		return myself;
	}
	
	
	/**
	 * Installs this view's menu and syncs the algorithm list: it is emptied when no algorithm is
	 * active and refilled for the current one otherwise.
	 */
	public void activar() {
		ControladorAplicacion controlador = ControladorAplicacion.darControlador();
		controlador.cambiarMenu(menu);
		if(algoritmo_actual < 0) {
			ListaAlgoritmos.darLista().vaciar();
		} else {
			Algoritmos.rellenarAlgoritmo(algoritmo_actual, false);
		}
	}
	
	/**
	 * Draw order: ligeras edges first, then either the recorded step at paso with its status text
	 * or the dragged point and the full edge list, and the points last so they lie on top.
	 */
	public void pintar(Graphics g, int altura) {
		if(mostrarLigeras) {
			aristas_ligeras.pintarLigera(g, altura);
		}
		if(paso_a_paso) {
			if(acciones.size() != 0) {
				acciones.pintar(g, altura, paso);
				ControladorAplicacion.darControlador().setEstado(acciones.getString(paso));
			}
		} else {
			if(arrastrado)
				nuevo_punto_en_movimiento.pintar(g, altura, -1);
			aristas.pintar(g, altura);
		}
		puntos.pintarPuntos(g, altura);
	}

	public void setPosicion(int x, int y) {
		ControladorAplicacion controlador = ControladorAplicacion.darControlador();
		controlador.setPosicion(x, y);
	}

	/**
	 * A press first tries to add a point; if the list refuses it, the press grabs a nearby point
	 * for dragging instead. In delete mode it removes the point near the press, and it leaves
	 * delete mode whether or not a point was hit.
	 */
	public void mousePressed(int x, int y) {
		if(!borrar) {
			if(!añadirPunto(x, y)) {
				nuevo_punto_en_movimiento = null;
				en_punto = false;
				punto_en_movimiento = null;
				arrastrado = false;
				
				mostrarLigeras_antigua = mostrarLigeras;
				
				int pos = puntos.estaCerca(new Punto(x, y));
				if(pos >= 0) {
					en_punto = true;
					arrastrado = false;
					punto_en_movimiento = puntos.get(pos);
					nuevo_punto_en_movimiento = null;
				}
			} else {
				if(algoritmo_actual >= 0) {
					ejecutarAlgoritmo(algoritmo_actual);
				}
			}
		} else if(borrar) {
			int pos = puntos.estaCerca(new Punto(x, y));
			if(pos >= 0) {
				puntos.eliminarElemento(pos);
				canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			
				if(algoritmo_actual >= 0) {
					ejecutarAlgoritmo(algoritmo_actual);
					// ejecutarAlgoritmo sets algoritmo_actual to -1 when fewer than three points
					// remain, and in that case the algorithm list is cleared as well.
					if(algoritmo_actual < 0) {
						Algoritmos.rellenarAlgoritmo(-1, false);		
					}
				} else {
					Algoritmos.rellenarAlgoritmo(-1, false);
				}
			}
			// Delete mode lasts for one press only, so the controls that borrarVertice locked are
			// unlocked here.
			borrar = false;
			barra.habilitarBorrar();
			menu.habilitar();
			ControladorAplicacion.darControlador().habilitarPestañaArbol();
			if(mostrarLigeras) {
				aristas_ligeras = Ligeras.calcular(false, puntos, null, true);
			}
		}
		canvas.repaint();

	}


	/**
	 * Returns true only while a grabbed point is being dragged. The edges and the ligeras display
	 * are hidden during the drag.
	 */
	public boolean moverDragged(int x, int y) {
		if(en_punto) {

			mostrarLigeras = false;
			aristas.vaciar();
			// Clamps the position to 1 through width-1 and 1 through height-1; with a width of
			// 400, x=450 becomes 399.
			if(x < 1) {
				x= 1;
			} else if(x >= canvas.getWidth() - 1) {
				x = canvas.getWidth() - 1;
			}
			if(y < 1) {
				y = 1;
			} else if(y > canvas.getHeight() - 1) {
				y = canvas.getHeight() - 1;
			}
			nuevo_punto_en_movimiento = new Punto(x, y);
			// The original point is removed only on the first drag event; later events just
			// replace the candidate.
			if(!arrastrado) {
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

	public void mouseReleased() {
		if(arrastrado) {
			
			mostrarLigeras = mostrarLigeras_antigua;

			// If the list refuses the new position, the original point is put back, so a drag
			// never loses a point.
			if(!puntos.add(nuevo_punto_en_movimiento)) {
				System.out.println("No se puede mover. Vuelve a donde estaba");
				puntos.add(punto_en_movimiento);
			}
			if(algoritmo_actual >= 0) {
				ejecutarAlgoritmo(algoritmo_actual);
			}
			arrastrado = false;
			punto_en_movimiento = null;
			nuevo_punto_en_movimiento = null;
			if(mostrarLigeras) {
				aristas_ligeras = Ligeras.calcular(false, puntos, null, true);
			}
		}
		// A release always ends the grab, dragged or not.
		en_punto = false;
		canvas.repaint();

	}

	/**
	 * Returns false when the list refuses the point, and mousePressed uses that result to choose
	 * between adding and grabbing.
	 */
	public boolean añadirPunto(int x, int y) {
		Punto p = new Punto(x, y);
		if(puntos.add(p)) {
			if(algoritmo_actual >= 0) {
				ejecutarAlgoritmo(algoritmo_actual);
			}
			if(mostrarLigeras) {
				aristas_ligeras = Ligeras.calcular(false, puntos, null, true);
			}
			canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));			
			return true;
		} 
		System.out.println("error al añadir punto");
		return false;
	}

	/**
	 * Shows a hand cursor over a point or anywhere in delete mode, and a crosshair otherwise.
	 */
	public void posCursor(int x, int y) {
		Punto p = new Punto(x, y);
		if(puntos.estaCerca(p) >= 0) {
			canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
		} else {
			if(!borrar) {
				canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			} else if(borrar){
				canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
			}
		}
	}

	/**
	 * Text that does not parse as an integer, or a count of zero or less, shows an error and
	 * generates nothing.
	 */
	public void generarNodosAleatorios() {
		int n;
		try{
			String inputValue = JOptionPane.showInputDialog("Nodes number:");
			n = Integer.valueOf(inputValue);
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(null, "Wrong number", "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if(n > 0) {
			generarAleatorios_(n);
		} else {
			JOptionPane.showMessageDialog(null, "Wrong number", "ERROR", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Clears the cloud and the algorithm, then draws coordinates inside a 5-pixel margin: with a
	 * width of 400, x ranges from 5 to 394.
	 */
	private void generarAleatorios_(int n) {
		puntos.vaciar();
		aristas.vaciar();
		aristas_ligeras.vaciar();
		algoritmo_actual = -1;
		int intento = 0;
		for(int i = 0; i < n; i++) {
			int max_x = canvas.getWidth();
			int max_y = canvas.getHeight();
			int x = 5 + (int) (Math.random() * (max_x-10));
			int y = 5 + (int) (Math.random() * (max_y-10));
			Punto p = new Punto(x, y);
			// A refused point retries the same index. After 500 refusals in a row the method stops
			// with fewer points, and each success resets the counter.
			if(!puntos.add(p)) {
				i--;
				if(++intento == 500) {
					System.out.println("Solo se ha añadido " + (i+1) + " nodos");
					return;
				}
			} else intento = 0;
			// Runs on every attempt, refused ones included, so the list and the canvas update
			// point by point.
			Algoritmos.rellenarAlgoritmo(-1, false);
			if(mostrarLigeras) {
				aristas_ligeras = Ligeras.calcular(false, puntos, null, true);
			}
			
			canvas.repaint();

		}
	}
	
	/**
	 * Needs at least three points, otherwise it drops the algorithm. The status shows the total
	 * weight, so 1234.5 appears as "1,234.50".
	 */
	public void ejecutarAlgoritmo(int algoritmo) {
		paso_a_paso = false;
		aristas.vaciar();
		int n_puntos = puntos.size();
		if(n_puntos > 2) {
			algoritmo_actual = algoritmo;
			aristas = Algoritmos.ejecutar(algoritmo_actual, false, puntos, acciones);
			DecimalFormat df = new DecimalFormat("#,###.00");
			BarraInferior.darBarra().setEstado("Peso:" + df.format(aristas.peso()));
		} else {
			algoritmo_actual = -1;
			BarraInferior.darBarra().setEstado("Grafos");
		}
		canvas.repaint();
	}
	
	/**
	 * Records the run's steps into acciones and locks the menu, the tree tab, the toolbar and the
	 * mouse until pararAnimacion. With fewer than three points it only repaints.
	 */
	public void ejecutarPaso(int algoritmo) {
		int n_puntos = puntos.size();
		if(n_puntos > 2) {
			paso_a_paso = true;

			aristas.vaciar();
			acciones.vaciar();
			algoritmo_actual = algoritmo;
			aristas = Algoritmos.ejecutar(algoritmo_actual, true, puntos, acciones);
			menu.deshabilitar();
			ControladorAplicacion.darControlador().deshabilitarPestañaArbol(0);
			barra.deshabilitarParaEjecucionPaso();
			canvas.deshabilitarMouseAction();
			canvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} 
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
		if(n <= 0) {
			JOptionPane.showMessageDialog(null, "Wrong number: '" + numero + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}
		generarAleatorios_(n);
	}


	public void nuevaNube() {
		puntos.vaciar();
		aristas.vaciar();
		aristas_ligeras.vaciar();
		iniciarVars();
		canvas.repaint();
		Algoritmos.rellenarAlgoritmo(-1, false);
	}

	/**
	 * With 4 actions, moving forward from paso 3 gives 4, which is reset to 3, and the forward
	 * button is disabled.
	 */
	public void avanzar() {
		paso++;
		barra.habilitarRetroceder();
		if(paso == acciones.size()) {
			paso = acciones.size() - 1;
			barra.deshabilitarAvanzar();
		}
		canvas.repaint();
	}

	public void retroceder() {
		paso--;
		barra.habilitarAvanzar();
		if(paso == 0 ) {
			barra.deshabilitarRetroceder();
		}
		canvas.repaint();

	}

	public void pasarAlFinal() {
		barra.deshabilitarAvanzar();
		barra.habilitarRetroceder();
		paso = acciones.size() - 1;
		canvas.repaint();

	}

	public void pasarAlPrincipio() {
		barra.deshabilitarRetroceder();
		barra.habilitarAvanzar();
		paso = 0;
		canvas.repaint();

		
	}

	/**
	 * Undoes ejecutarPaso's locks and discards its edges and its algorithm, so the view returns to
	 * plain editing.
	 */
	public void pararAnimacion() {
		barra.habilitarDespuesEjecucionPaso();
		menu.habilitar();
		ControladorAplicacion.darControlador().habilitarPestañaArbol();
		paso_a_paso = false;
		paso = 0;
		aristas.vaciar();
		ControladorAplicacion.darControlador().setEstado("Grafos");
		canvas.habilitarMouseAction();
		canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
		algoritmo_actual = -1;
		Algoritmos.rellenarAlgoritmo(-1, false);
		canvas.repaint();
	}
	
	
	/**
	 * Enters delete mode; the next mousePressed consumes it and re-enables these controls.
	 */
	public void borrarVertice() {
		barra.deshabilitarBorrar();
		menu.deshabilitar();
		ControladorAplicacion.darControlador().deshabilitarPestañaArbol(0);
		borrar = true;
	}
		
	public void setLigeras() {
		mostrarLigeras = !mostrarLigeras;
		if(mostrarLigeras) {
			aristas_ligeras = Ligeras.calcular(false, puntos, null, true);
		}
		canvas.repaint();
	}


	/**
	 * Uses the given list itself as the cloud; iniciarVars has already cleared the algorithm, so
	 * nothing is rerun.
	 */
	public void abrir(ListaPuntos puntos) {
		iniciarVars();
		aristas.vaciar();
		aristas_ligeras.vaciar();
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
		// Saved because iniciarVars resets algoritmo_actual to -1, and the old algorithm is then
		// rerun on the pasted points.
		int alg_antiguo = algoritmo_actual;
		iniciarVars();
		aristas.vaciar();
		aristas_ligeras.vaciar();
		puntos = ControladorAplicacion.darControlador().pegarPuntos();
		ejecutarAlgoritmo(alg_antiguo);
		canvas.repaint();
		
	}
}
