/*
 * Checks the point-cloud tab through the same calls its menu and toolbar make. Before each test
 * the cloud is cleared and the seven points of XY are clicked in. The helper ejecutar runs an
 * algorithm twice: through the controller, and directly on PUNTOS through Algoritmos.ejecutar. It
 * then compares the status bar with the direct result's weight. The tests cover the properties of
 * each full result, edge cases for Delaunay, RNG, Prim and the hull, and step-by-step playback
 * with its button and listener state. They also cover light-edge painting, random nodes and a
 * click without a drag.
 */
package Controladores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Acciones.Acciones;
import CaldaRel.A_Minimo_Prim;
import CaldaRel.Algoritmos;
import CaldaRel.CierreConvexo;
import Interfaz.BarraHerramienta_nube;
import Interfaz.CanvasNube;
import Interfaz.Panel_nube;
import Pruebas.Ventanas;
import Sistema.Arista;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;
import Sistema.Punto;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import org.junit.Before;
import org.junit.Test;

/**
 * La pestaña de nube de puntos, llevada por las llamadas de su menu y su barra.
 */
public class ControladorNubeTest {

	/** Cuatro puntos en el cierre y tres dentro. */
	private static final int[] XY = { 110, 40, 150, 330, 200, 370, 210, 110, 240, 210, 263, 170, 270, 150 };
	/**
	 * These are the same seven points in the same order as XY. The controller gets its own points
	 * through clicks, while direct runs and size checks use this list.
	 */
	private static final ListaPuntos PUNTOS = Ventanas.puntos(XY);

	private ControladorNube nube;
	private CanvasNube canvas;
	private BarraHerramienta_nube barra;

	@Before
	public void nubeConPuntos() throws Exception {
		// Tab 0 is the cloud panel. Its canvas and toolbar are kept so later asserts can inspect
		// mouse listeners and buttons.
		Panel_nube panel = (Panel_nube) Ventanas.pestanya(0);
		canvas = panel.darCanvas();
		barra = panel.darBarra();
		nube = ControladorNube.darControlador();
		Ventanas.enSwing(() -> {
			// Clearing first makes every test start from exactly the seven clicked points,
			// whatever an earlier test left behind.
			nube.nuevaNube();
			Ventanas.clics(0, XY);
		});
	}

	/** Ejecuta el algoritmo completo y comprueba que la barra de estado da su peso. */
	private ListaAristas ejecutar(int algoritmo) throws Exception {
		// A one-element array lets the lambda that runs on the Swing thread hand its result back.
		ListaAristas[] aristas = new ListaAristas[1];
		Ventanas.enSwing(() -> {
			nube.ejecutarAlgoritmo(algoritmo);
			// The direct run uses step mode off and a throwaway Acciones. With "#,###.00", a
			// weight of 475.5385 shows as "Peso:475.54".
			aristas[0] = Algoritmos.ejecutar(algoritmo, false, PUNTOS, new Acciones());
		});
		assertEquals("Peso:" + new DecimalFormat("#,###.00").format(aristas[0].peso()), Ventanas.estado());
		return aristas[0];
	}

	@Test
	public void algoritmosCompletos() throws Exception {
		ListaAristas mst = ejecutar(ControladorNube.alg_mst);
		// A spanning tree of 7 points has 6 edges.
		assertEquals(PUNTOS.size() - 1, mst.size());
		assertEquals(475.5385, mst.peso(), 1e-3);

		ListaAristas cierre = ejecutar(ControladorNube.alg_cierre);
		assertEquals(4, cierre.size());
		// The hull vertices are listed in cycle order; the index (i + 1) % 4 closes the cycle from
		// (150,330) back to (110,40).
		int[][] ciclo = { { 110, 40 }, { 270, 150 }, { 200, 370 }, { 150, 330 } };
		for (int i = 0; i < 4; i++) {
			int[] a = ciclo[i], b = ciclo[(i + 1) % 4];
			assertTrue(cierre.esta(new Arista(new Punto(a[0], a[1]), new Punto(b[0], b[1]))));
		}

		// With 7 points and 4 on the hull, a triangulation has 3*7-3-4 = 14 edges.
		Ventanas.esTriangulacion(ejecutar(ControladorNube.alg_greedy), PUNTOS);
		ListaAristas delaunay = ejecutar(ControladorNube.alg_delone);
		Ventanas.esTriangulacion(delaunay, PUNTOS);

		// One edge per point, degree 2 at every point and no crossings together mean a simple
		// polygon through all seven points.
		ListaAristas poligono = ejecutar(ControladorNube.alg_poligonizacion);
		assertEquals(PUNTOS.size(), poligono.size());
		for (int i = 0; i < PUNTOS.size(); i++) {
			assertEquals(2, poligono.getAdyacentes(PUNTOS.get(i)).size());
		}
		for (int i = 0; i < poligono.size(); i++) {
			for (int j = i + 1; j < poligono.size(); j++) {
				assertFalse(poligono.get(i).seCruzan(poligono.get(j)));
			}
		}

		// a.subGrupo(b) holds when a contains b. So the RNG must contain the MST, and Delaunay
		// must contain the RNG.
		ListaAristas rng = ejecutar(ControladorNube.alg_rng);
		assertTrue(rng.subGrupo(mst));
		assertTrue(delaunay.subGrupo(rng));
	}

	@Test(timeout = 20000)
	public void delaunayYRngConCentrosNoEnterosYPuntosAlineados() throws Exception {
		// circuncentros no enteros: con el centro truncado los flips no acababan nunca
		ListaPuntos once = Ventanas.puntos(115, 107, 397, 173, 164, 133, 56, 440, 343, 211, 355, 360, 119, 236, 362,
				264, 246, 97, 448, 105, 137, 385);
		ListaAristas[] delaunay = new ListaAristas[1];
		// A clone is passed, so the list checked afterwards is not the one the algorithm received.
		Ventanas.enSwing(() -> delaunay[0] = Algoritmos.ejecutar(ControladorNube.alg_delone, false,
				(ListaPuntos) once.clone(), new Acciones()));
		Ventanas.esTriangulacion(delaunay[0], once);

		// tres puntos alineados: Delaunay y RNG son las dos aristas entre vecinos
		String peso = "Peso:" + new DecimalFormat("#,###.00").format(200);
		for (int algoritmo : new int[] { ControladorNube.alg_delone, ControladorNube.alg_rng }) {
			Ventanas.enSwing(() -> {
				// abrir replaces the cloud's points with these three before each run.
				nube.abrir(Ventanas.puntos(100, 100, 200, 100, 300, 100));
				nube.ejecutarAlgoritmo(algoritmo);
			});
			assertEquals(peso, Ventanas.estado());
		}
	}

	@Test(timeout = 20000)
	public void primSeParaSinCandidatosYElCierreAgregaCadaAristaUnaVez() throws Exception {
		ListaAristas una = new ListaAristas();
		una.add(new Arista(new Punto(100, 100), new Punto(200, 100)));
		// With three points but only one candidate edge, Prim must return that single edge. With
		// one point and no edges, it must return none.
		assertEquals(1, A_Minimo_Prim.Prim(false, Ventanas.puntos(100, 100, 200, 100, 300, 300), null, una).size());
		assertEquals(0, A_Minimo_Prim.Prim(false, Ventanas.puntos(100, 100), null, new ListaAristas()).size());

		Acciones acciones = new Acciones();
		// In step mode every recorded step's text is scanned. getString appends the weight after
		// the text, which leaves startsWith unaffected, and exactly four steps add a hull edge.
		CierreConvexo.cierre_convexo(true, (ListaPuntos) PUNTOS.clone(), acciones);
		int agregadas = 0;
		for (int i = 0; i < acciones.size(); i++) {
			agregadas += acciones.getString(i).startsWith("Agregar arista ") ? 1 : 0;
		}
		assertEquals(4, agregadas);
	}

	@Test
	public void pasoAPasoSePintaCadaPasoYVuelveAEditar() throws Exception {
		Graphics g = new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB).getGraphics();
		int[] algoritmos = { ControladorNube.alg_mst, ControladorNube.alg_cierre, ControladorNube.alg_poligonizacion,
				ControladorNube.alg_greedy, ControladorNube.alg_ligeras, ControladorNube.alg_delone,
				ControladorNube.alg_rng };
		for (int algoritmo : algoritmos) {
			// Step mode must remove the canvas mouse listener. The test advances while Avanzar is
			// enabled and paints each frame. Then it goes back, jumps to the start (Retroceder
			// off) and to the end, and stops. Stopping must restore the "Grafos" status, one
			// listener and the Nuevo button.
			Ventanas.enSwing(() -> {
				nube.ejecutarPaso(algoritmo);
				assertEquals(0, canvas.getMouseListeners().length);
				// The count starts at 1 for the first frame, so more than 2 means at least two
				// advances.
				int pasos = 1;
				nube.pintar(g, 800);
				while (Ventanas.boton(barra, "Avanzar").isEnabled()) {
					nube.avanzar();
					nube.pintar(g, 800);
					pasos++;
				}
				assertTrue(pasos > 2);
				nube.retroceder();
				nube.pintar(g, 800);
				nube.pasarAlPrincipio();
				assertFalse(Ventanas.boton(barra, "Retroceder").isEnabled());
				nube.pasarAlFinal();
				nube.pintar(g, 800);
				nube.pararAnimacion();
				assertEquals("Grafos", Ventanas.estado());
				assertEquals(1, canvas.getMouseListeners().length);
				assertTrue(Ventanas.boton(barra, "Nuevo").isEnabled());
			});
		}
	}

	/**
	 * Paints at height 500 and scans every pixel of the 600x500 image for pure yellow.
	 */
	private boolean hayAmarillo() throws Exception {
		BufferedImage imagen = new BufferedImage(600, 500, BufferedImage.TYPE_INT_RGB);
		Ventanas.enSwing(() -> nube.pintar(imagen.getGraphics(), 500));
		for (int x = 0; x < 600; x++) {
			for (int y = 0; y < 500; y++) {
				if (imagen.getRGB(x, y) == java.awt.Color.yellow.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void aristasLigerasYNodosAleatorios() throws Exception {
		// setLigeras toggles: the first call makes yellow appear and the second removes it.
		Ventanas.enSwing(() -> nube.setLigeras());
		assertTrue(hayAmarillo());
		Ventanas.enSwing(() -> nube.setLigeras());
		assertFalse(hayAmarillo());

		// The count is passed as text. All 12 points must lie strictly inside the canvas width and
		// height.
		Ventanas.enSwing(() -> nube.generarNodosAleatorios("12"));
		ListaPuntos aleatorios = nube.darPuntos();
		assertEquals(12, aleatorios.size());
		for (int i = 0; i < 12; i++) {
			assertTrue(aleatorios.darX(i) > 0 && aleatorios.darX(i) < canvas.getWidth());
			assertTrue(aleatorios.darY(i) > 0 && aleatorios.darY(i) < canvas.getHeight());
		}
	}

	@Test
	public void unClicSinArrastrarNoDejaElPuntoCogido() throws Exception {
		// The press on (300,100) is released at once. The later press at the empty (150,200) adds
		// a point, and the drag to (200,200) must move neither that point nor (300,100).
		Ventanas.enSwing(() -> {
			nube.abrir(Ventanas.puntos(100, 100, 300, 100, 200, 300));
			nube.mousePressed(300, 100);
			nube.mouseReleased();
			nube.mousePressed(150, 200);
			nube.moverDragged(200, 200);
			nube.mouseReleased();
		});
		assertEquals(Ventanas.puntos(100, 100, 300, 100, 200, 300, 150, 200), nube.darPuntos());
	}
}
