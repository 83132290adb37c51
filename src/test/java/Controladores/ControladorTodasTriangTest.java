/*
 * Starts the four all-triangulations threads, built as the Iniciar button builds them, on small
 * point sets whose counts are known. Convex sets of 4, 5, 6 and 7 points give 2, 5, 14 and 42. A
 * triangle with one interior point gives 1. Each thread is joined, and its triangulations must
 * reach the expected count with no two equal. Two further tests check that nuevaTodas leaves one
 * mouse listener, and that a run with a single triangulation leaves Avanzar and Retroceder off and
 * can be stopped.
 */
package Controladores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Interfaz.BarraHerramienta_TodasTriang;
import Interfaz.Panel_todasTriang;
import LanbeVik.threadEjecutarCombinacion;
import LanbeVik.threadEjecutarEstrategia1;
import LanbeVik.threadEjecutarFB2;
import LanbeVik.threadEjecutarRecursivo;
import Pruebas.Ventanas;
import Sistema.ListaAristas;
import Sistema.ListaPuntos;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Los cuatro algoritmos de "Todas Triangulaciones", con el hilo que Iniciar crea para cada uno.
 */
public class ControladorTodasTriangTest {

	private static Panel_todasTriang panel;
	private static BarraHerramienta_TodasTriang barra;

	@BeforeClass
	public static void ventana() throws Exception {
		// Ventanas.pestanya starts the window if needed, so tab 3, the all-triangulations panel,
		// is available here.
		panel = (Panel_todasTriang) Ventanas.pestanya(3);
		barra = panel.darBarra();
	}

	/** Arranca el hilo como Iniciar, espera a que termine y comprueba sus triangulaciones. */
	private static <T extends Thread> void cuenta(int esperadas, Supplier<T> crear,
			Function<T, List<ListaAristas>> resultado) throws Exception {
		// The list carries the thread created in the Swing lambda out to the test thread.
		List<T> hilo = new ArrayList<>();
		Ventanas.enSwing(() -> {
			hilo.add(crear.get());
			hilo.get(0).start();
		});
		// The join waits at most 20 seconds before the result is read.
		hilo.get(0).join(20000);
		List<ListaAristas> triangulaciones = resultado.apply(hilo.get(0));
		// Every pair is compared with equals, so a repeated triangulation fails the test.
		assertEquals(esperadas, triangulaciones.size());
		for (int i = 0; i < triangulaciones.size(); i++) {
			for (int j = i + 1; j < triangulaciones.size(); j++) {
				assertFalse(triangulaciones.get(i).equals(triangulaciones.get(j)));
			}
		}
	}

	@Test
	public void fuerzaBrutaSeisPuntosConvexos() throws Exception {
		// A convex hexagon has 14 triangulations.
		ListaPuntos puntos = Ventanas.puntos(0, 0, 200, 0, 300, 150, 200, 300, 0, 300, -100, 150);
		cuenta(14, () -> new threadEjecutarFB2(puntos, barra), threadEjecutarFB2::darTriangulaciones);
	}

	@Test
	public void fuerzaBrutaRecursivaCincoPuntosConvexos() throws Exception {
		// A convex pentagon has 5.
		ListaPuntos puntos = Ventanas.puntos(0, 0, 200, 0, 260, 150, 100, 250, -60, 150);
		cuenta(5, () -> new threadEjecutarRecursivo(puntos, barra), threadEjecutarRecursivo::darTriangulaciones);
	}

	@Test
	public void todasCombinacionesSinRepetidas() throws Exception {
		// These four points form a convex quadrilateral in a crossed click order; such a shape has
		// 2 triangulations.
		ListaPuntos puntos = Ventanas.puntos(0, 0, 220, 200, 200, 20, 10, 180);
		cuenta(2, () -> new threadEjecutarCombinacion(puntos, barra), threadEjecutarCombinacion::darTriangulaciones);
	}

	@Test(timeout = 20000)
	public void estrategia1NoSeBloqueaYTerminaSietePuntosConvexos() throws Exception {
		// (150,120) lies inside the triangle of the other three points, so the only triangulation
		// is the fan from it.
		ListaPuntos uno = Ventanas.puntos(50, 50, 250, 50, 150, 250, 150, 120);
		cuenta(1, () -> new threadEjecutarEstrategia1(uno, barra), threadEjecutarEstrategia1::darTriangulaciones);
		// A convex heptagon has 42 triangulations.
		ListaPuntos siete = Ventanas.puntos(0, 0, 200, 0, 320, 100, 300, 250, 150, 330, 0, 250, -100, 100);
		cuenta(42, () -> new threadEjecutarEstrategia1(siete, barra), threadEjecutarEstrategia1::darTriangulaciones);
	}

	@Test
	public void nuevoDejaUnSoloOyenteDeRaton() throws Exception {
		Ventanas.enSwing(() -> {
			ControladorTodasTriang.darControlador().nuevaTodas();
			// After nuevaTodas the canvas must have exactly one mouse listener.
			assertEquals(1, panel.darCanvas().getMouseListeners().length);
		});
	}

	@Test(timeout = 20000)
	public void conUnaSolaTriangulacionNoSeAvanzaYSePuedeParar() throws Exception {
		ControladorTodasTriang controlador = ControladorTodasTriang.darControlador();
		Ventanas.enSwing(() -> {
			// A triangle has a single triangulation. "Fuerza bruta" is chosen in the combo box
			// inside the toolbar's first component before Iniciar is clicked.
			controlador.abrir(Ventanas.puntos(100, 100, 300, 100, 200, 300));
			for (Component c : ((Container) barra.getComponent(0)).getComponents()) {
				if (c instanceof JComboBox) {
					((JComboBox<?>) c).setSelectedItem("Fuerza bruta");
				}
			}
			Ventanas.boton(barra, "Iniciar").doClick();
		});
		// Nuevo turning enabled is taken as the sign that the run has finished; the timeout bounds
		// the wait.
		while (!Ventanas.boton(barra, "Nuevo").isEnabled()) {
			Thread.sleep(20);
		}
		Ventanas.enSwing(() -> {
			// With one triangulation both navigation buttons stay off, and Detener must re-enable
			// Iniciar.
			assertFalse(Ventanas.boton(barra, "Avanzar").isEnabled());
			assertFalse(Ventanas.boton(barra, "Retroceder").isEnabled());
			Ventanas.boton(barra, "Detener").doClick();
			assertTrue(Ventanas.boton(barra, "Iniciar").isEnabled());
		});
	}
}
