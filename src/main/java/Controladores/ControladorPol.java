/*
 * Edits a polygon on a canvas and replays a chosen triangulation algorithm step by step. Presses
 * add vertices or grab one nearby, drags move it, releases put it back, and a one-shot delete mode
 * removes a vertex. After each change the open chain of edges is rebuilt from the ordered vertex
 * list. cerrarPoligono checks the closed polygon for crossing edges, rotates the list and fixes
 * its orientation, then ejecutarPaso runs MWT, MLT or EAR. The run fills acciones, which pintar
 * replays at index paso until pararAnimacion returns to editing.
 */
package Controladores;

import Acciones.Acciones;

import CaldaRel.Ligeras;

import BraleVo.Algoritmos;

import Interfaz.BarraHerramienta_pol;
import Interfaz.BarraMatriz;
import Interfaz.CanvasPol;
import Interfaz.ListaAlgoritmos;
import Interfaz.MenuGenerico;
import Interfaz.Ventana;

import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Cursor;
import java.awt.Graphics;

import javax.swing.JOptionPane;

public class ControladorPol {
	
	/**
	 * Set by the constructor, so darControlador returns the most recently built instance, or null
	 * before any exists.
	 */
	public static ControladorPol myself;
	private MenuGenerico menu;
	private BarraHerramienta_pol barra;
	private CanvasPol canvas;

	private ListaPuntos puntos = new ListaPuntos();
	private ListaAristas aristas = new ListaAristas();
	private ListaAristas aristas_ligeras = new ListaAristas();
	private Acciones acciones = new Acciones();

	public static int alg_ligeras = 5;

	/**
	 * en_punto is true from a press that grabs a vertex until the release. arrastrado becomes true
	 * once a drag has removed that vertex from puntos.
	 */
	private boolean paso_a_paso, borrar, en_punto, arrastrado, mostrarLigeras_antigua;
	private int paso, posicion;
	/**
	 * punto_en_movimiento is the grabbed vertex as it was. nuevo_punto_en_movimiento is the
	 * current drag position, painted on its own while the vertex is out of the list.
	 */
	private Punto punto_en_movimiento,
							 nuevo_punto_en_movimiento;
	
	private boolean mostrarLigeras = false;	

	public ControladorPol() {

		myself = this;
		menu = new MenuGenerico();

		iniciarVars();

	}

	public void iniciarVars() {

		paso_a_paso = false;
		paso = 0;
		borrar = false;
		nuevo_punto_en_movimiento = null;
		en_punto = false;
		punto_en_movimiento = null;
		arrastrado = false;
		posicion = -1;

	}

	public void setCanvas(CanvasPol canvas) {

		this.canvas = canvas;

	}

	public void setBarra(BarraHerramienta_pol barra) {

		this.barra = barra;

	}

	public static ControladorPol darControlador() {

		return myself;

	}

	public void activar() {

		ControladorAplicacion controlador = ControladorAplicacion.darControlador();
		controlador.cambiarMenu(menu);
		ListaAlgoritmos.darLista().vaciar();

	}
	
	public void pintar(Graphics G, int altura) {
		
		// Light edges are painted first, so the other edges and the points are drawn over them.
		if (mostrarLigeras) {
			aristas_ligeras.pintarLigera(G, altura);
		}
		
		// In step mode only the recorded action at index paso is drawn, and its text becomes the
		// status line; the normal edges are not painted.
		if (paso_a_paso) {
			
			if (acciones.size() != 0) {
				acciones.pintar(G, altura, paso);
				ControladorAplicacion.darControlador().setEstado(acciones.getString(paso));
			}
		
		} else {
			
			// arrastrado implies nuevo_punto_en_movimiento is non-null, because mouseDragged sets
			// the point before it sets the flag.
			if (arrastrado) nuevo_punto_en_movimiento.pintar(G, altura, -1);
			aristas.pintar(G, altura);
		
		}
		
		puntos.pintarPuntos(G, altura);
		
	}

	public void setPosicion(int x, int y) {

		ControladorAplicacion controlador = ControladorAplicacion.darControlador();
		controlador.setPosicion(x,y);

	}

	public boolean añadirPunto(int x, int y) {

		Punto p = new Punto(x, y);
		// add returns false when the list rejects the point; a rejected press then becomes an
		// attempt to grab a vertex.
		if (puntos.add(p)) {

			canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
			
			if (mostrarLigeras)
				aristas_ligeras = Ligeras.calcular(false, puntos, null, false);
			return true;
			
		} else {
			
			System.out.println("error al añadir punto");
			return false;
		
		}

	}

	public void mousePressed(int x, int y) {

		if (!borrar) {
			// Only when the new point is rejected does the press look for a nearby vertex to grab.
			// A successful add rebuilds the chain so the new vertex joins the end.
			if (!añadirPunto(x, y)) {
				
				nuevo_punto_en_movimiento = null;
				en_punto = false;
				punto_en_movimiento = null;
				arrastrado = false;
				posicion = -1;

				int pos = puntos.estaCerca(new Punto(x, y));
				if (pos >= 0) {
					
					posicion = pos;
					en_punto = true;
					arrastrado = false;
					punto_en_movimiento = puntos.get(pos);
					nuevo_punto_en_movimiento = null;
					// mouseDragged turns light edges off, so their state is saved here and
					// restored on release.
					mostrarLigeras_antigua = mostrarLigeras;
				
				}

			} else crearAristas();
		
		} else if (borrar) {
			
			int pos = puntos.estaCerca(new Punto(x, y));
			if (pos >= 0) {
				
				puntos.eliminarElemento(pos);
				canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
				crearAristas();
				if (mostrarLigeras)
					aristas_ligeras = Ligeras.calcular(false, puntos, null, false);
			
			}

			// Delete mode lasts for one press, hit or miss, and re-enables the controls that
			// borrarVertice disabled.
			borrar = false;
			barra.habilitarBorrar();
			menu.archivo.setEnabled(true); 
			ControladorAplicacion.darControlador().habilitarPestañaArbol();
		
		}

		canvas.repaint();

	}

	public void mouseReleased(int x, int y) {

		if (arrastrado) {
			
			mostrarLigeras = mostrarLigeras_antigua;
			
			// add is used only to validate the new position. On success it appended the point, so
			// the point is taken off the end and reinserted at the old index. On failure the
			// original vertex goes back there, so vertex order is kept either way.
			if (!puntos.add(nuevo_punto_en_movimiento)) {
				
				System.out.println("No se puede mover. Vuelve a donde estaba");
				puntos.addSinRestricciones(posicion, punto_en_movimiento);
			
			} else {
									
				puntos.eliminarElemento(puntos.size()-1);
				puntos.addSinRestricciones(posicion, nuevo_punto_en_movimiento);
			
			}

			crearAristas();

			arrastrado = false;
			punto_en_movimiento = null;
			nuevo_punto_en_movimiento = null;
			posicion = -1;
			
			if (mostrarLigeras)
				aristas_ligeras = Ligeras.calcular(false, puntos, null, false);
			
		}
		// A release always ends the grab, dragged or not.
		en_punto = false;

		canvas.repaint();

	}

	public boolean mouseDragged(int x, int y) {

		if (en_punto) {
			
			mostrarLigeras = false;
			// Edges are cleared during the drag because the moved vertex is not in puntos; the
			// release rebuilds them.
			aristas.vaciar();
			
			// Clamps the drag inside the canvas. With a width of 400, x=450 becomes 399 and x=-5
			// becomes 1.
			if (x < 1) x = 1;
			else if (x >= canvas.getWidth()-1) x = canvas.getWidth()-1;
			if (y < 1) y = 1;
			else if (y > canvas.getHeight()-1) y = canvas.getHeight()-1;

			nuevo_punto_en_movimiento = new Punto(x, y);

			// The vertex is removed only on the first drag event; later events just move
			// nuevo_punto_en_movimiento.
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

	/**
	 * Shows a hand over a vertex. Elsewhere it shows a crosshair, or a hand while delete mode is
	 * armed.
	 */
	public void posCursor(int x, int y) {

		Punto p = new Punto(x, y);

		int pos = puntos.estaCerca(p);
		if (pos >= 0) {
			
			canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
		
		} else {
			
			if (!borrar) canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR)); 
			else if (borrar) canvas.setCursor(new Cursor(Cursor.HAND_CURSOR));
		
		}

	}

	public void crearAristas() {

		aristas.vaciar();
		// n points give n-1 edges in list order, an open chain; zero or one point gives none.
		for (int i = 0; i < puntos.size()-1; i++) {
			
			Arista a = new Arista(puntos.get(i), puntos.get(i+1));
			aristas.add(a);
		
		}

	}

	public void nuevoPol() {

		puntos.vaciar();
		aristas.vaciar();
		aristas_ligeras.vaciar();
		iniciarVars();
		canvas.repaint();
		
	}

	public void avanzar() {

		paso++;
	  // Clamps to the last action. With 5 actions, paso goes from 4 to 5, is reset to 4, and
	  // forward is disabled.
	  barra.habilitarRetroceder();
		
		if (paso == acciones.size()) {
			paso = acciones.size()-1;
			barra.deshabilitarAvanzar();
		}
		
		canvas.repaint();

	}

	public void retroceder() {

		// There is no lower clamp; going below zero is prevented only by disabling the back button
		// at 0.
		paso--;
		barra.habilitarAvanzar();
		if (paso == 0) {
			
			barra.deshabilitarRetroceder();
		
		}
		canvas.repaint();

	}

	public void pasarAlFinal() {

		barra.deshabilitarAvanzar();
		barra.habilitarRetroceder();
		paso = acciones.size()-1;
		canvas.repaint();

	}

	public void pasarAlPrincipio() {

		barra.deshabilitarRetroceder();
		barra.habilitarAvanzar();
		paso = 0;
		canvas.repaint();

	}

	/**
	 * Leaves step mode and restores editing. It rebuilds the open chain, clears the algorithm
	 * panels and hides light edges.
	 */
	public void pararAnimacion() {

		barra.habilitarDespuesEjecucionPaso();
		
		menu.archivo.setEnabled(true);
		ControladorAplicacion.darControlador().habilitarPestañaArbol();
		paso_a_paso = false;
		paso = 0;
		crearAristas();
		ControladorAplicacion.darControlador().setEstado("Grafos");
		canvas.habilitarMouseAction();
		canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
		
		Algoritmos.rellenarAlgoritmo(-1, false);
		BarraMatriz.darBarraMatriz().modificarL(null, -1, 0, 0, 0, 0, 0, 0);
		BarraMatriz.darBarraMatriz().modificarS(null, -1, 0, 0, 0, 0, 0, 0);
		
		barra.deshabilitarLigeras();
		mostrarLigeras = false;
		
		canvas.repaint();

	}

	public void borrarVertice() {
		
		// Arms delete mode for the next press and locks the file menu and the tree tab until then.
		barra.deshabilitarBorrar();
		menu.archivo.setEnabled(false); 
		ControladorAplicacion.darControlador().deshabilitarPestañaArbol(1);
		borrar = true;
		if (mostrarLigeras)
			aristas_ligeras = Ligeras.calcular(false, puntos, null, false);
		
	}

	public void cerrarPoligono() {
		
		if (puntos.size() < 3) {

			canvas.repaint();
			JOptionPane.showMessageDialog(null, "Hay que haber más de 3 puntos");
			return;
		
		}
		
		// Adds the closing edge from the last vertex to the first to the chain built by
		// crearAristas.
		aristas.add(new Arista(puntos.get(puntos.size()-1), puntos.get(0)));
		canvas.repaint();
		
		boolean pol_valido = true;
		ListaAristas nueva = new ListaAristas();
		
		// Tests each edge only against the edges accepted before it, and stops at the first one
		// cruza reports.
		Arista a = aristas.get(0);
		nueva.add(a);
		
		for (int i = 1; i < aristas.size(); i++) {
			
			a = aristas.get(i);
			if (nueva.cruza(a) >= 0) {
				
				System.out.println("Hay aristas que se cruzan");
				pol_valido = false;
				break;
			
			}
			
			nueva.add(a);
		
		}
		
		if (pol_valido) {
			
			// Rellenar nuevosPuntos con la lista puntos. En nuevosPuntos[0]
			// deberá ir el punto con menor x. 1 y n-1 deberán ser puntos
			// consecutivos en el poligono.
			ListaPuntos nuevosPuntos = (ListaPuntos)puntos.clone();
			nuevosPuntos.ordenar();
	
			// Rotates the polygon to start at the point ordenar puts first. With 5 points and
			// pos=2, the order becomes 2,3,4,0,1, so indices 1 and n-1 are p's neighbours.
			Punto p = nuevosPuntos.get(0);
			int pos = puntos.darPos(p);
			nuevosPuntos.vaciar();
			
			nuevosPuntos.add(p);

			for (int i = pos+1; i < puntos.size(); i++) {
				
				nuevosPuntos.add(puntos.get(i));
							
			}
			
			for (int i = 0; i < pos; i++) {
				
				nuevosPuntos.add(puntos.get(i));
			
			}
			
			Punto p1 = nuevosPuntos.get(0),    p2 = nuevosPuntos.get(1),    p3 = nuevosPuntos.get(nuevosPuntos.size()-1);
			puntos = nuevosPuntos;
			// A positive value means p1, p2, p3 turn counter-clockwise in y-up terms, and the
			// polygon is then reversed.
			if (testTriangulo(p1, p2, p3) > 0) {
				
				ListaPuntos nuevosPuntos2 = new ListaPuntos();
		
				// Invertir el sentido de recorrido del poligono manteniendo
				// p1 como primer punto y cerrando de nuevo con p1.
				nuevosPuntos2.addSinRestricciones(p1);
	
				for (int i = nuevosPuntos.size()-1; i > 0; i--) {
				
					nuevosPuntos2.addSinRestricciones(nuevosPuntos.get(i));
				
				}
				nuevosPuntos2.add(p1);
				puntos = nuevosPuntos2;
					
			}
			
			acciones.vaciar();
	
			ejecutarPaso();
			barra.habilitarLigeras();
			return;
		
		} else {

			aristas.vaciar();			
			canvas.repaint();
			JOptionPane.showMessageDialog(null, "Hay aristas que se cortan");
		
		}

	}

	/**
	 * Returns twice the signed area, (x2-x1)(y3-y1)-(y2-y1)(x3-x1). For (0,0),(1,0),(0,1) it is 1,
	 * and swapping p2 and p3 gives -1.
	 */
	private static double testTriangulo(Punto p1, 
																																	Punto p2, 
																																	Punto p3) {
		
		double x1 = p1.getX();
		double x2 = p2.getX();
		double x3 = p3.getX();
		double y1 = p1.getY();
		double y2 = p2.getY();
		double y3 = p3.getY();
		
		return (x2*y3 - y2*x3 - x1*y3 + x1*y2 + y1*x3 - y1*x2);
								
	}

	public void ejecutarPaso() {

		paso_a_paso = true;
		int n_puntos = puntos.size();
		
		if (n_puntos > 2){

			/* 
			 * Clonamos una copia de los vectores puntos. El cual es
			 * modificado por los algoritmos pero necesitamos mantener
			 * original
			 * */
			ListaPuntos copia = (ListaPuntos)puntos.clone();

			/*
			 * Si el último punto repite el primero, lo borramos del vector
			 * principal y del vector que se pasa al MWT, MLT y EAR ya que
			 * al ser un poligono vamos a realizarlo para los n-1 vertices
			 * del poligono de forma ordenada.
			 * */
			if (puntos.get(0).equals(puntos.get(puntos.size()-1))) {
			
				puntos.eliminarElemento(puntos.size()-1);
				copia.eliminarElemento(copia.size()-1);
		
			}
			
			// The dialog returns null on cancel. Step mode is then dropped and the open chain is
			// rebuilt without the removed closing point.
			Object [] possibilities = {"MWT", "MLT", "EAR"};

			String s = (String) JOptionPane.showInputDialog(Ventana.darVentana(), "Elija el algoritmo", 
																				   "Algoritmo", 
																				   JOptionPane.PLAIN_MESSAGE, 
																					 null,
																					 possibilities,                  
																					 "MWT");

			if ((s == null) || (s.length() <= 0)) {
				
				paso_a_paso = false;
				paso = 0;
				aristas.vaciar();
				System.out.println("hay puntos: " + puntos.size());
				for (int i = 0; i < puntos.size()-1; i++) {
					
					Arista a = new Arista(puntos.get(i), puntos.get(i+1));
					aristas.add(a);
				}
				
			} else {

				if (s.equals("MWT")) {

					// Algoritmos.ejecutar records its steps into acciones and returns the edges
					// that replace aristas.
					aristas = Algoritmos.ejecutar(Algoritmos.alg_mwt,
																				true, 
																				copia,
																				acciones);

				} else if (s.equals("MLT")) {

					aristas = Algoritmos.ejecutar(Algoritmos.alg_mlt,
																				true, 
																				copia,
																				acciones);

				} else if (s.equals("EAR")) {

					aristas = Algoritmos.ejecutar(Algoritmos.alg_ear,
					    													  true, 
																				copia,
																				acciones);

				}
			
				// Locks menus, tabs, toolbar and mouse input while stepping; pararAnimacion undoes
				// each of these.
				menu.archivo.setEnabled(false); 
				ControladorAplicacion.darControlador().deshabilitarPestañaArbol(1);
				barra.deshabilitarParaEjecucionPaso();
				canvas.deshabilitarMouseAction();
				canvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			
			}

		}

		canvas.repaint();

	}

	public void setLigeras() {
				
		// Light edges are recomputed only when switched on; the list is not painted while off.
		mostrarLigeras = !mostrarLigeras;
		if (mostrarLigeras)
			aristas_ligeras = Ligeras.calcular(false, puntos, null, false);
		canvas.repaint();
		
	}
	
	public void abrir(ListaPuntos puntos) {
		
		// Keeps the given list itself as puntos, so later edits change the caller's list, and
		// builds the open chain from it.
		iniciarVars();
		aristas.vaciar();
		aristas_ligeras.vaciar();
		this.puntos = puntos;
		for (int i = 0; i < puntos.size()-1; i++) {
			
			Arista a = new Arista(puntos.get(i), puntos.get(i+1));
			aristas.add(a);
		
		}
		
		canvas.repaint();
		
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public ListaPuntos darPuntos() {
		
		return puntos;
		
	}

}
