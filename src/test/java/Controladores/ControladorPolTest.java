/*
 * Exercises the polygon tab. The helper clics clears the polygon, places points with press and
 * release pairs, and returns the controller's list. One test runs every algorithm from alg_mwt to
 * alg_ear on a non-convex hexagon and checks each is a valid triangulation, with MWT no heavier
 * than alg_ear. Others check the exact MWT weight of a pentagon, the rotation cerrarPoligono
 * applies while its dialog is dismissed, and a rejected drag.
 */
package Controladores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Acciones.Acciones;
import BraleVo.Algoritmos;
import Pruebas.Ventanas;
import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;

import java.awt.Polygon;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * La pestaña de poligonos: los puntos se dan con el raton y el poligono se triangula como lo hace
 * ejecutarPaso tras cerrarPoligono.
 */
public class ControladorPolTest {

	/**
	 * Set once, after the window has been started.
	 */
	private static ControladorPol pol;

	@BeforeClass
	public static void ventana() throws Exception {
		Ventanas.ventana();
		pol = ControladorPol.darControlador();
	}

	/**
	 * nuevoPol runs first, so each call starts from an empty polygon. The list is read after the
	 * Swing call has returned.
	 */
	private static ListaPuntos clics(int... xy) throws Exception {
		Ventanas.enSwing(() -> {
			pol.nuevoPol();
			Ventanas.clics(1, xy);
		});
		return pol.darPuntos();
	}

	@Test
	public void mwtMltYEarTriangulanUnPoligonoNoConvexo() throws Exception {
		// En el orden que deja cerrarPoligono: empieza por el de menor x y va en sentido horario.
		ListaPuntos puntos = clics(50, 200, 150, 350, 200, 250, 300, 380, 350, 100, 200, 50);
		int n = puntos.size();
		// The AWT polygon is used to test whether diagonal midpoints lie inside. The side list
		// wraps with (i + 1) % n, so the last vertex joins the first.
		Polygon poligono = new Polygon();
		ListaAristas lados = new ListaAristas();
		for (int i = 0; i < n; i++) {
			poligono.addPoint(puntos.darX(i), puntos.darY(i));
			lados.add(new Arista(puntos.get(i), puntos.get((i + 1) % n)));
		}
		// The array is indexed by the algorithm constant, so alg_mwt through alg_ear must fall
		// within 0..3.
		double[] pesos = new double[4];
		for (int algoritmo = Algoritmos.alg_mwt; algoritmo <= Algoritmos.alg_ear; algoritmo++) {
			int alg = algoritmo;
			ListaAristas[] aristas = new ListaAristas[1];
			// The algorithm runs in step mode, on a clone of the clicked points.
			Ventanas.enSwing(() -> aristas[0] = Algoritmos.ejecutar(alg, true, (ListaPuntos) puntos.clone(),
					new Acciones()));
			// A triangulated polygon with n vertices has n sides and n-3 diagonals, so 2n-3 edges;
			// for n = 6 that is 9.
			assertEquals(2 * n - 3, aristas[0].size());
			assertTrue(aristas[0].subGrupo(lados));
			for (int i = 0; i < aristas[0].size(); i++) {
				Arista d = aristas[0].get(i);
				// Every edge that is not a side is a diagonal. Its midpoint must lie inside the
				// polygon and it must cross no other edge; equals skips the edge itself.
				if (!lados.esta(d)) {
					assertTrue(poligono.contains((d.getP1().getX() + d.getP2().getX()) / 2.0,
							(d.getP1().getY() + d.getP2().getY()) / 2.0));
					for (int j = 0; j < aristas[0].size(); j++) {
						Arista otra = aristas[0].get(j);
						assertFalse(!d.equals(otra) && d.seCruzan(otra));
					}
				}
			}
			pesos[alg] = aristas[0].peso();
		}
		assertTrue(pesos[Algoritmos.alg_mwt] <= pesos[Algoritmos.alg_ear] + 1e-9);
	}

	@Test
	public void mwtPesaLasLongitudesDeLasAristas() throws Exception {
		// de las cinco triangulaciones, la del abanico desde (141,406) es la de menor longitud; la
		// de menor suma de cuadrados es la de (116,360), que pesa 1715.21
		ListaPuntos puntos = clics(34, 180, 116, 360, 141, 406, 414, 359, 173, 53);
		ListaAristas[] aristas = new ListaAristas[1];
		Ventanas.enSwing(() -> aristas[0] = Algoritmos.ejecutar(Algoritmos.alg_mwt, false, (ListaPuntos) puntos.clone(),
				new Acciones()));
		// The result must match the total edge length within 1e-3.
		assertEquals(1709.4565, aristas[0].peso(), 1e-3);
	}

	@Test(timeout = 20000)
	public void cerrarPoligonoEmpiezaPorElDeMenorXAunqueNoLoInvierta() throws Exception {
		clics(200, 300, 300, 200, 200, 100, 100, 200);
		// invokeLater is used so the test thread stays free while cerrarPoligono shows its dialog;
		// the test can then find the dialog and close it.
		SwingUtilities.invokeLater(pol::cerrarPoligono);
		// el dialogo de eleccion del algoritmo se cierra sin elegir
		JDialog dialogo = null;
		// Polls every 20 ms until a JDialog is showing.
		while (dialogo == null) {
			Thread.sleep(20);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					dialogo = (JDialog) w;
				}
			}
		}
		Ventanas.enSwing(dialogo::dispose);
		// An empty task on the Swing thread waits for the events queued before it, so
		// cerrarPoligono has finished before the points are read.
		Ventanas.enSwing(() -> {});
		// The clicks run (200,300), (300,200), (200,100), (100,200). The expected list is that
		// same cycle rotated to start at the smallest x, (100,200), and not reversed.
		assertEquals(Ventanas.puntos(100, 200, 200, 300, 300, 200, 200, 100).toString(), pol.darPuntos().toString());
	}

	@Test
	public void unMovimientoRechazadoVuelveASuSitio() throws Exception {
		clics(100, 100, 300, 100, 300, 300, 100, 300);
		Ventanas.enSwing(() -> {
			// Corner (300,100) is dragged past the opposite corner (300,300). The move must be
			// refused, leaving 4 points with (300,100) and (100,300) where they were.
			pol.mousePressed(300, 100);
			pol.mouseDragged(305, 305);
			pol.mouseReleased(305, 305);
		});
		ListaPuntos puntos = pol.darPuntos();
		assertEquals(4, puntos.size());
		assertEquals("(300,100)", puntos.get(1).toString());
		assertEquals("(100,300)", puntos.get(3).toString());
	}
}
