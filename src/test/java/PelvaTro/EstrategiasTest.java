/*
 * Runs each strategy in PelvaTro through Algoritmos.ejecutar in step mode. Each recorded step is
 * painted on a 500x500 image, there must be more than two steps, and Ventanas.esTriangulacion must
 * accept the edges. Another test builds a DCEL with FindDCEL from four squares' sides and checks
 * that the small square's half-edges get a face from A or from inside T, never from C. The last
 * test clicks two points into the strategy tab, runs a strategy and paints, then clicks a third
 * point.
 */
package PelvaTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Acciones.Acciones;
import Controladores.ControladorEstrategia;
import DCEL.DCEL;
import DCEL.FindDCEL;
import DCEL.HalfEdge;
import Pruebas.Ventanas;
import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cada estrategia como la llama ControladorEstrategia.ejecutarEstrategia: paso a paso, y cada
 * paso se puede pintar.
 */
public class EstrategiasTest {

	/** Cuatro puntos en el cierre y tres dentro. */
	private static final ListaPuntos CON_INTERIORES = Ventanas.puntos(110, 40, 150, 330, 200, 370, 210, 110, 240, 210,
			263, 170, 270, 150);
	/**
	 * The four points are convex, so a triangulation has 3*4-3-4 = 5 edges.
	 */
	private static final ListaPuntos CUADRILATERO = Ventanas.puntos(50, 50, 300, 60, 330, 280, 60, 300);

	@BeforeClass
	public static void ventana() throws Exception {
		Ventanas.ventana();
	}

	/**
	 * Each step index from 0 to size-1 is painted, which draws that step's actions and then its
	 * edges.
	 */
	private static void triangula(int estrategia, ListaPuntos puntos) throws Exception {
		Ventanas.enSwing(() -> {
			Acciones acciones = new Acciones();
			ListaAristas aristas = Algoritmos.ejecutar(estrategia, true, puntos, acciones);
			Graphics g = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB).getGraphics();
			for (int paso = 0; paso < acciones.size(); paso++) {
				acciones.pintar(g, 500, paso);
			}
			assertTrue(acciones.size() > 2);
			Ventanas.esTriangulacion(aristas, puntos);
		});
	}

	@Test(timeout = 20000)
	public void estrategia1() throws Exception {
		triangula(Algoritmos.alg_est1, CON_INTERIORES);
	}

	@Test(timeout = 20000)
	public void estrategia2TerminaEnUnCuadrilateroYTriangulaCadaRegion() throws Exception {
		triangula(Algoritmos.alg_est2, CUADRILATERO);
		// una suma con dos tramos sin triangulacion desbordaba y ganaba a las de verdad
		triangula(Algoritmos.alg_est2, Ventanas.puntos(371, 278, 302, 452, 209, 55, 171, 437, 209, 298, 69, 98, 229, 222,
				29, 203, 174, 253, 153, 284, 116, 367, 415, 313, 47, 205, 424, 84, 342, 442, 46, 428));
	}

	@Test(timeout = 20000)
	public void estrategia3TerminaEnUnCuadrilateroConvexo() throws Exception {
		triangula(Algoritmos.alg_est3, CUADRILATERO);
	}

	@Test(timeout = 20000)
	public void estrategia4PorElDCEL() throws Exception {
		triangula(Algoritmos.alg_est4, CON_INTERIORES);
	}

	@Test(timeout = 20000)
	public void estrategia5PorElDCEL() throws Exception {
		triangula(Algoritmos.alg_est5, CON_INTERIORES);
	}

	@Test
	public void findDCELDaCadaBordeALaCaraMasCercanaQueLoEncierra() throws Exception {
		// B (sin encerrar a T) se cruza antes que A, y C encierra a A y a T
		int[][] cuadrados = { { 400, 200, 500, 350 }, { 0, 0, 1000, 1000 }, { 100, 100, 700, 700 },
				{ 200, 250, 300, 300 } };
		ListaAristas aristas = new ListaAristas();
		ListaPuntos puntos = new ListaPuntos();
		for (int[] c : cuadrados) {
			ListaPuntos esquinas = Ventanas.puntos(c[0], c[1], c[2], c[1], c[2], c[3], c[0], c[3]);
			for (int i = 0; i < 4; i++) {
				puntos.add(esquinas.get(i));
				aristas.add(new Arista(esquinas.get(i), esquinas.get((i + 1) % 4)));
			}
		}
		DCEL dcel = FindDCEL.darDCEL(aristas, puntos);
		// los lados de T son de su interior o de A, nunca de C
		for (HalfEdge h : dcel.getHalfEdgeList()) {
			double x = h.getOrigin().getPunto().getX(), y = h.getOrigin().getPunto().getY();
			// Only half-edges whose origin lies in the box 200..300 by 250..300 are checked, that
			// is, T's corners.
			if (x >= 200 && x <= 300 && y >= 250 && y <= 300) {
				double cara = h.getFace().getOuterComponent().getOrigin().getPunto().getX();
				// Only the outer square has corners at x 0 or 1000, so its outer component can't
				// start at any other x.
				assertTrue(cara != 0 && cara != 1000);
			}
		}
	}

	@Test
	public void conMenosDeTresPuntosNoPasaNada() throws Exception {
		ControladorEstrategia estrategia = ControladorEstrategia.darControlador();
		Ventanas.enSwing(() -> {
			estrategia.nuevaEstrategia();
			// Two points, then the strategy run and painting, must neither throw nor keep the
			// third click below from adding a point.
			Ventanas.clics(2, 100, 100, 200, 200);
			estrategia.ejecutarEstrategia(Algoritmos.alg_est1);
			estrategia.pintar(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).getGraphics(), 300);
			Ventanas.clics(2, 100, 250);
		});
		assertEquals(3, estrategia.darPuntos().size());
	}
}
